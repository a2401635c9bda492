/*
 * Home screen that shows a banner, two category grids and a city label, and reloads its content
 * for a city. Lifecycle order: `onCreateView` binds the views, has the presenter build its
 * adapters, starts a location lookup and a permission query, then attaches the click handlers. The
 * location path reads the last known fix, stores the coordinates and fetches a reverse-geocode
 * reply in an `AsyncTask`. Its callback cuts a city name out of the address, saves it under "city"
 * and asks the presenter for that city's list. The presenter answers through `showBanners` and
 * `havePermissionSuccess`. Pull-to-refresh, and the events that `onEvent` receives, reload the
 * list for the chosen or saved city.
 */
package com.talmevan.sharedecorations.activity.home;

import com.talmevan.baselib.network.AppSettings;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.bean.HavePermissionBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.activity.material.BookOfficeListActivity;
import com.talmevan.sharedecorations.activity.sendneed.SendNeedListActivity;
import com.talmevan.sharedecorations.activity.style.StyleListActivity;
import com.talmevan.sharedecorations.activity.upfitter.UpfitterActivity;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IHomeView;
import com.talmevan.sharedecorations.presenter.HomePresenter;
import com.talmevan.sharedecorations.utils.GetHttpConnectionData;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP view for the home page; the presenter owns the adapters and the data loading, and this class
 * only wires views and reacts to callbacks.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements IHomeView {

    @BindView(R.id.rl_content)
    RecyclerView rlContent;
    @BindView(R.id.rl_title)
    RecyclerView rlTitle;
    Unbinder unbinder;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.txt_search)
    TextView txt_search;
    @BindView(R.id.home_search)
    TextView home_search;
    @BindView(R.id.swipes)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.home_location)
    TextView home_location;
    String mfeatureName;
    private LocationManager locationManager;
    /**
     * Banner image paths from the last non-empty `showBanners` call; the click handler indexes
     * into it by banner position.
     */
    private List<String> imageList;
    /**
     * Full URL of the last banner image drawn; it stays empty until the banner loader has drawn an
     * image, so clicks before that do nothing.
     */
    private String headPath;
    /**
     * The three permission flags come from `havePermissionSuccess` and are also written to
     * `SPUtil` under the same key names.
     */
    private String haveDesigner;
    private String haveMaterial;
    private String haveDecorator;
    private static final String TAG = "HomeFragment";

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.initContentAdapter(rlContent);
        location();
        presenter.initAdapter(rlTitle);
        presenter.havePermission();
        // Title grid mapping: position 0 opens styles, 1 opens materials, and every other position
        // opens the decorator list.
        presenter.homeTitleAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (position == 0) {
                doAcitivity(StyleListActivity.class);
            } else if (position == 1) {//辅助材料
                doAcitivity(BookOfficeListActivity.class);
            } else {//装修公司
                doAcitivity(UpfitterActivity.class);
            }
        });
        // Content grid adds a fourth target: positions 0 to 2 match the title grid, and 3 or
        // higher opens the posted-needs list.
        presenter.homeContentAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (position == 0) {
                doAcitivity(StyleListActivity.class);
            } else if (position == 1) {//辅助材料
                doAcitivity(BookOfficeListActivity.class);
            } else if (position == 2) {//装修公司
                doAcitivity(UpfitterActivity.class);
            } else {
                doAcitivity(SendNeedListActivity.class);
            }
        });
        home_location.setText(mfeatureName);
        // Refresh sets "frequency" to "1" and reloads the city currently shown in the label;
        // `showBanners` stops the spinner when the reply arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            SPUtil.put("frequency", "1");
            //重新查询当前城市的数据
            presenter.getList(home_location.getText().toString().trim());
        });
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!TextUtils.isEmpty(headPath)) {
                    Intent intent = new Intent(getActivity(), ImageActivity.class);
                    // Joins every banner URL with the separator ".,,." for the viewer, e.g.
                    // ["a.jpg","b.jpg"] gives FILE_HOST+"a.jpg.,,."+FILE_HOST+"b.jpg", and
                    // separately passes the clicked image's URL as "path".
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < imageList.size(); i++) {
                        sb.append(AppSettings.FILE_HOST);
                        sb.append(imageList.get(i));
                        if (i < imageList.size() - 1) {
                            sb.append(".,,.");
                        }
                    }
                    intent.putExtra("pic_path", sb.toString());
                    intent.putExtra("path", AppSettings.FILE_HOST + imageList.get(position));
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.home_search, R.id.layout_search, R.id.home_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_location://选择定位
                Intent intent = new Intent(getActivity(), SelectLocationCityActivity.class);
                // Started on the host activity, so the activity receives the result; this fragment
                // reacts through `onEvent`, which looks for request code 1007.
                getActivity().startActivityForResult(intent, 1007);
                break;
            case R.id.home_search:
                Intent intent1 = new Intent(getActivity(), SearchActivity.class);
                // Search receives the saved city, or the default city when none has been stored
                // yet.
                intent1.putExtra("city", SPUtil.get("city", "合肥").toString());
                startActivity(intent1);
                break;
            case R.id.layout_search:
                Intent intent2 = new Intent(getActivity(), SearchActivity.class);
                intent2.putExtra("city", SPUtil.get("city", "合肥").toString());
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in `onCreateView`, so views are not held after
        // the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void success() {

    }

    @Override
    public void error(String message) {

    }

    @Override
    public void showBanners(List<String> bannerInfos) {
        // Stored only when there are banners to show, so clicks index the list the banner shows.
        if (!ListUtil.isListEmpty(bannerInfos)) {
            imageList = bannerInfos;
            bannerView.setImages(bannerInfos)
                    .setIndicatorGravity(7)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            GlideUtils.loadImg(context.getApplicationContext(), imageView, 10, AppSettings.FILE_HOST + path);
                            headPath = AppSettings.FILE_HOST + path;
                        }
                    })
                    .start();
        }
        // The spinner is stopped even when the list is empty, so a refresh with no banners still
        // ends.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void havePermissionSuccess(HavePermissionBean havePermissionBean) {
        Log.d(TAG, "havePermissionSuccess: 首页认证成功");
        Log.d(TAG, "havePermissionSuccess: JSON.toJSONString(havePermissionBean)" + JSON.toJSONString(havePermissionBean));
        // Copies the flags into fields and into `SPUtil`, so other screens can read them from
        // preferences.
        haveDesigner = havePermissionBean.getHaveDesigner();
        haveMaterial = havePermissionBean.getHaveMaterial();
        haveDecorator = havePermissionBean.getHaveDecorator();
        SPUtil.put("haveDesigner", haveDesigner);
        SPUtil.put("haveMaterial", haveMaterial);
        SPUtil.put("haveDecorator", haveDecorator);
    }

    @Override
    public void havePermissionError(String message) {

    }

    private void location() {
        //获取地理位置管理器
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        String provider = locationManager.getBestProvider(getCriteria(), true);
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有定位权限时不定位
            return;
        }
        //获取最后一次已知的位置
        Location location = provider == null ? null : locationManager.getLastKnownLocation(provider);
        setLocation(location);
        // Called with whatever was found, including null when there is no provider or no cached
        // fix.
        presenter.saveLocation(location);
    }

    /**
     * 返回查询条件
     *
     * @return
     */
    private Criteria getCriteria() {
        // Coarse, low-power, free criteria, so network-based providers qualify and GPS is not
        // required.
        Criteria criteria = new Criteria();
        // 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // 设置是否要求速度
        criteria.setSpeedRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(false);
        // 设置是否需要方位信息
        criteria.setBearingRequired(false);
        // 设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    /**
     * 保存经纬度，并反查所在城市
     *
     * @param location
     */
    private void setLocation(Location location) {
        // A null location skips storage and lookup, so the label keeps its previous text and no
        // list is loaded from here.
        if(location!=null){
            String latitude = location.getLatitude() + "";//纬度
            String longitude = location.getLongitude() + "";//经度
            SPUtil.put("latitude", latitude);
            SPUtil.put("longitude", longitude);
            // The callback parameter makes the reply come back wrapped in a callback call, which
            // `onPostExecute` strips before parsing; the coordinates are sent as
            // "latitude,longitude".
            String url = AppSettings.GEOCODER_URL + "?ak=YOUR_BAIDU_MAP_AK&callback=renderReverse&location="
                    + latitude + "," + longitude + "&output=json&pois=0";
            new MyAsyncTask(url).execute();
        }
    }

    /**
     * 直接用string类型来表示字符串的地址，然后解析json数据来获取
     */
    @SuppressLint("StaticFieldLeak")
    class MyAsyncTask extends AsyncTask {
        /**
         * Holds the request URL and the raw reply between the background step and the UI-thread
         * step.
         */
        String url = null;
        String response = null;
        String address = null;

        public MyAsyncTask(String url) {
            this.url = url;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Runs off the main thread; the reply is kept in a field because `onPostExecute` runs
            // on the UI thread, where views may be touched.
            response = GetHttpConnectionData.getData(url);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            try {
                // Unwraps the JSONP reply, e.g. "renderReverse&&renderReverse({...})" becomes
                // "{...}". Every parenthesis is removed, including any inside the JSON text.
                response = response.replace("renderReverse&&renderReverse", "");
                response = response.replace("(", "");
                response = response.replace(")", "");
                JSONObject jsonObject = new JSONObject(response);
                JSONObject result = jsonObject.getJSONObject("result");
                address = result.getString("formatted_address");
                // The value is discarded, but `getString` throws `JSONException` when the key is
                // absent, which skips the city update.
                result.getString("sematic_description");
                try {
                    if(!TextUtils.isEmpty(address)){
                        if(address.contains("省")){
                            // Example: for address "P省C市D" the first split gives "C市D" and the
                            // second gives "C", which becomes the city. An address without the
                            // province character leaves the city unchanged.
                            String[] split = address.split("省");
                            if(!TextUtils.isEmpty(split[1])){
                                String[] split2 = split[1].split("市");
                                if(!TextUtils.isEmpty(split2[0])){
                                    // Geocoded cities set "frequency" to "0", while refresh and
                                    // manual choices set "1".
                                    SPUtil.put("frequency","0");
                                    if(TextUtils.isEmpty(split2[0])){
                                        home_location.setText(SPUtil.get("city","合肥").toString());
                                        presenter.getList(SPUtil.get("city","合肥").toString());
                                    }else {
                                        // Shows, saves and loads the parsed city, in that order.
                                        home_location.setText(split2[0]);
                                        SPUtil.put("city", split2[0]);
                                        presenter.getList(split2[0]);
                                    }

                                }
                            }

                        }
                    }
                }catch (Exception e){
                    // Also catches the index error raised when nothing follows the province
                    // character, because `split` then returns a single element.
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }

    }


    @Subscribe
    public void onEvent(EventSuccessBean bean) {
        // Request code 1007 matches the city-picker launch; the event's tag carries the chosen
        // city name.
        if (bean.getRequestCode() == 1007) {
            SPUtil.put("frequency","1");
            home_location.setText(bean.getTag());
            presenter.getList(bean.getTag());
        }
        // A tag equal to this literal reloads the saved city instead of a new one.
        if ("zd".equals(bean.getTag())){
            SPUtil.put("frequency","1");
            presenter.getList(SPUtil.get("city", "合肥").toString());
        }
    }
}
