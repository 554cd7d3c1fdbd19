package com.example.paidandemo.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Switches a list's MultiStateView. There are two empty states: toEmpty for an empty answer and
 * toEmpty1 (the error view) for a failed or unusable one.
 */
public class MultiStateUtils {

    public interface SimpleListener {
        void onResult();
    }

    public static void toLoading(MultiStateView view) {
        view.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    public static void toContent(MultiStateView view) {
        view.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    public static void toEmpty(MultiStateView view) {
        view.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    public static void toEmpty1(MultiStateView view) {
        view.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * A tap on the empty or the error view calls the listener, usually to load again.
     */
    public static void setEmptyAndErrorClick(MultiStateView view, final SimpleListener listener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult();
            }
        };
        View empty = view.getView(MultiStateView.VIEW_STATE_EMPTY);
        if (empty != null) {
            empty.setOnClickListener(click);
        }
        View error = view.getView(MultiStateView.VIEW_STATE_ERROR);
        if (error != null) {
            error.setOnClickListener(click);
        }
    }

    /**
     * Shows one page of a paged list's answer: the first page replaces the rows and later pages add
     * to them; a first page lets load-more run again, and an empty page ends it and, when it is the first, shows
     * the empty view.
     */
    public static <T> void toPage(MultiStateView view, SmartRefreshLayout refreshLayout, List<T> list, List<T> page,
                                  boolean first, RecyclerView.Adapter<?> adapter) {
        refreshLayout.finishRefresh();
        if (first) {
            refreshLayout.setNoMoreData(false);
        }
        if (page != null && page.size() > 0) {
            toContent(view);
            if (first) {
                list.clear();
            }
            list.addAll(page);
            refreshLayout.finishLoadMore();
            adapter.notifyDataSetChanged();
        } else {
            if (first) {
                toEmpty(view);
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * A paged list's request failed: the indicators are finished and the error view shows.
     */
    public static void toFailed(MultiStateView view, SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toEmpty1(view);
    }
}
