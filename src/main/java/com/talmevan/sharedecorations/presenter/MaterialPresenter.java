/*
 * Loads one material's details and hands them to the view, and sets up a non-scrolling vertical
 * list of detail pictures whose taps open a full-size viewer. The adapter is built over the public
 * images list, and nothing in this class adds to it, so it must be filled from outside and the
 * adapter notified.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.MaterialInfoModel;
import com.talmevan.baselib.network.AppSettings;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.StyleImagesAdapter;
import com.talmevan.sharedecorations.contract.IMaterialView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for one material's details: loads it and keeps its detail images (server-relative
 * paths) in images, which the adapter shows one under another.
 */
public class MaterialPresenter extends BasePresenter<IMaterialView> {

    /**
     * The adapter holds this same list instance, so change it in place; reassigning the field
     * after initAdapter would leave the adapter on the old list.
     */
    public List<String> images = new ArrayList<>();
    public StyleImagesAdapter adapter;
    IMaterialView iMaterialView;

    public MaterialPresenter(IMaterialView view, Context context) {
        super(view, context);
        this.iMaterialView = view;
    }

    /**
     * 详情图片列表；点击查看大图。The list sits in a scroll view, so it does not scroll itself.
     */
    public void initAdapter(RecyclerView recyclerView) {
        // adapter stays null until this method runs.
        adapter = new StyleImagesAdapter(images);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(context, ImageActivity.class);
            // The stored path is relative, so the file host is prefixed; both extras carry the
            // same absolute URL.
            intent.putExtra("pic_path", AppSettings.FILE_HOST + images.get(position));
            intent.putExtra("path", AppSettings.FILE_HOST + images.get(position));
            context.startActivity(intent);
        });
    }

    /**
     * 建材详情
     */
    public void materialInfo(String materialId) {
        addDisposable(apiServer.materialInfo(materialId), new BaseObserver<MaterialInfoModel>(view, true) {
            @Override
            public void onSuccess(MaterialInfoModel model) {
                // A response without data does nothing: the view is not called.
                if (model.getData() != null) {
                    iMaterialView.successData(model.getData());
                }
            }

            @Override
            public void onError(String msg) {
                // Errors only show a toast; the view gets no callback.
                ToastUtils.SingleToastUtil(context, msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
