/*
 * Loads the signed-in user's materials page by page, filtered by audit status, and shows them in a
 * vertical list. Each non-empty page is added to materials and passed to the view with a flag
 * saying whether more pages may follow. Tapping a child view of a row opens ImageActivity on that
 * row's thumbnail, looked up in materials by the tapped position. The adapter is built over
 * materials in initStylistAdapter.
 */
package com.talmevan.sharedecorations.presenter;

import com.talmevan.baselib.network.AppSettings;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MyMaterialBean;
import com.talmevan.baselib.model.MyMaterialBeanModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.adpater.ShopsListAdapter;
import com.talmevan.sharedecorations.contract.IShopsListView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作品
 */
public class ShopsListPresenter extends BasePresenter<IShopsListView> {
    public ShopsListAdapter shopsListAdapter;
    /**
     * Every page loaded so far, in arrival order; the click handler reads rows from here by the
     * tapped position.
     */
    public List<MyMaterialBean.MaterialListBean> materials = new ArrayList<>();
    IShopsListView iShopsListView;

    public ShopsListPresenter(IShopsListView iShopsListView, Context context) {
        super(iShopsListView, context);
        this.iShopsListView = iShopsListView;
    }

    public void initStylistAdapter(RecyclerView recyclerView) {
        shopsListAdapter = new ShopsListAdapter(materials);
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //可滑动
                return true;
            }
        };

        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(shopsListAdapter);

        shopsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ImageActivity.class);
                // Both extras get the same full address, FILE_HOST joined with the row's thumbnail
                // path.
                intent.putExtra("pic_path", AppSettings.FILE_HOST + materials.get(position).getThumbnail());
                intent.putExtra("path", AppSettings.FILE_HOST + materials.get(position).getThumbnail());
                context.startActivity(intent);
            }
        });
    }

    public void myMaterial(String auditStatus, int page) {

        // The user id comes from the JSON user model stored by SpDataUtils; auditStatus and page
        // are passed to the server unchanged.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);

        addDisposable(apiServer.myMaterial(String.valueOf(loginUserBean.getId()), auditStatus, page),

                new BaseObserver<MyMaterialBeanModel>(view, true) {
                    @Override
                    public void onSuccess(MyMaterialBeanModel myMaterialBeanModel) {
                        // An empty or missing page is passed with false so the view stops loading
                        // more, and materials stays unchanged.
                        if (ListUtil.isListEmpty(myMaterialBeanModel.getData().getMaterialList())) {

                            iShopsListView.list(myMaterialBeanModel.getData().getMaterialList(), false);
                            return;
                        }
                        // 满一页(10条)时认为还有更多数据
                        boolean isOk;
                        // Example: 10 rows give true, so another page can be requested, and 7 rows
                        // give false. A last page of exactly 10 rows therefore leads to one more
                        // request, which comes back empty and sends false.
                        if (myMaterialBeanModel.getData().getMaterialList().size() == 10) {
                            isOk = true;
                        } else {
                            isOk = false;
                        }


                        // Pages are appended and are never cleared in this class, so a refresh has
                        // to reset materials elsewhere.
                        materials.addAll(myMaterialBeanModel.getData().getMaterialList());
                        iShopsListView.list(myMaterialBeanModel.getData().getMaterialList(), isOk);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // An error leaves materials as it was and only passes the message to the
                        // view.
                        iShopsListView.error(errorMsg);
                    }
                });

    }

    @Override
    public void onDestroy() {

    }

}
