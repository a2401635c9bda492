/*
 * Holds the data and adapters of the two-pane material list: a vertical list of categories on the
 * left and a two-column grid of the chosen category's child items on the right. initLeftAdapter
 * and initRightAdapter must both run before findMaterial, because the load callback and the left
 * click handler write through both adapters. The load fills the left list and shows category 0's
 * children on the right. Tapping a left row swaps the right list to that row's children, and
 * tapping a right item opens FinishingMaterialActivity for that item.
 */
package com.talmevan.sharedecorations.activity.material;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.FindMaterialBean;
import com.talmevan.baselib.model.FindMaterialModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.adpater.BookOfficeLeftAdapter;
import com.talmevan.sharedecorations.adpater.BookOfficeRightAdapter;
import com.talmevan.sharedecorations.contract.IOffice;

import java.util.ArrayList;
import java.util.List;

public class BookOfficePresenter extends BasePresenter<IOffice> {
    private IOffice iOffice;
    private BookOfficeLeftAdapter officeLeftAdapter;
    private BookOfficeRightAdapter officeRightAdapter;
    /**
     * The init methods replace these lists before handing them to the adapters. After that, the
     * code here only clears and refills them in place and never reassigns them.
     */
    private List<FindMaterialBean.ClassifiesBean> leftList = new ArrayList<>();
    private List<FindMaterialBean.ClassifiesBean.ChildListBean> rightList = new ArrayList<>();

    public BookOfficePresenter(IOffice iOffice, Context context) {
        super(iOffice, context);
        this.iOffice = iOffice;
    }

    @Override
    public void onDestroy() {

    }

    public void initLeftAdapter(RecyclerView rlList) {
        leftList = new ArrayList<>();
        officeLeftAdapter = new BookOfficeLeftAdapter(leftList);
        //隐藏预加载布局
        officeLeftAdapter.loadMoreEnd(false);
        officeLeftAdapter.setViews(leftList);
        //初始化adapter
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlList.setLayoutManager(manager);
        rlList.setAdapter(officeLeftAdapter);
        //设置点击事件
        officeLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks the tapped row and redraws the left list, then refills the right list with
            // that category's children; for example, tapping row 2 shows
            // leftList.get(2).getChildList().
            officeLeftAdapter.setClickPos(position);
            officeLeftAdapter.notifyDataSetChanged();
            rightList.clear();
            rightList.addAll(leftList.get(position).getChildList());
            officeRightAdapter.notifyDataSetChanged();

        });

    }

    public void initRightAdapter(RecyclerView rlList) {
        rightList = new ArrayList<>();
        officeRightAdapter = new BookOfficeRightAdapter(rightList);
        //隐藏预加载布局
        officeRightAdapter.loadMoreEnd(false);
        // The grid has two columns, and its own vertical scrolling is turned off.
        rlList.setLayoutManager(new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlList.setAdapter(officeRightAdapter);
        officeRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, FinishingMaterialActivity.class);
            // The id is sent as a string extra under "id", which is the key
            // FinishingMaterialActivity reads with getIntentExtra.
            intent.putExtra("id", String.valueOf(rightList.get(position).getId()));
            context.startActivity(intent);


        });


    }

    public void findMaterial() {
        addDisposable(apiServer.findMaterial(), new BaseObserver<FindMaterialModel>(view, true) {
            @Override
            public void onSuccess(FindMaterialModel findModel) {
                // When the category list is empty, both panes keep whatever they showed before.
                if (ListUtil.isListEmpty(findModel.getData().getClassifies())) {
                    return;
                }
                leftList.clear();
                leftList.addAll(findModel.getData().getClassifies());

                officeLeftAdapter.setViews(leftList);
                officeLeftAdapter.notifyDataSetChanged();
                // Selects row 0 and fills the right pane from category 0, which matches what a tap
                // on the first row would show.
                officeLeftAdapter.setClickPos(0);

                rightList.clear();
                rightList.addAll(findModel.getData().getClassifies().get(0).getChildList());
                officeRightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                // A failed load only shows the message as a toast, and both lists keep their
                // previous contents.
                ToastUtils.SingleToastUtil(context, msg);
            }
        });
    }
}
