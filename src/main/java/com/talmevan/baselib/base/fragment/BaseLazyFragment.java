/*
 * Defers a subclass's first data load until its view exists and it is visible, then calls lazyLoad
 * once per created view. Visibility reaches loadData by three paths: the pager hint, hidden
 * changes, and a check in onViewCreated.
 */
package com.talmevan.baselib.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLazyFragment extends BaseFragment {

    private boolean isPrepared;
    private boolean isFirstLoad = true;
    public boolean isFragmentVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resetting here lets a recreated view, such as one a pager dropped and rebuilt, load
        // again.
        isFirstLoad=true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared=true;
        // A fragment added straight by a transaction gets no hint or hidden change, so its
        // visibility is read here; this also covers one shown before its view existed.
        isFragmentVisible=getUserVisibleHint()&&!isHidden();
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists only records visibility, because loadData
        // returns while isPrepared is false.
        if (getUserVisibleHint()){
            onVisible();
        }else {
            onInvisible();
        }
    }


    /**
     * Hide Fragment切换---显示或隐藏时调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.onVisible();
        } else {
            this.onInvisible();
        }
    }
    /**
     * 显示时加载数据
     * 视图创建之后第一次显示时加载数据，只加载一次
     */
    protected void onVisible() {
        isFragmentVisible = true;
        loadData();
    }
    /**
     * 隐藏时不加载
     */
    protected void onInvisible() {
        isFragmentVisible = false;
    }

    protected void loadData() {
        // Example: a pager page starts with its hint false, so onViewCreated skips; swiping to it
        // sets the hint and loads once; swiping away and back returns here because isFirstLoad is
        // false.
        if (!isPrepared || !isFragmentVisible || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        lazyLoad();
    }


    protected abstract void lazyLoad();

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPrepared=false;
    }
}
