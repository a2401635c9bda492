/*
 * Keyword search screen that shows three result lists, for designers, materials and decorators,
 * each backed by an adapter the presenter creates. A search click reads the text box, stores the
 * trimmed keyword and asks the presenter to search within the city passed in the intent. The
 * presenter answers through success or error. success shows or hides the whole result area based
 * on whether all three lists are empty, and switches load-more on the three adapters together. An
 * item click opens a detail screen with the id of the item at the same position in the presenter's
 * list.
 */
package com.talmevan.sharedecorations.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.SearchAllBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.material.MaterialDetailActivity;
import com.talmevan.sharedecorations.activity.style.StyleDetailsActvity;
import com.talmevan.sharedecorations.activity.upfitter.UpfitterDetailsActvity;
import com.talmevan.sharedecorations.contract.ISearchAllView;
import com.talmevan.sharedecorations.presenter.SearchAllPresenter;

public class SearchActivity extends BaseMvpActivity<SearchAllPresenter> implements ISearchAllView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * City read from the starting intent's "city" extra and passed unchanged to each search.
     */
    private String city;
    private int page = 1;
    /**
     * Last keyword submitted; the refresh listener depends on a search having set it.
     */
    private String keyword;
    @BindView(R.id.rv_designer_list)
    RecyclerView rv_designer_list;

    @BindView(R.id.rv_material_list)
    RecyclerView rv_material_list;

    @BindView(R.id.rv_worker_list)
    RecyclerView rv_worker_list;

    @BindView(R.id.swipe_designer)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.m_search_et)
    EditText mSearchEt;
    @Override
    protected SearchAllPresenter createPresenter() {
        return new SearchAllPresenter(this,this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("搜索");
        city = getIntentExtra("city");
        // The adapters must exist before the click listeners below are attached to stylistAdapter,
        // fitmentManAdapter and finishingMaterialAdapter.
        presenter.initStylistAdapter(rv_designer_list);
        presenter.initFinishingMaterial(rv_material_list);
        presenter.initFitmentManAdapter(rv_worker_list);

        // position indexes presenter.designers directly, so that list must keep the adapter's row
        // order. Designer and decorator screens both get the id under the key designerId, and
        // materials get it under id.
        presenter.stylistAdapter.setOnItemClickListener((adapter, view, position) ->
                doActivity(StyleDetailsActvity.class, String.valueOf(presenter.designers.get(position).getId()), "designerId"));
        presenter.fitmentManAdapter.setOnItemClickListener((adapter, view, position) ->
                doActivity(UpfitterDetailsActvity.class, String.valueOf(presenter.decorators.get(position).getId()), "designerId"));
        presenter.finishingMaterialAdapter.setOnItemClickListener((adapter, view, position) ->
                doActivity(MaterialDetailActivity.class, String.valueOf(presenter.materials.get(position).getId()), "id"));

        // Pull-to-refresh reuses the keyword stored by the last search click, not whatever is
        // currently typed; before any search it only stops the spinner and asks for a keyword.
        swipeRefreshLayout.setOnRefreshListener(() ->{
            if (TextUtils.isEmpty(keyword)) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.SingleToastUtil(this, "请输入关键词");
            } else {
                presenter.searchAll(city,keyword);
            }
        });

    }

    @OnClick({R.id.home_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.home_search) {
             // The keyword is trimmed, so input made only of spaces counts as empty and shows the
             // prompt instead of searching.
             keyword = mSearchEt.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.SingleToastUtil(this, "请输入关键词");
            } else {
                presenter.searchAll(city,keyword );
            }
        }
    }
    @Override
    public void onLoadMoreRequested() {
         // Re-reads the text box and overwrites keyword, so a load-more uses the text typed now
         // rather than the last submitted search.
         keyword = mSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.SingleToastUtil(this, "请输入关键词");
        } else {
            presenter.searchAll(city,keyword );
        }
    }

    @Override
    public void success(SearchAllBean bean, Boolean hasMore) {
        // The result area is hidden only when all three lists in the response are empty; any
        // single non-empty list shows the whole area.
        if (ListUtil.isListEmpty(bean.getDecoratorsList()) && ListUtil.isListEmpty(bean.getDesignersList())&& ListUtil.isListEmpty(bean.getMaterialsList())){
            swipeRefreshLayout.setVisibility(View.GONE);
        }else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        swipeRefreshLayout.setRefreshing(false);
        // hasMore reports whether more data exists, and it switches load-more on or off for all
        // three adapters together.
        if (hasMore){
            page++;
            presenter.stylistAdapter.setEnableLoadMore(true);
            presenter.fitmentManAdapter.setEnableLoadMore(true);
            presenter.finishingMaterialAdapter.setEnableLoadMore(true);
        }else {
            presenter.stylistAdapter.setEnableLoadMore(false);
            presenter.fitmentManAdapter.setEnableLoadMore(false);
            presenter.finishingMaterialAdapter.setEnableLoadMore(false);
        }
        // loadMoreComplete runs on every success, whatever hasMore was, so each adapter leaves its
        // loading state.
        presenter.stylistAdapter.loadMoreComplete();
        presenter.fitmentManAdapter.loadMoreComplete();
        presenter.finishingMaterialAdapter.loadMoreComplete();
        presenter.stylistAdapter.notifyDataSetChanged();
        presenter.fitmentManAdapter.notifyDataSetChanged();
        presenter.finishingMaterialAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
       ToastUtils.SingleToastUtil(this,msg);
       // Ends a pull-to-refresh or load-more that failed, so either can be tried again.
       swipeRefreshLayout.setRefreshing(false);
       presenter.stylistAdapter.loadMoreComplete();
       presenter.fitmentManAdapter.loadMoreComplete();
       presenter.finishingMaterialAdapter.loadMoreComplete();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_all;
    }
}
