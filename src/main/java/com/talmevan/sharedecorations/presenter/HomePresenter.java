/*
 * Loads the location-aware home screen: a vertical list of title sections, a four-column content
 * grid, banner data, a permission check and saving the user's location. initAdapter and
 * initContentAdapter build the adapters from HomeTitleBeanUtils lists. getList then fetches home
 * data for the city and the coordinates stored in SPUtil. It gives the same HomeBean to every
 * title section and refreshes the title adapter. initAdapter must run before getList delivers a
 * result, because onSuccess reads homeTitleBeanList and homeTitleAdapter.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.HomeBean;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.model.HavePermissionModel;
import com.talmevan.baselib.model.HomeModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.sharedecorations.adpater.HomeContentAdapter;
import com.talmevan.sharedecorations.adpater.HomeTitleAdapter;
import com.talmevan.sharedecorations.bean.HomeContentBean;
import com.talmevan.sharedecorations.bean.HomeTitleBean;
import com.talmevan.sharedecorations.contract.IHomeView;
import com.talmevan.sharedecorations.utils.HomeTitleBeanUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<IHomeView> {

    /**
     * Section beans shown by homeTitleAdapter; getList stores each response in all of them.
     */
    private List<HomeTitleBean> homeTitleBeanList;
    private List<HomeContentBean> homeContentBeanList;
    public HomeTitleAdapter homeTitleAdapter;
    public HomeContentAdapter homeContentAdapter;

    IHomeView iHomeView;


    public HomePresenter(IHomeView iHomeView, Context context) {
        super(iHomeView, context);
        this.iHomeView = iHomeView;

    }

    public void initAdapter(RecyclerView rvList) {
        // Also sets homeTitleBeanList, which getList's callback iterates, so a result arriving
        // before this call fails with a NullPointerException.
        homeTitleBeanList = HomeTitleBeanUtils.getHomeTitleBeanList();
        homeTitleAdapter = new HomeTitleAdapter(homeTitleBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(homeTitleAdapter);

    }

    public void initContentAdapter(RecyclerView rvContent) {
        homeContentBeanList = HomeTitleBeanUtils.getHomeContentBeanList();
        homeContentAdapter = new HomeContentAdapter(homeContentBeanList);
        // Four columns, with scrolling disabled, so the grid does not scroll by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(homeContentAdapter);


    }

    public void getList(String city) {
        Map<String, String> map = new HashMap();
        map.put("city", city);
        // Coordinates are read back from SPUtil as strings, with "" when nothing is stored, so the
        // request still goes out without a location.
        map.put("longitude", SPUtil.get("longitude", "").toString());
        map.put("latitude",  SPUtil.get("latitude", "").toString());
        addDisposable(apiServer.homeData(map), new BaseObserver<HomeModel>(view, true) {
            @Override
            public void onSuccess(HomeModel homeModel) {
                // A response with no data is dropped silently; the view gets neither banners nor
                // an error.
                if (homeModel.getData() == null) {
                    return;
                }

                // When the stored "frequency" flag is "1", the adapter's cached lists are cleared
                // first; binding refills them from the new response.
                if ("1".equals(SPUtil.get("frequency", "-1").toString())) {
                    homeTitleAdapter.designers.clear();
                    homeTitleAdapter.materials.clear();
                    homeTitleAdapter.decorators.clear();
                }

                // Every section receives the same HomeBean object, then one notifyDataSetChanged
                // redraws them all.
                for (int i = 0; i < homeTitleBeanList.size(); i++) {
                    homeTitleBeanList.get(i).setHomeBean(homeModel.getData());
                }
                homeTitleAdapter.notifyDataSetChanged();

                // Banners are sent after the list refresh, from the same response.
                iHomeView.showBanners(homeModel.getData().getBanners());

            }

            @Override
            public void onError(String error) {
                iHomeView.error(error);
            }
        });
    }

    /**
     * Sends the longitude and latitude held in SPUtil, longitude first in the call, together with
     * the user id parsed from the stored login JSON.
     */
    public void saveLocation(Location location) {
        String latitude = SPUtil.get("latitude", "").toString();
        String longitude = SPUtil.get("longitude", "").toString();
        LoginUserBean loginUserBean =  GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.saveLocation(longitude,latitude,String.valueOf(loginUserBean.getId())),new BaseObserver<BaseModel>(view,true){
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Success carries no payload to the view.
                iHomeView.success();
            }

            @Override
            public void onError(String error) {
                iHomeView.error(error);
            }
        });
    }

    /**
     * 是否拥有权限
     */
    public void havePermission() {
        // The user id is parsed from the stored login JSON and sent as a string.
        LoginUserBean loginUserBean =  GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.havePermission(String.valueOf(loginUserBean.getId())),new BaseObserver<HavePermissionModel>(view,true){
            @Override
            public void onSuccess(HavePermissionModel havePermissionModel) {
                iHomeView.havePermissionSuccess(havePermissionModel.getData());
            }

            @Override
            public void onError(String error) {
                // Failures here go to havePermissionError rather than error, so the view can
                // handle a failed permission check apart from other failures.
                iHomeView.havePermissionError(error);
            }
        });
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void onDestroy() {

    }
}
