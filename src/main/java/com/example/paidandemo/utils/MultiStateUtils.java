package com.example.paidandemo.utils;

import android.view.View;

import com.kennyc.view.MultiStateView;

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
}
