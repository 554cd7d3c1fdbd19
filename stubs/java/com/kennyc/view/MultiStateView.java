// Stand-in for com.kennyc.view.MultiStateView: a FrameLayout that shows its content, loading, empty or error view by state.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.paidandemo.R;

/**
 * The content view is the child given in the layout. The other state views are layouts named by the attributes
 * msv_loadingView, msv_emptyView and msv_errorView; msv_viewState (content, error, empty, loading) is the state
 * shown first, content when not given. Only the view of the current state is visible.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_UNKNOWN = -1;
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View contentView;
    private View errorView;
    private View emptyView;
    private View loadingView;
    private int viewState = VIEW_STATE_UNKNOWN;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        LayoutInflater inflater = LayoutInflater.from(context);
        int loadingRes = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        if (loadingRes != 0) {
            setViewForState(inflater.inflate(loadingRes, this, false), VIEW_STATE_LOADING);
        }
        int emptyRes = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        if (emptyRes != 0) {
            setViewForState(inflater.inflate(emptyRes, this, false), VIEW_STATE_EMPTY);
        }
        int errorRes = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        if (errorRes != 0) {
            setViewForState(inflater.inflate(errorRes, this, false), VIEW_STATE_ERROR);
        }
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
        showState();
    }

    /** The view shown for a state, or null when there is none. */
    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_CONTENT:
                return contentView;
            case VIEW_STATE_ERROR:
                return errorView;
            case VIEW_STATE_EMPTY:
                return emptyView;
            case VIEW_STATE_LOADING:
                return loadingView;
            default:
                return null;
        }
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        showState();
    }

    /** Puts a view in place of the one for a state (a view with a parent is first taken from it). */
    public void setViewForState(View view, int state) {
        View old = getView(state);
        if (old != null) {
            removeView(old);
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (state == VIEW_STATE_CONTENT) {
            contentView = view;
        } else if (state == VIEW_STATE_ERROR) {
            errorView = view;
        } else if (state == VIEW_STATE_EMPTY) {
            emptyView = view;
        } else if (state == VIEW_STATE_LOADING) {
            loadingView = view;
        } else {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        addView(view, params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewForState(int layoutRes, int state) {
        setViewForState(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state);
    }

    /** A child that is none of the state views (the one from the layout) is the content view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child != errorView && child != emptyView && child != loadingView) {
            if (contentView != null && contentView != child) {
                removeView(contentView);
            }
            contentView = child;
        }
        super.addView(child, index, params);
        showState();
    }

    private void showState() {
        View shown = getView(viewState);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
