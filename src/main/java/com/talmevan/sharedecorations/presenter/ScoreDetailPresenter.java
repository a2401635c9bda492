/*
 * Loads a user's score history page by page into a vertical list. initScoreDetailAdapter binds an
 * adapter to scoreList, and getScoreDetail appends each non-empty page to that same list. After
 * each page, the view is told whether another page may exist.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.ScoreDetailBean;
import com.talmevan.baselib.model.ScoreDetailModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.adpater.ScoreDetailAdapter;
import com.talmevan.sharedecorations.contract.IScoreDetailView;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailPresenter extends BasePresenter<IScoreDetailView> {

    IScoreDetailView iScoreDetailView;
    public ScoreDetailAdapter scoreDetailAdapter;

    /**
     * Grows with every non-empty page; nothing in this class clears it.
     */
    public List<ScoreDetailBean.ScoreListBean> scoreList = new ArrayList<>();

    public ScoreDetailPresenter(IScoreDetailView iScoreDetailView, Context context) {
        super(iScoreDetailView, context);
        this.iScoreDetailView = iScoreDetailView;
    }

    @Override
    public void onDestroy() {

    }

    public void initScoreDetailAdapter(RecyclerView rv){
        //适配器
        scoreDetailAdapter = new ScoreDetailAdapter(scoreList);
        // The override returns true, keeping the list's own vertical scrolling on.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(scoreDetailAdapter);
    }

    public void getScoreDetail(String userId, int page){
        addDisposable(apiServer.getScoreDetail(userId, page), new BaseObserver<ScoreDetailModel>(view, true) {
            @Override
            public void onSuccess(ScoreDetailModel model) {
                // An empty page goes to the view with hasLoadMore false and leaves scoreList
                // unchanged.
                if (ListUtil.isListEmpty(model.getData().getScoreList())) {
                    iScoreDetailView.success(model.getData().getScoreList(), false);
                } else {
                    boolean hasLoadMore = false;
                    // A full page of 10 means more may follow: 10 items gives true, 7 gives false.
                    // A last page of exactly 10 still reports true, and the next request then
                    // comes back empty.
                    if (model.getData().getScoreList().size() == 10) {
                        hasLoadMore = true;
                    } else {
                        int size = model.getData().getScoreList().size();
                    }
                    scoreList.addAll(model.getData().getScoreList());
                    iScoreDetailView.success(model.getData().getScoreList(), hasLoadMore);
                }
            }

            @Override
            public void onError(String msg) {
                iScoreDetailView.error(msg);
            }
        });
    }
}
