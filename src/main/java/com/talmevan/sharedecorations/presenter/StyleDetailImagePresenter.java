/*
 * Shows a list of image paths in a two-column staggered grid and opens a full image view on tap.
 * setItems replaces the list the presenter holds. initAdapter builds the adapter on whatever list
 * is held at that moment, while the click handler reads the field again at each tap.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.StyleImagesAdapter;
import com.talmevan.sharedecorations.contract.IStyleDetailsView;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class StyleDetailImagePresenter extends BasePresenter<IStyleDetailsView> {


    private MZBannerView banner;

    IStyleDetailsView iStyleDetailsView;


    /**
     * Path strings relative to AppSettings.FILE_HOST.
     */
    public List<String> items = new ArrayList<>();

    public StyleImagesAdapter styleImagesAdapter;

    public StyleDetailImagePresenter(IStyleDetailsView view, Context context) {
        super(view, context);
        this.iStyleDetailsView = view;



    }

    public void initAdapter(RecyclerView recyclerView) {
        styleImagesAdapter = new StyleImagesAdapter(items);

        // Two vertical columns; the staggered layout lets items of different heights sit side by
        // side.
        StaggeredGridLayoutManager  layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(styleImagesAdapter);
        styleImagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ImageActivity.class);
                // Position indexes items as it is at tap time, and the full address is sent under
                // both extra keys.
                intent.putExtra("pic_path", AppSettings.FILE_HOST+items.get(position));
                intent.putExtra("path",AppSettings.FILE_HOST+items.get(position));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Replaces the reference rather than copying the list; call it before initAdapter so the
     * adapter is built on this list.
     */
    public void setItems(List<String> portfolioPicture) {
        this.items = portfolioPicture;
    }

    @Override
    public void onDestroy() {

    }


}
