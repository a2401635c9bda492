/*
 * Search entry screen: the user types a query, or taps one of three preset labels that copy their
 * text into the box. The search button sends the trimmed text and the saved city to the presenter.
 * The presenter answers with a type code, and success opens the matching result screen with the
 * query under "content". An error is only shown as a toast.
 */
package com.talmevan.sharedecorations.activity.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.ISearchListView;
import com.talmevan.sharedecorations.presenter.SearchListPresenter;

public class SearchListActivity extends BaseMvpActivity<SearchListPresenter> implements ISearchListView {
    @BindView(R.id.txt_search)
    EditText txt_search;
    @BindView(R.id.btn_search)
    TextView btn_search;
    @BindView(R.id.gjc_recycler)
    RecyclerView gjc_recycler;
    @BindView(R.id.search_recycler)
    RecyclerView search_recycler;
    @BindView(R.id.txt_sjs)
    TextView txt_sjs;
    @BindView(R.id.txt_zxwxg)
    TextView txt_zxwxg;
    @BindView(R.id.txt_zxjc)
    TextView txt_zxjc;
    @BindView(R.id.layout_type)
    RelativeLayout layout_type;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Nothing here changes it, so every search asks for page 1.
     */
    private int page = 1;
    @Override
    protected SearchListPresenter createPresenter() {
        return new SearchListPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("搜索");
    }

    @OnClick({R.id.btn_search, R.id.txt_sjs, R.id.txt_zxwxg, R.id.txt_zxjc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // The city falls back to a fixed default when none is saved. An empty box is still
                // sent.
                presenter.searchList(SPUtil.get("city", "合肥").toString(), txt_search.getText().toString().trim(), page);
                break;
            case R.id.txt_sjs:
                // This only fills the box; the user must still tap search.
                txt_search.setText(txt_sjs.getText().toString().trim());
                break;
            case R.id.txt_zxwxg:
                txt_search.setText(txt_zxwxg.getText().toString().trim());
                break;
            case R.id.txt_zxjc:
                txt_search.setText(txt_zxjc.getText().toString().trim());
                break;
        }
    }

    @Override
    public void error(String msg) {
        ToastUtils.SingleToastUtil(this, msg);
    }

    @Override
    public void success(String type) {
        // The text is read when the answer arrives, so any edits made while the request was
        // pending are what the next screen receives.
        String content = txt_search.getText().toString().trim();
        // "0", "1" and "2" open the designer, material and fitment result screens. Any other code,
        // including null, opens nothing.
        if ("0".equals(type)) {
            Intent intent = new Intent(SearchListActivity.this, SearchDesignerActivity.class);
            intent.putExtra("content",  content);
            startActivity(intent);
        } else if ("1".equals(type)) {
            Intent intent = new Intent(SearchListActivity.this, SearchMaterialActivity.class);
            intent.putExtra("content",  content);
            startActivity(intent);
        } else if ("2".equals(type)) {
            Intent intent = new Intent(SearchListActivity.this, SearchFitmentActivity.class);
            intent.putExtra("content",  content);
            startActivity(intent);
        }
    }
}
