package com.talmevan.baselib.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spacing for grids (and plain lists, as one column): a left and right margin at the grid's
 * outer edges and a gap between neighbouring items, across columns and between rows. Every
 * column ends up the same width. Sizes are in pixels.
 * Usage: new GridItemDecoration.Builder(context).margin(40, 40).verSize(30).build()
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftMargin;
    private final int rightMargin;
    private final int verSize;

    private GridItemDecoration(Builder builder) {
        this.leftMargin = builder.leftMargin;
        this.rightMargin = builder.rightMargin;
        this.verSize = builder.verSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        boolean firstRow = position == 0;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            spanCount = gridLayoutManager.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            firstRow = lookup.getSpanGroupIndex(position, spanCount) == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.isFullSpan() ? spanCount : 1;
            firstRow = lp.isFullSpan() ? position == 0 : position < spanCount;
        }
        if (spanCount < 1) {
            spanCount = 1;
        }
        int lastIndex = Math.min(spanIndex + spanSize, spanCount) - 1;
        // Each column takes an equal share of the outer margins plus the gaps between columns.
        float perItem = (leftMargin + rightMargin + (spanCount - 1) * verSize) / (float) spanCount;
        float left = leftMargin + spanIndex * (verSize - perItem);
        float lastLeft = leftMargin + lastIndex * (verSize - perItem);
        float right = perItem - lastLeft;
        outRect.set(Math.round(left), firstRow ? 0 : verSize, Math.round(right), 0);
    }

    public static class Builder {

        private int leftMargin;
        private int rightMargin;
        private int verSize;

        /**
         * @param context the screen the list is on; sizes are given in pixels, so it is not read
         */
        public Builder(Context context) {
        }

        /**
         * 列表左右两侧的外边距，单位px
         */
        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        /**
         * 相邻条目之间的间距（列与列、行与行），单位px
         */
        public Builder verSize(int verSize) {
            this.verSize = verSize;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
