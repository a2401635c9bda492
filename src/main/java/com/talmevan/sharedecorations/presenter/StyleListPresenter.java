/*
 * Loads pages of designers for a city and shows them in a vertical list, where tapping a child
 * view in a row opens that designer's header image. findDesigner appends each non-empty page to
 * the shared designers list and passes the page to the view, along with a flag saying whether
 * another page may follow. The adapter is built from that same list, and the click handler looks
 * up a designer by adapter position in it. So the list's order must match the rows on screen.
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
import com.talmevan.baselib.bean.DesignersBean;
import com.talmevan.baselib.model.HomeModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.StylistAdapter;
import com.talmevan.sharedecorations.contract.IStyleListView;

import java.util.ArrayList;
import java.util.List;

public class StyleListPresenter extends BasePresenter<IStyleListView> {

    /**
     * Created by initStylistAdapter and null until it runs.
     */
    public StylistAdapter stylistAdapter;
    /**
     * Grows by every non-empty page findDesigner receives and is never cleared here, so calling
     * findDesigner again for page 1 adds those designers a second time.
     */
    public List<DesignersBean> designers = new ArrayList<>();
    /**
     * The view passed to the constructor, kept with its own type for the list and error callbacks.
     */
    IStyleListView iStyleListView;

    public StyleListPresenter(IStyleListView iView, Context activity) {
        super(iView, activity);
        this.iStyleListView = iView;
    }

    /*
     * 设计师列表添加item点击事件
     * */
    public void initStylistAdapter(RecyclerView stylistRc) {
        // The adapter is given designers, the same list findDesigner appends to and the click
        // handler reads.
        stylistAdapter = new StylistAdapter(this.designers);

        // Anonymous subclass whose canScrollVertically returns true unconditionally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        stylistRc.setLayoutManager(layoutManager);
        stylistRc.setAdapter(stylistAdapter);

        // Only child-view clicks are handled. FILE_HOST plus the designer's header path goes under
        // both "pic_path" and "path", and position indexes designers directly.
        stylistAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(context, ImageActivity.class);
            intent.putExtra("pic_path",AppSettings.FILE_HOST+ designers.get(position).getDesignerHeader());
            intent.putExtra("path",AppSettings.FILE_HOST+ designers.get(position).getDesignerHeader());
            context.startActivity(intent);
        });
    }

    public void findDesigner(String city, int pageNum) {
        // Location comes from saved preferences, and the request takes longitude before latitude.
        String lat = SPUtil.get("latitude", "").toString();
        String lng = SPUtil.get("longitude", "").toString();
        addDisposable(apiServer.findDesigner(city, pageNum, lng, lat), new BaseObserver<HomeModel>(view, true) {
            @Override
            public void onSuccess(HomeModel model) {
                // An empty page goes to the view as returned with no more pages, and nothing is
                // appended.
                if (ListUtil.isListEmpty(model.getData().getDesigners())) {
                    iStyleListView.styleListList(model.getData().getDesigners(), false);
                    return;
                }
                int size = model.getData().getDesigners().size();
                boolean hasMore;
                // A full page holds 10 items: 10 gives hasMore true and 7 gives false. If the last
                // page has exactly 10, the next request comes back empty, and the branch above
                // then ends paging.
                if (size == 10) {
                    hasMore = true;
                } else {
                    size = model.getData().getDesigners().size();
                    hasMore = false;
                }
                // The view gets only this page, while designers keeps every page so click
                // positions cover the whole list.
                designers.addAll(model.getData().getDesigners());
                iStyleListView.styleListList(model.getData().getDesigners(), hasMore);
            }

            @Override
            public void onError(String msg) {
                // The failure message is passed to the view unchanged.
                iStyleListView.error(msg);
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
