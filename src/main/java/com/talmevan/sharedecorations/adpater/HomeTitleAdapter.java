/*
 * Builds the home page as a list of titled sections, each holding its own nested RecyclerView.
 * convert picks the section's content by type: 0 fills designers and lays it out vertically, 1
 * fills materials, and any other value fills decorators, both scrolling sideways. Each nested
 * adapter is built over one of the public list fields, and its click handlers read entries from
 * that same field by position, so the field has to hold what is on screen. A tap opens a detail
 * screen through doActivity, or the full image in ImageActivity, and a tap on tv_more is handed to
 * the outer adapter's child-click listener.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.DecoratorsBean;
import com.talmevan.baselib.bean.DesignersBean;
import com.talmevan.baselib.bean.MaterialsBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.image.ImageActivity;
import com.talmevan.sharedecorations.activity.material.MaterialDetailActivity;
import com.talmevan.sharedecorations.activity.style.StyleDetailsActvity;
import com.talmevan.sharedecorations.activity.upfitter.UpfitterDetailsActvity;
import com.talmevan.sharedecorations.bean.HomeTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeTitleAdapter extends BaseQuickAdapter<HomeTitleBean, BaseViewHolder> {

    /**
     * convert() refills these lists each time a section is bound, so they hold the latest
     * response's items.
     */
    public List<DesignersBean> designers = new ArrayList<>();
    /**
     * Filled only when a section of any type other than 0 or 1 is bound.
     */
    public List<DecoratorsBean> decorators = new ArrayList<>();
    /**
     * Filled only when a type 1 section is bound.
     */
    public List<MaterialsBean> materials = new ArrayList<>();

    private StylistAdapter stylistAdapter;//造型师列表
    private FitmentManAdapter fitmentManAdapter;//装修人列表
    /**
     * Replaced by a new adapter over materials each time a type 1 section is bound.
     */
    private FinishingMaterialAdapter finishingMaterialAdapter;

    public HomeTitleAdapter(List<HomeTitleBean> data) {
        super(R.layout.item_home_yl, data);
    }

    /**
     * Returns the field itself, not a copy, so the caller sees its contents replaced whenever a
     * type 0 section is bound.
     */
    public List<DesignersBean> getDesigners() {
        return designers;
    }

    /**
     * Same list the decorator click handlers index into, replaced on each bind of that section.
     */
    public List<DecoratorsBean> getDecorators() {
        return decorators;
    }

    /**
     * Same list the material click handlers index into, replaced on each bind of a type 1 section.
     */
    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTitleBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.rl_content_list);
        // Without a HomeBean no nested adapter is set up during this bind, but the title and the
        // tv_more tap are still bound.
        if (item.getHomeBean() != null) {
            // Example: type 0 gives designers, type 1 gives materials, and type 2 or 5 both give
            // decorators.
            if (item.getType() == 0) {
                initStylistAdapter(item, recyclerView);//造型师列表
            } else if (item.getType() == 1) {
                initFinishingMaterial(item, recyclerView);//点装修列表
            } else {
                initFitmentManAdapter(item, recyclerView);//装修工列表
            }
        }
        // Registers tv_more as a child view, so a tap on it reaches the outer adapter's
        // OnItemChildClickListener with this section's position instead of counting as an item
        // click.
        helper.addOnClickListener(R.id.tv_more);
    }

    /**
     * 造型师列表适配器
     */
    private void initStylistAdapter(HomeTitleBean item, RecyclerView recyclerView) {
        // The list is refilled, so rebinding a section does not add the same designers again.
        designers.clear();
        // getDesigners must not return null here, since addAll throws on a null collection.
        designers.addAll(item.getHomeBean().getDesigners());
        // A fresh adapter is made on every bind and is given the field list itself, so the
        // handlers below index the same entries it shows.
        stylistAdapter = new StylistAdapter(designers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {//禁止纵向滚动
                return false;
            }
        };
        // Vertical and not scrollable, so the designer rows do not take vertical scrolls
        // themselves.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置纵向排列
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(stylistAdapter);
        stylistAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id is sent as text under the key designerId; for example, id 42 becomes the
            // extra "42".
            doActivity(StyleDetailsActvity.class, String.valueOf(designers.get(position).getId()), "designerId");
        });
        stylistAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImageActivity.class);
                // The header path is appended to FILE_HOST as it is, with nothing inserted between
                // them; the same URL goes into both extras.
                String path = AppSettings.FILE_HOST + designers.get(position).getDesignerHeader();
                intent.putExtra("pic_path", path);//列表页小图
                intent.putExtra("path", path);//详情页大图
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 装修工列表适配器
     */
    private void initFitmentManAdapter(HomeTitleBean item, RecyclerView recyclerView) {

        // Refilled on each bind, like designers.
        decorators.clear();
        // getDecorators must not return null, for the same reason as designers.
        decorators.addAll(item.getHomeBean().getDecorators());
        fitmentManAdapter = new FitmentManAdapter(decorators);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {//可以滚动
                return true;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向滚动
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(fitmentManAdapter);
        fitmentManAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Decorator ids are sent under the same designerId key that the designers section
            // uses, but they open UpfitterDetailsActvity.
            doActivity(UpfitterDetailsActvity.class, String.valueOf(decorators.get(position).getId()), "designerId");
        });
        fitmentManAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImageActivity.class);
                // Same as the designer case, but built from the decorator's header path.
                String path = AppSettings.FILE_HOST + decorators.get(position).getDecoratorHeader();
                intent.putExtra("pic_path", path);//列表页小图
                intent.putExtra("path", path);//详情页大图
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 点装修列表适配器
     */
    private void initFinishingMaterial(HomeTitleBean item, RecyclerView recyclerView) {
        // Refilled on each bind, like designers.
        materials.clear();
        // getMaterials must not return null here either.
        materials.addAll(item.getHomeBean().getMaterials());
        finishingMaterialAdapter = new FinishingMaterialAdapter(materials);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {//可以滚动
                return true;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向滚动
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(finishingMaterialAdapter);
        finishingMaterialAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Materials use the key id rather than designerId.
            doActivity(MaterialDetailActivity.class, String.valueOf(materials.get(position).getId()), "id");
        });
        finishingMaterialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImageActivity.class);
                // The thumbnail path is used for both the small and the large image extras.
                String path = AppSettings.FILE_HOST + materials.get(position).getThumbnail();
                intent.putExtra("pic_path", path);//列表页小图
                intent.putExtra("path", path);//详情页大图
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Starts target with id under the given extra key. mContext must be able to start activities.
     */
    public void doActivity(Class<?> target, String id, String key) {
        // Every tap on an item in the nested lists goes through here, so changing the key or the
        // String value type changes what all three detail screens receive.
        Intent intent = new Intent(mContext, target);
        intent.putExtra(key, id);
        mContext.startActivity(intent);
    }


}
