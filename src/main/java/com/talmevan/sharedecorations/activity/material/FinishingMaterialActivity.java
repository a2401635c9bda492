/*
 * Lists the materials of one category page by page, with pull-to-refresh, load-more and a min/max
 * price filter. The activity owns the page counter and the filter inputs, while
 * FinishMaterialPresenter owns the material list, its adapter and the stored filter values. Each
 * request passes the current page, and the presenter answers through materialList on success or
 * error on failure. Tapping a row opens MaterialDetailActivity for that material.
 */
package com.talmevan.sharedecorations.activity.material;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.MaterialsBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.IFinishMateriaView;
import com.talmevan.sharedecorations.presenter.FinishMaterialPresenter;

import java.util.List;

/**
 * 装修材料
 */
public class FinishingMaterialActivity extends BaseMvpActivity<FinishMaterialPresenter> implements IFinishMateriaView, BaseQuickAdapter.RequestLoadMoreListener, DrawerLayout.DrawerListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_max_praise)
    EditText tvMaxPraise;
    @BindView(R.id.tv_min_praise)
    EditText tvMinPraise;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    /**
     * Holds the next page to request. It starts at 1, refresh and search reset it to 1, and
     * materialList advances it only when isLoadMore is true.
     */
    private int page = 1;
    /**
     * In this class it is only ever set false, in onDrawerClosed. materialList and error close the
     * drawer while it is true.
     */
    public boolean isOpenDrawerLayout = false;
    @BindView(R.id.start_price)
    EditText start_price;
    @BindView(R.id.end_price)
    EditText end_price;
    @BindView(R.id.txt_search1)
    TextView txt_search1;

    @Override
    protected FinishMaterialPresenter createPresenter() {
        return new FinishMaterialPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("装修材料");
        rightTextView.setVisibility(View.GONE);
        // The drawer stays closed, and the user cannot swipe it open.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawer.addDrawerListener(this);
        // The classify id must be set before the first request, since getMaterialList uses it.
        presenter.classifyId = getIntentExtra("id");
        presenter.initMaterialAdapter(rvList);
        presenter.getMaterialList(page);
        presenter.finishingMaterialNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            // MaterialDetailActivity reads the id with getIntentExtra("id"), so the key here must
            // stay "id".
            doActivity(MaterialDetailActivity.class, String.valueOf(presenter.materialList.get(position).getId()), "id");
        });
        swipeContent.setOnRefreshListener(() -> {
            // Refresh drops the price filter by putting the defaults "0" and "1000000" back and
            // emptying both fields. It then reloads page 1 into an emptied list.
            page = 1;
            presenter.minPrice = "0";
            presenter.maxPrice = "1000000";
            start_price.setText("");
            end_price.setText("");

            presenter.materialList.clear();
            presenter.finishingMaterialNewAdapter.notifyDataSetChanged();
            presenter.getMaterialList(page);
        });
        presenter.finishingMaterialNewAdapter.setOnLoadMoreListener(this, rvList);

        txt_search1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // page is reset before validation, so even a rejected search leaves the counter at
                // 1.
                page = 1;
                // Both fields must be filled, and max must not be below min. For example, start 50
                // with end 20 is rejected, while start 20 with end 50 stores "20" and "50". Equal
                // values pass.
                if (TextUtils.isEmpty(start_price.getText().toString().trim())) {
                    showError("请输入筛选最小值");
                    return;
                } else if (TextUtils.isEmpty(end_price.getText().toString().trim())) {
                    showError("请输入筛选最大值");
                    return;
                } else {
                    // The values are parsed only to compare them. The trimmed strings, not the
                    // parsed numbers, are what go to the presenter; a value that is no number
                    // shows a message and sends no request.
                    double maxPrice;
                    double minPrice;
                    try {
                        maxPrice = Double.parseDouble(end_price.getText().toString().trim());
                        minPrice = Double.parseDouble(start_price.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        showError("请输入正确的筛选值");
                        return;
                    }
                    if (maxPrice < minPrice) {
                        showError("最大值不能小于最小值");
                        return;
                    } else {
                        presenter.maxPrice = end_price.getText().toString().trim();
                        presenter.minPrice = start_price.getText().toString().trim();

                    }
                }
                presenter.getMaterialList(page);
                presenter.materialList.clear();
                presenter.finishingMaterialNewAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * 循环加载
     *
     * @param materialsBeans
     * @param isLoadMore
     */
    @Override
    public void materialList(List<MaterialsBean> materialsBeans, boolean isLoadMore) {
        // Closes the drawer if it is open, stops the refresh spinner, and hides the list area
        // whenever presenter.materialList is empty.
        if (isOpenDrawerLayout) {
            drawer.closeDrawers();
        }
        swipeContent.setRefreshing(false);
        if (ListUtil.isListEmpty(presenter.materialList)) {
            swipeContent.setVisibility(View.GONE);
        } else {
            swipeContent.setVisibility(View.VISIBLE);
        }
        // When isLoadMore is true, page advances and load-more stays on. For example, after page 1
        // arrives, page becomes 2 and the next scroll to the end asks for page 2. Otherwise
        // load-more is switched off.
        if (isLoadMore) {
            page++;
            presenter.finishingMaterialNewAdapter.setEnableLoadMore(true);
        } else {
            presenter.finishingMaterialNewAdapter.setEnableLoadMore(false);
        }
        // Ends the footer's loading state for this page, whichever branch ran.
        presenter.finishingMaterialNewAdapter.loadMoreComplete();
        presenter.finishingMaterialNewAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        if (isOpenDrawerLayout) {
            drawer.closeDrawers();
        }
        // On failure the whole list area is hidden, whatever it held before.
        swipeContent.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page that materialList last advanced to.
        presenter.getMaterialList(page);
    }

    @Override
    public void onclickRightImage() {
        super.onclickRightImage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finishing_material;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Keeps the flag in step with the drawer, so materialList and error skip closeDrawers once
        // the drawer is shut.
        isOpenDrawerLayout = false;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
