/*
 * Binds the shop home page as a list of titled sections, each with a nested RecyclerView whose
 * content depends on the section type: designers in a vertical list, materials in a two-column
 * grid, or decorators in a vertical list. Binding a section copies its items into one of three
 * adapter-wide lists and builds a new inner adapter over that list, so item clicks look up ids in
 * the same list the inner adapter shows. Tapping an inner item opens its detail screen through
 * doActivity. Tapping an inner delete button passes the section's type code and the inner position
 * to the IDeleteView set by setiDeleteView.
 */
package com.talmevan.sharedecorations.adpater;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.DecoratorsBean;
import com.talmevan.baselib.bean.DesignersBean;
import com.talmevan.baselib.bean.MaterialsBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.material.MaterialDetailActivity;
import com.talmevan.sharedecorations.activity.style.StyleDetailsActvity;
import com.talmevan.sharedecorations.activity.upfitter.UpfitterDetailsActvity;
import com.talmevan.sharedecorations.bean.HomeTitleBean;

import java.util.ArrayList;
import java.util.List;

public class ShopsHomeTitleAdapter extends BaseQuickAdapter<HomeTitleBean, BaseViewHolder> {
    /**
     * Public handles to the inner adapters. Each is replaced with a new instance whenever a
     * section of its type is bound.
     */
    public ShopsStylistAdapter stylistAdapter;
    public ShopsFitmentManAdapter fitmentManAdapter;
    public ShopsFinishingMaterialAdapter finishingMaterialAdapter;
    /**
     * Must be set through setiDeleteView before any inner delete button is tapped, because the
     * child click listeners call it directly.
     */
    IDeleteView iDeleteView;
    /**
     * One list per section type, shared by every section of that type. The getters return these
     * live lists, not copies.
     */
    private List<DesignersBean> designers = new ArrayList<>();
    private List<DecoratorsBean> decorators = new ArrayList<>();
    private List<MaterialsBean> materials = new ArrayList<>();

    public ShopsHomeTitleAdapter(List<HomeTitleBean> data) {
        super(R.layout.item_home_title, data);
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
    protected void convert(BaseViewHolder helper, HomeTitleBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.rl_content_list);


        // A section with no home data gets no new inner adapter, so a reused row keeps whatever it
        // was given before. Any type other than 0 or 1 is treated as decorators.
        if (item.getHomeBean() != null) {
            //0设计师 2 装修工 1 材料
            if (item.getType() == 0) initStylistAdapter(item, recyclerView);
            else if (item.getType() == 1) initFinishingMaterial(item, recyclerView);
            else initFitmentManAdapter(item, recyclerView);
        }


        // The more button is registered for clicks but then hidden on every bind.
        helper.addOnClickListener(R.id.tv_more);

        helper.setVisible(R.id.tv_more, false);

    }

    private void initStylistAdapter(HomeTitleBean item, RecyclerView recyclerView) {
        // The same list is refilled on every bind, so rebinding a row adds no duplicate designers.
        // Item clicks index into this list.
        designers.clear();
        designers.addAll(item.getHomeBean().getDesigners());
        this.stylistAdapter = new ShopsStylistAdapter(designers);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(stylistAdapter);
        // The detail id and the delete position both use the inner position. This works because
        // designers is exactly the list the inner adapter shows.
        stylistAdapter.setOnItemClickListener((adapter, view, position) -> {
            doActivity(StyleDetailsActvity.class, String.valueOf(designers.get(position).getId()), "designerId");
        });
        stylistAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Code "0" matches the designer section type in convert.
            iDeleteView.delete("0", position);
        });
    }

    private void initFitmentManAdapter(HomeTitleBean item, RecyclerView recyclerView) {
        decorators.clear();
        decorators.addAll(item.getHomeBean().getDecorators());
        this.fitmentManAdapter = new ShopsFitmentManAdapter(decorators);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(fitmentManAdapter);
        fitmentManAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Decorator details use the key designerId, the same key as designer details.
            doActivity(UpfitterDetailsActvity.class, String.valueOf(decorators.get(position).getId()), "designerId");
        });
        fitmentManAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Code "2" matches the decorator type, which is what any type other than 0 or 1
            // becomes in convert.
            iDeleteView.delete("2", position);
        });
    }

    private void initFinishingMaterial(HomeTitleBean item, RecyclerView recyclerView) {
        // Like designers, materials are refilled on every rebind. The grid shows two columns.
        materials.clear();
        materials.addAll(item.getHomeBean().getMaterials());
        this.finishingMaterialAdapter = new ShopsFinishingMaterialAdapter(materials);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(finishingMaterialAdapter);
        finishingMaterialAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Materials pass their id under the key id, unlike the other two sections.
            doActivity(MaterialDetailActivity.class, String.valueOf(materials.get(position).getId()), "id");
        });
        finishingMaterialAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Code "1" matches the material section type.
            iDeleteView.delete("1", position);
        });
    }


    /**
     * Starts clz from mContext with the id as a String extra named by key. For example, a designer
     * with id 5 gives the extra designerId="5".
     */
    public void doActivity(Class<?> clz, String id, String key) {
        Intent intent = new Intent(mContext, clz);
        intent.putExtra(key, id);
        mContext.startActivity(intent);

    }

    public void setiDeleteView(IDeleteView iDeleteView) {
        this.iDeleteView = iDeleteView;
    }

    /**
     * Receives the section type code as a string ("0" designers, "1" materials, "2" decorators)
     * and the item's position within that section's inner list.
     */
    public interface IDeleteView {
        void delete(String type, int position);
    }
}
