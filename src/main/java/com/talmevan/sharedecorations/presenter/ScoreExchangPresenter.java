/*
 * Loads a user's score exchange records page by page into a vertical list. initScoreExchangAdapter
 * binds an adapter to exchangList, and getExchangDetail appends each non-empty page to that same
 * list. After each page, the view is told whether another page may exist.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.ScoreExchangBean;
import com.talmevan.baselib.model.ScoreExchangModel;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.adpater.ScoreExchanAdapter;
import com.talmevan.sharedecorations.contract.IScoreExchangView;

import java.util.ArrayList;
import java.util.List;

public class ScoreExchangPresenter extends BasePresenter<IScoreExchangView> {

    IScoreExchangView iScoreExchangView;
    public ScoreExchanAdapter scoreExchanAdapter;

    /**
     * Grows with every non-empty page; nothing in this class clears it.
     */
    public List<ScoreExchangBean.ExchangListBean> exchangList = new ArrayList<>();

    public ScoreExchangPresenter(IScoreExchangView iScoreExchangView, Context context) {
        super(iScoreExchangView, context);
        this.iScoreExchangView = iScoreExchangView;
    }

    @Override
    public void onDestroy() {

    }

    public void initScoreExchangAdapter(RecyclerView rvExchang){

        scoreExchanAdapter = new ScoreExchanAdapter(exchangList);
        // The override returns true, keeping the list's own vertical scrolling on.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvExchang.setLayoutManager(linearLayoutManager);
        rvExchang.setAdapter(scoreExchanAdapter);
    }

    public void getExchangDetail(String userId, int page){
        addDisposable(apiServer.getExchangDetail(userId, page), new BaseObserver<ScoreExchangModel>(view, true) {
            @Override
            public void onSuccess(ScoreExchangModel model) {
                // An empty page goes to the view with hasLoadMore false and leaves exchangList
                // unchanged.
                if (ListUtil.isListEmpty(model.getData().getExchangList())) {
                    iScoreExchangView.success(model.getData().getExchangList(), false);
                } else {
                    boolean hasLoadMore = false;
                    // A full page of 10 means more may follow: 10 items gives true, 4 gives false.
                    // A last page of exactly 10 still reports true, and the next request then
                    // comes back empty.
                    if (model.getData().getExchangList().size() == 10) {
                        hasLoadMore = true;
                    } else {
                        int size = model.getData().getExchangList().size();
                    }
                    exchangList.addAll(model.getData().getExchangList());
                    iScoreExchangView.success(model.getData().getExchangList(), hasLoadMore);
                }
            }

            @Override
            public void onError(String msg) {
                iScoreExchangView.error(msg);
            }
        });
    }
}
