/*
 * Alternative home screen that shows a banner, a category grid and three preview lists (designers,
 * materials, decorators), with "more" links to the full lists. `onCreateView` starts the location
 * lookup, then has `Home1Presenter` set up four adapters. A reverse-geocode `AsyncTask` parses the
 * city name, saves it and calls `presenter.getList`. The result comes back through `success`,
 * which refills the presenter's lists in place. City-picker events from `onEvent` also trigger
 * `getList`.
 */
package com.talmevan.sharedecorations.activity.home;

import com.talmevan.baselib.network.AppSettings;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.BaseMvpFragment;
import com.talmevan.baselib.model.Home1Model;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.material.BookOfficeListActivity;
import com.talmevan.sharedecorations.activity.sendneed.SendNeedActivity;
import com.talmevan.sharedecorations.activity.style.StyleListActivity;
import com.talmevan.sharedecorations.activity.upfitter.UpfitterActivity;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IHome1View;
import com.talmevan.sharedecorations.presenter.Home1Presenter;
import com.talmevan.sharedecorations.utils.GetHttpConnectionData;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike `HomeFragment`, it stores no coordinates or permission flags and has no pull-to-refresh.
 */
public class HomeFragment1 extends BaseMvpFragment<Home1Presenter> implements IHome1View {
    @BindView(R.id.rl_content)
    RecyclerView rlContent;
    @BindView(R.id.rl_content_list)
    RecyclerView rl_content_list;
    @BindView(R.id.rl_content_list1)
    RecyclerView rl_content_list1;
    @BindView(R.id.rl_content_list2)
    RecyclerView rl_content_list2;
    Unbinder unbinder;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.txt_search)
    TextView txt_search;
    @BindView(R.id.home_search)
    TextView home_search;
    @BindView(R.id.home_location)
    TextView home_location;
    @BindView(R.id.tv_more2)
    TextView tv_more2;
    @BindView(R.id.tv_more1)
    TextView tv_more1;
    @BindView(R.id.tv_more)
    TextView tv_more;
    String mfeatureName;
    private LocationManager locationManager;

    @Override
    protected Home1Presenter createPresenter() {
        // Built with the host activity as context.
        return new Home1Presenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home1, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The lookup finishes asynchronously, so the adapters set up on the next lines exist
        // before `getList` can return data.
        location();
        presenter.initContentAdapter(rlContent);
        presenter.initDesignerListAdapter(rl_content_list);
        presenter.initMaterialListAdapter(rl_content_list1);
        presenter.initFitmentListAdapter(rl_content_list2);
        // Position 3 or higher opens the send-need screen rather than a list.
        presenter.homeContentAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (position == 0) {
                doAcitivity(StyleListActivity.class);
            } else if (position == 1) {
                doAcitivity(BookOfficeListActivity.class);
            } else if (position == 2) {
                doAcitivity(UpfitterActivity.class);
            } else {
                doAcitivity(SendNeedActivity.class);
            }
        });
        home_location.setText(mfeatureName);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * One reply fills all four areas. The banner is rebuilt only when the list is non-empty, so an
     * empty list leaves the previous images in place.
     */
    @Override
    public void success(Home1Model home1Model) {
        List<String> bannerInfos = home1Model.getData().getBanners();
        if (!ListUtil.isListEmpty(bannerInfos)) {
            bannerView.setImages(bannerInfos)
                    .setIndicatorGravity(7)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            GlideUtils.loadImg(context.getApplicationContext(), imageView, 10, AppSettings.FILE_HOST + path);
                        }
                    })
                    .start();
        }

        // Each list is cleared and refilled in place, then its adapter is notified, so each
        // adapter keeps showing the same list object.
        presenter.designers.clear();
        presenter.designers.addAll(home1Model.getData().getDesigners());
        presenter.designListAdapter.notifyDataSetChanged();

        presenter.materials.clear();
        presenter.materials.addAll(home1Model.getData().getMaterials());
        presenter.materialListAdapter.notifyDataSetChanged();

        presenter.decorators.clear();
        presenter.decorators.addAll(home1Model.getData().getDecorators());
        presenter.fitmentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String message) {

    }

    /**
     * The "more" links open the full lists: `tv_more` opens styles, `tv_more1` opens materials and
     * `tv_more2` opens decorators.
     */
    @OnClick({R.id.home_location, R.id.home_search, R.id.layout_search, R.id.tv_more, R.id.tv_more1, R.id.tv_more2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_location://选择定位
                Intent intent = new Intent(getActivity(), SelectLocationCityActivity.class);
                getActivity().startActivityForResult(intent, 1007);
                break;
            case R.id.home_search:
                // Search here opens `SearchListActivity` with no city extra.
                doAcitivity(SearchListActivity.class);
                break;
            case R.id.layout_search:
                doAcitivity(SearchListActivity.class);
                break;
            case R.id.tv_more:
                doAcitivity(StyleListActivity.class);
                break;
            case R.id.tv_more1:
                doAcitivity(BookOfficeListActivity.class);
                break;
            case R.id.tv_more2:
                doAcitivity(UpfitterActivity.class);
                break;
        }
    }

    /**
     * Same provider and permission handling as `HomeFragment`, but without saving the location
     * through the presenter.
     */
    private void location() {
        //获取地理位置管理器
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        String provider = locationManager.getBestProvider(getCriteria(), true);
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //获取最后一次已知的位置
        Location location = provider == null ? null : locationManager.getLastKnownLocation(provider);
        setLocation(location);
    }

    /**
     * 返回查询条件
     *
     * @return
     */
    private Criteria getCriteria() {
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
     * 根据经纬度反查所在城市
     *
     * @param location
     */
    private void setLocation(Location location) {
        // Without a fix, nothing is requested and the label keeps `mfeatureName`.
        if (location == null) {
            return;
        }
        String latitude = location.getLatitude() + "";//纬度
        String longitude = location.getLongitude() + "";//经度
        // Coordinates go into the query as "latitude,longitude", and the callback parameter wraps
        // the reply that `onPostExecute` unwraps.
        String url = AppSettings.GEOCODER_URL + "?ak=YOUR_BAIDU_MAP_AK&callback=renderReverse&location="
                + latitude + "," + longitude + "&output=json&pois=0";
        new MyAsyncTask(url).execute();
    }

    /**
     * 直接用string类型来表示字符串的地址，然后解析json数据来获取
     */
    class MyAsyncTask extends AsyncTask {
        String url = null;
        String response = null;
        String address = null;

        public MyAsyncTask(String url) {
            this.url = url;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            response = GetHttpConnectionData.getData(url);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            try {
                // Strips the callback wrapper and every parenthesis so that the remainder parses
                // as a JSON object.
                response = response.replace("renderReverse&&renderReverse", "");
                response = response.replace("(", "");
                response = response.replace(")", "");
                JSONObject jsonObject = new JSONObject(response);
                JSONObject result = jsonObject.getJSONObject("result");
                address = result.getString("formatted_address");
                // Discarded, but a missing key still throws `JSONException` and stops the update.
                result.getString("sematic_description");
                try {
                    if (!TextUtils.isEmpty(address)) {
                        if (address.contains("省")) {
                            String[] split = address.split("省");
                            if (!TextUtils.isEmpty(split[1])) {
                                String[] split2 = split[1].split("市");
                                if (!TextUtils.isEmpty(split2[0])) {
                                    home_location.setText(split2[0]);
                                    SPUtil.put("city", split2[0]);
                                    // Marks that the city came from geocoding before the list
                                    // request is made.
                                    SPUtil.put("frequency", "0");
                                    presenter.getList(split2[0]);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }

    }

    /**
     * Code 1007 applies the picked city; a tag equal to the literal reloads the saved city.
     * Neither branch writes "frequency" here.
     */
    @Subscribe
    public void onEvent(EventSuccessBean bean) {
        if (bean.getRequestCode() == 1007) {
            home_location.setText(bean.getTag());
            presenter.getList(bean.getTag());
        }
        if ("zd".equals(bean.getTag())) {
            presenter.getList(SPUtil.get("city", "合肥").toString());
        }
    }
}
