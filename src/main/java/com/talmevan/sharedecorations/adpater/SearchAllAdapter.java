/*
 * Shows one combined search result row. Each bind copies the row's designer, decorator and
 * material lists into fresh lists, then builds child adapters over them on the row's single
 * RecyclerView. Each child adapter gets a non-scrolling vertical LinearLayoutManager and an item
 * click listener that opens a detail screen through doActivity, passing the clicked entry's id as
 * a string extra. The four init calls share one RecyclerView, so each one replaces the layout
 * manager and adapter that the call before it set.
 */
package com.talmevan.sharedecorations.adpater;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.DecoratorsBean;
import com.talmevan.baselib.bean.DesignersBean;
import com.talmevan.baselib.bean.MaterialsBean;
import com.talmevan.baselib.bean.SearchAllBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.material.MaterialDetailActivity;
import com.talmevan.sharedecorations.activity.style.StyleDetailsActvity;
import com.talmevan.sharedecorations.activity.upfitter.UpfitterDetailsActvity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the combined search screen. Each bind gives the row three lists of its own, which
 * its nested adapters and clicks keep.
 */
public class SearchAllAdapter extends BaseQuickAdapter<SearchAllBean, BaseViewHolder> {

    /**
     * These hold the child adapters built by the latest bind, so they always refer to the most
     * recently bound row.
     */
    private StylistAdapter stylistAdapter;
    private FitmentManNewAdapter fitmentManAdapter;
    private FinishingMaterialNewAdapter finishingMaterialAdapter;
    /**
     * These are public and reassigned on each bind, so the fields and their getters return the
     * lists of the last row bound, not of any chosen row.
     */
    public List<DesignersBean> designers = new ArrayList<>();
    public List<DecoratorsBean> decorators = new ArrayList<>();
    public List<MaterialsBean> materials = new ArrayList<>();


    public SearchAllAdapter(List<SearchAllBean> data) {
        // Every row inflates the same item_home_yl layout.
        super(R.layout.item_home_yl, data);
    }

    public List<DesignersBean> getDesigners() {

        return designers;
    }

    public List<DecoratorsBean> getDecorators() {
        return decorators;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAllBean item) {
        RelativeLayout mDesignerRl = helper.getView(R.id.m_designer_rl);
        // The designer header block is hidden on every row.
        mDesignerRl.setVisibility(View.GONE);


        RecyclerView rlList = helper.getView(R.id.rl_content_list);

        // New lists on every bind: the child adapters are given these list objects, so a bind of
        // another row leaves what earlier rows display alone.
        designers = new ArrayList<>();
        decorators = new ArrayList<>();
        materials = new ArrayList<>();

        // addAll copies the bean's entries into the fresh lists, so later changes to the bean's
        // own lists are not seen by the child adapters. A null list from the bean makes addAll
        // throw a NullPointerException.
        decorators.addAll(item.getDecoratorsList());
        designers.addAll(item.getDesignersList());
        materials.addAll(item.getMaterialsList());
        // Each init call sets the layout manager and adapter of the same rlList and replaces what
        // the previous call set. After these four calls the list shows the SearchStylistAdapter
        // that was built last.
        initStylistAdapter(rlList);
        initFinishingMaterial(rlList);
        initFitmentManAdapter(rlList);
        initSearchStylistAdapter(rlList);
    }

    private SearchStylistAdapter searchStylistAdapter;

    private void initSearchStylistAdapter(RecyclerView rlList) {

        List<DesignersBean> designers = this.designers;
        searchStylistAdapter = new SearchStylistAdapter(designers);
        // canScrollVertically returns false, so the nested list never scrolls vertically on its
        // own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rlList.setLayoutManager(layoutManager);
        rlList.setAdapter(searchStylistAdapter);
        searchStylistAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click handler reads this row's designers list, which later binds leave alone.
            doActivity(StyleDetailsActvity.class, String.valueOf(designers.get(position).getId()), "designerId");
        });
    }


    /**
     * 设置设计师适配器
     *
     * @param rlList
     */
    private void initStylistAdapter(RecyclerView rlList) {
        // Copying the field into a local, as each init method here does, lets the click lambda
        // below keep this row's list after convert assigns new lists to the fields.
        List<DesignersBean> designers = this.designers;
        stylistAdapter = new StylistAdapter(designers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rlList.setLayoutManager(layoutManager);
        rlList.setAdapter(stylistAdapter);
        stylistAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the captured list, and the id goes out as text under the key
            // designerId.
            doActivity(StyleDetailsActvity.class, String.valueOf(designers.get(position).getId()), "designerId");
        });
    }


    /**
     * 设置装修队伍适配器
     *
     * @param rlList
     */
    private void initFitmentManAdapter(RecyclerView rlList) {
        List<DecoratorsBean> decorators = this.decorators;
        fitmentManAdapter = new FitmentManNewAdapter(decorators);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rlList.setLayoutManager(layoutManager);
        rlList.setAdapter(fitmentManAdapter);
        fitmentManAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Decorator clicks open UpfitterDetailsActvity and pass the id under the same
            // designerId key that designer clicks use.
            doActivity(UpfitterDetailsActvity.class, String.valueOf(decorators.get(position).getId()), "designerId");
        });
    }

    /**
     * 设置装修材料适配器
     *
     * @param rlList
     */
    private void initFinishingMaterial(RecyclerView rlList) {
        List<MaterialsBean> materials = this.materials;
        finishingMaterialAdapter = new FinishingMaterialNewAdapter(materials);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rlList.setLayoutManager(layoutManager);
        rlList.setAdapter(finishingMaterialAdapter);
        finishingMaterialAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Material clicks pass the id under the key id instead.
            doActivity(MaterialDetailActivity.class, String.valueOf(materials.get(position).getId()), "id");
        });
    }

    /**
     * Starts clz from the adapter's context with a single string extra. id is put as given, so
     * callers convert it to text first with String.valueOf.
     */
    public void doActivity(Class<?> clz, String id, String key) {

        Intent intent = new Intent(mContext, clz);
        intent.putExtra(key, id);
        mContext.startActivity(intent);

    }
}
