// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pull down to refresh, pull up to load more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MaterialHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Holds one content view (the child from the layout), a header above it and a footer below it. A child that is a
 * RefreshHeader or RefreshFooter is used as such; otherwise they come from the default creators. Pulling the content
 * down past the header's height refreshes; pulling it up past the footer's height, or scrolling to its end with
 * auto load-more on, loads more. Load-more is on once a load-more listener is set, unless set off by hand. Finishing
 * a pulled-down refresh clears the no-more-data state.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private View target;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore, manualLoadMore, noMoreData;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableHeaderTranslationContent = true;
    private float headerMaxDragRate = 2.5f;
    private int state = IDLE;
    private float spinner;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downX, downY, dragStartY;
    private int dragDirection;

    private final Runnable finishRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (state == REFRESHING) {
                state = IDLE;
                header.onRefreshing(false);
                setNoMoreData(false);
                animateSpinner(0);
            }
        }
    };

    private final Runnable finishLoadMoreTask = new Runnable() {
        @Override
        public void run() {
            if (state == LOADING) {
                state = IDLE;
                footer.onLoading(false);
                animateSpinner(0);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    private void ensureParts() {
        if (header != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new MaterialHeader(getContext());
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) header.getView().getLayoutParams()).gravity = Gravity.TOP;
        ((LayoutParams) footer.getView().getLayoutParams()).gravity = Gravity.BOTTOM;
        footer.setNoMoreData(noMoreData);
        header.getView().bringToFront();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View found = findTarget();
        if (found != target) {
            target = found;
            if (target != null && target != this) {
                target.setOnScrollChangeListener(new OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                        autoLoadMoreIfAtEnd();
                    }
                });
            }
        }
        translate();
    }

    /** The content, or the first list/scroll view inside it: the view whose scroll position decides a pull. */
    private View findTarget() {
        if (content == null) {
            return this;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private void autoLoadMoreIfAtEnd() {
        if (enableAutoLoadMore && enableLoadMore && !noMoreData && state == IDLE && dragDirection == 0
                && spinner == 0 && target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private int headerHeight() {
        int h = header == null ? 0 : header.getView().getHeight();
        return h > 0 ? h : (int) (64 * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        int h = footer == null ? 0 : footer.getView().getHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    /** Positive: the header is pulled out by this many pixels; negative: the footer. */
    private void moveSpinner(float value) {
        spinner = value;
        if (header == null) {
            return;
        }
        translate();
        if (value >= 0) {
            header.onMoving(value / headerHeight());
        }
        if (value <= 0) {
            footer.onMoving(-value / footerHeight());
        }
    }

    private void translate() {
        if (header == null) {
            return;
        }
        header.getView().setTranslationY(Math.max(spinner, 0) - headerHeight());
        footer.getView().setTranslationY(footerHeight() + Math.min(spinner, 0));
        if (content != null) {
            content.setTranslationY(spinner > 0 && !enableHeaderTranslationContent ? 0 : spinner);
        }
    }

    private void animateSpinner(float to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(spinner, to);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragDirection = 0;
        } else if (action == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            startDragIfPulled(ev.getX(), ev.getY());
        }
        return dragDirection != 0;
    }

    private void startDragIfPulled(float x, float y) {
        float dy = y - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(x - downX) || state != IDLE || header == null) {
            return;
        }
        View t = target != null ? target : findTarget();
        if (dy > 0 && !t.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < 0 && enableLoadMore && !t.canScrollVertically(1)
                && (enableLoadMoreWhenContentNotFull || t.canScrollVertically(-1))) {
            dragDirection = -1;
        }
        if (dragDirection != 0) {
            if (animator != null) {
                animator.cancel();
            }
            dragStartY = y - spinner * 2;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDragIfPulled(ev.getX(), ev.getY());
                }
                if (dragDirection > 0) {
                    // The header follows the finger at half its speed and stops hard at
                    // headerHeight() * headerMaxDragRate; the library damps the pull instead, so
                    // it slows gradually as it nears the cap.
                    moveSpinner(Math.max(0, Math.min((ev.getY() - dragStartY) / 2, headerHeight() * headerMaxDragRate)));
                } else if (dragDirection < 0) {
                    moveSpinner(Math.min(0, Math.max((ev.getY() - dragStartY) / 2, -footerHeight() * 2f)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    dragDirection = 0;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (spinner >= headerHeight()) {
            state = REFRESHING;
            header.onRefreshing(true);
            animateSpinner(headerHeight());
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                finishRefresh(3000);
            }
        } else if (spinner <= -footerHeight() && !noMoreData) {
            startLoadMore();
        } else {
            animateSpinner(0);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        footer.onLoading(true);
        animateSpinner(-footerHeight());
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(2000);
        }
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Unless load-more was set by hand, passing null here turns it off again; the library only
        // ever turns it on from this setter and leaves it on when the listener is cleared.
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Here the refresh ends at once; the library's no-argument finishRefresh waits until the
        // refreshing state has shown for about 300 ms before it finishes.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(finishRefreshTask);
        if (delayed > 0) {
            postDelayed(finishRefreshTask, delayed);
        } else {
            finishRefreshTask.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Here the load-more ends at once; the library's no-argument finishLoadMore holds the
        // loading state for a short minimum time first, as finishRefresh does.
        removeCallbacks(finishLoadMoreTask);
        finishLoadMoreTask.run();
        return this;
    }

    private void finishLoadMore(int delayed) {
        removeCallbacks(finishLoadMoreTask);
        postDelayed(finishLoadMoreTask, delayed);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }
}
