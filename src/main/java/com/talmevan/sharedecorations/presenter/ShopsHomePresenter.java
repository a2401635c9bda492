/*
 * Feeds the merchant home screen: a vertical list of title sections and a fixed four-column
 * content grid, both built from lists supplied by HomeTitleBeanUtils. getList fetches the home
 * data for the stored user id, gives the same data to every title bean and passes its banners to
 * the view. The title adapter calls back delete(type, pos) through IDeleteView; delete finds the
 * item's id, and remove asks the server to drop it. On success, remove takes the row out of the
 * matching sub-list and refreshes that section's adapter. initAdapter has to run first, because
 * the other calls use the list and adapter it creates.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.HomeModel;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.adpater.HomeContentAdapter;
import com.talmevan.sharedecorations.adpater.ShopsHomeTitleAdapter;
import com.talmevan.sharedecorations.bean.HomeContentBean;
import com.talmevan.sharedecorations.bean.HomeTitleBean;
import com.talmevan.sharedecorations.contract.IShopsHomeView;
import com.talmevan.sharedecorations.utils.HomeTitleBeanUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.List;

/**
 * 商城主页数据，设计师，施工员等item
 */
public class ShopsHomePresenter extends BasePresenter<IShopsHomeView> implements ShopsHomeTitleAdapter.IDeleteView {
    IShopsHomeView iHomeView;
    public ShopsHomeTitleAdapter homeTitleAdapter;
    public HomeContentAdapter homeContentAdapter;

    /**
     * Created in initAdapter; getList writes the server data into each of its beans.
     */
    private List<HomeTitleBean> homeTitleBeanList;
    private List<HomeContentBean> homeContentBeanList;

    /**
     * Position and type from the most recent delete call; remove reads pos when it starts.
     */
    private int pos;
    private String type;

    public ShopsHomePresenter(IShopsHomeView iHomeView, Context context) {
        super(iHomeView, context);
        this.iHomeView = iHomeView;
    }

    //title
    public void initAdapter(RecyclerView recyclerView) {
        homeTitleBeanList = HomeTitleBeanUtils.getShopsHomeTitleBeanList();
        homeTitleAdapter = new ShopsHomeTitleAdapter(homeTitleBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(homeTitleAdapter);
        /* 注册代码 写在设置完布局管理器后 */
        homeTitleAdapter.setiDeleteView(ShopsHomePresenter.this);
    }

    //content
    public void initContentAdapter(RecyclerView recyclerView) {
        homeContentBeanList = HomeTitleBeanUtils.getShopsHomeContentBeanList();
        homeContentAdapter = new HomeContentAdapter(homeContentBeanList);
        // Four columns with vertical scrolling switched off, so the grid itself never scrolls.
        GridLayoutManager manager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(homeContentAdapter);
    }

    /*主页内容网络数据获取*/
    public void getList() {
        addDisposable(apiServer.merchant(SpDataUtils.getUserId()), new BaseObserver<HomeModel>(view, true) {
            @Override
            public void onSuccess(HomeModel homeBeanBaseModel) {
                // A response with null data changes nothing: no bean update, no refresh and no
                // banners.
                if (homeBeanBaseModel.getData() != null) {
                    // Every bean gets the same data object, then one notifyDataSetChanged redraws
                    // all sections.
                    for (HomeTitleBean bean : homeTitleBeanList ) {
                        bean.setHomeBean(homeBeanBaseModel.getData());
                    }
                    homeTitleAdapter.notifyDataSetChanged();
                    iHomeView.showBanners(homeBeanBaseModel.getData().getBanners());
                }
            }

            @Override
            public void onError(String errorMsg) {
                iHomeView.error(errorMsg);
            }
        });
    }

    //删除操作
    public void remove(String id, final String type) {
        // The row is taken now: a later delete moves pos on before this answer arrives.
        final Object row = type.equals("1") ? homeTitleAdapter.getMaterials().get(pos)
                : type.equals("2") ? homeTitleAdapter.getDecorators().get(pos) : homeTitleAdapter.getDesigners().get(pos);
        // Type codes: when the row is picked above, "1" means materials, "2" decorators and any
        // other value designers; on success only "0", "1" and "2" remove a row.
        addDisposable(apiServer.remove(type, id), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                //0设计师、1装饰材料、2施工员
                if (type.equals("0")) {
                    // Removing by object rather than by index takes out the row captured at
                    // request time, even if other rows have shifted in the meantime.
                    homeTitleAdapter.getDesigners().remove(row);
                    homeTitleAdapter.stylistAdapter.notifyDataSetChanged();
                } else if (type.equals("1")) {
                    homeTitleAdapter.getMaterials().remove(row);
                    homeTitleAdapter.finishingMaterialAdapter.notifyDataSetChanged();
                } else if (type.equals("2")) {
                    homeTitleAdapter.getDecorators().remove(row);
                    homeTitleAdapter.fitmentManAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.SingleToastUtil(context, errorMsg);
            }
        });
    }

    @Override
    public void delete(String type, int pos) {
        // pos is kept in a field for remove(), which takes its row at once; it holds the most
        // recent delete call's position.
        this.pos = pos;
        this.type = type;
        // The id is looked up in the list of the removed item's type.
        int id = type.equals("1") ? homeTitleAdapter.getMaterials().get(pos).getId()
                : type.equals("2") ? homeTitleAdapter.getDecorators().get(pos).getId()
                : homeTitleAdapter.getDesigners().get(pos).getId();
        // Example: type "1" with pos 2 sends the id of getMaterials().get(2) to remove.
        remove(String.valueOf(id), type);
    }

    @Override
    public void onDestroy() {

    }
}
