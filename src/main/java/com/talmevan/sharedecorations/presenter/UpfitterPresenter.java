/*
 * Loads pages of decorators for a city and work type and shows them in a vertical list, where
 * tapping a child view in a row opens the decorator's header image. findDecorator reads the saved
 * location and requests a page. Each result goes straight to the view with a more-pages flag,
 * worked out as for the designer list: exactly 10 items means another page may follow. The adapter
 * and the click handler both use the decorators list.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.DecoratorsBean;
import com.talmevan.baselib.model.HomeModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.UpfitterAdapter;
import com.talmevan.sharedecorations.contract.IUpfitterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the decorator list; decorators backs the adapter for clicks.
 */
public class UpfitterPresenter extends BasePresenter<IUpfitterView> {

    /**
     * Created by initStylistAdapter and null until it runs.
     */
    public UpfitterAdapter upfitterAdapter;

    /**
     * Source list of the adapter; the click handler indexes it by row position.
     */
    public List<DecoratorsBean> decorators = new ArrayList<>();
    /**
     * The view passed to the constructor, kept with its own type for the page and error callbacks.
     */
    IUpfitterView iUpfitterView;

    public UpfitterPresenter(IUpfitterView iView, Context activity) {
        super(iView, activity);
        this.iUpfitterView = iView;
    }

    /*
     * 设计师列表添加item点击事件
     * */
    public void initStylistAdapter(RecyclerView stylistRc) {
        // Built from decorators, so rows and click positions follow that list's order.
        upfitterAdapter = new UpfitterAdapter(this.decorators);

        // Vertical linear layout whose canScrollVertically returns true unconditionally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        stylistRc.setLayoutManager(layoutManager);
        stylistRc.setAdapter(upfitterAdapter);

        // Clicks read decorators by position, but findDecorator never adds to decorators, so it must
        // be filled elsewhere before a click.
        upfitterAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(context, ImageActivity.class);
            // FILE_HOST plus the decorator's header path goes under both extra keys.
            intent.putExtra("pic_path",AppSettings.FILE_HOST+ decorators.get(position).getDecoratorHeader());
            intent.putExtra("path",AppSettings.FILE_HOST+ decorators.get(position).getDecoratorHeader());
            context.startActivity(intent);
        });
    }


    /**
     * Argument order here differs from the request, which takes pageNum, city, lng, lat, workType.
     */
    public void findDecorator(int pageNum, String city, String workType) {

        // Location comes from saved preferences, and longitude is passed before latitude.
        String lat = SPUtil.get("latitude","").toString();
        String lng = SPUtil.get("longitude","").toString();

        addDisposable(apiServer.findDecorator(pageNum, city,lng,lat,workType), new BaseObserver<HomeModel>(view, true) {
            @Override
            public void onSuccess(HomeModel homeModel) {

                // Assigned only once the page is known to be non-empty.
                boolean hasMore;
               // An empty or null decorators list ends paging with nothing to add, as the designer
               // list does.
               if (ListUtil.isListEmpty(homeModel.getData().getDecorators())) {
                   iUpfitterView.styleListList(new ArrayList<>(), false);
                   return;
               }
               int size = homeModel.getData().getDecorators().size();
               // For example, 10 items gives hasMore true and 9 gives false, so a full last page
               // triggers one more request, which comes back empty.
               if(size==10){
                   hasMore =true;
               }else{
                   size = homeModel.getData().getDecorators().size();
                   hasMore =false;
               }

                iUpfitterView.styleListList(homeModel.getData().getDecorators(), hasMore);
            }

            @Override
            public void onError(String msg) {
                // The failure message is passed to the view unchanged.
                iUpfitterView.error(msg);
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
