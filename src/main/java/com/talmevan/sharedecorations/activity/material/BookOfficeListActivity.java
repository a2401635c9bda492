/*
 * Shows a two-pane material catalogue. The activity hands its left and right RecyclerViews to a
 * BookOfficePresenter and then asks it to load the categories. Both adapters are set up before
 * findMaterial runs, because the load result fills lists that those adapters display.
 */
package com.talmevan.sharedecorations.activity.material;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.IOffice;

public class BookOfficeListActivity extends BaseMvpActivity<BookOfficePresenter> implements IOffice {

    @BindView(R.id.rl_left)
    RecyclerView rlLeft;
    @BindView(R.id.rl_right)
    RecyclerView rlRight;

    @Override
    protected BookOfficePresenter createPresenter() {
        return new BookOfficePresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("装修材料");

        presenter.initLeftAdapter(rlLeft);
        presenter.initRightAdapter(rlRight);

        presenter.findMaterial();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_office_list;
    }
}
