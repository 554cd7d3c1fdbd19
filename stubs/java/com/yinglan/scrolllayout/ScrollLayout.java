// Stand-in for com.yinglan.scrolllayout.ScrollLayout: a bottom panel that moves between closed, open and exit positions.
package com.yinglan.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fills its parent; its content (the child from the layout) is shifted down so that its top stands at:
 * CLOSED, minOffset from the top (fully raised); OPENED, maxOffset above the bottom; EXIT, exitOffset above the
 * bottom (lowest, reached by a drag only with setIsSupportExit(true)). Progress is 0 at CLOSED and 1 at OPENED (more
 * below it). Touches above the content pass to the views beneath. Vertical drags on the content move it, and on
 * release it settles at the next position in the drag's direction; when CLOSED, the content scrolls first.
 * The caller fades the background, so one is set (translucent black) when the layout gives none.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        /** The content's top, from the top of the layout. */
        void onChildScroll(int top);
    }

    private int minOffset, maxOffset, exitOffset;
    private boolean supportExit, allowHorizontalScroll;
    private OnScrollChangedListener listener;
    private Status status = Status.CLOSED;
    private Status pending;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downX, downY, lastY;
    private boolean dragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (getBackground() == null) {
            setBackgroundColor(0x99000000);
        }
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean supportExit) {
        this.supportExit = supportExit;
    }

    /** With true, mostly sideways drags are left to the content (lists or pagers scrolling sideways). */
    public void setAllowHorizontalScroll(boolean allow) {
        this.allowHorizontalScroll = allow;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void setToOpen() {
        scrollToStatus(Status.OPENED);
    }

    public void setToClosed() {
        scrollToStatus(Status.CLOSED);
    }

    public void setToExit() {
        scrollToStatus(Status.EXIT);
    }

    private int topOf(Status s) {
        int closed = minOffset;
        int opened = Math.max(closed, getHeight() - maxOffset);
        if (s == Status.CLOSED) {
            return closed;
        }
        return s == Status.OPENED ? opened : Math.max(opened, getHeight() - exitOffset);
    }

    private int contentTop() {
        return -getScrollY();
    }

    private void moveTo(int top) {
        scrollTo(0, -top);
        if (listener != null) {
            int closed = topOf(Status.CLOSED);
            int range = topOf(Status.OPENED) - closed;
            listener.onScrollProgressChanged(range > 0 ? (float) (top - closed) / range : 0f);
            listener.onChildScroll(top);
        }
    }

    private void finish(Status s) {
        status = s;
        if (listener != null) {
            listener.onScrollFinished(s);
        }
    }

    private void scrollToStatus(final Status s) {
        if (animator != null) {
            animator.cancel();
        }
        if (getHeight() == 0) {
            pending = s;
            return;
        }
        int from = contentTop();
        int to = topOf(s);
        if (from == to) {
            moveTo(to);
            finish(s);
            return;
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    finish(s);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pending != null && getHeight() > 0) {
            final Status s = pending;
            pending = null;
            moveTo(topOf(s));
            post(new Runnable() {
                @Override
                public void run() {
                    finish(s);
                }
            });
        } else if (changed && !dragging && (animator == null || !animator.isRunning())) {
            moveTo(topOf(status));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            lastY = downY;
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            startDragIfMoved(ev);
        }
        return dragging;
    }

    private void startDragIfMoved(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || (allowHorizontalScroll && Math.abs(dx) > Math.abs(dy))) {
            return;
        }
        if (contentTop() <= topOf(Status.CLOSED)) {
            // Raised fully: the content scrolls, unless it is pulled down from its own top.
            if (dy < 0 || canChildScrollUp(this, ev.getX(), ev.getY())) {
                return;
            }
        }
        dragging = true;
        lastY = ev.getY();
        if (animator != null) {
            animator.cancel();
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Whether a view under (x, y) (in group's coordinates) inside the group can still scroll up. */
    private static boolean canChildScrollUp(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float cx = x + group.getScrollX() - child.getLeft();
            float cy = y + group.getScrollY() - child.getTop();
            if (child.getVisibility() != VISIBLE || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(-1)
                    || (child instanceof ViewGroup && canChildScrollUp((ViewGroup) child, cx, cy))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Above the content the touch belongs to the views beneath.
                if (ev.getY() < contentTop()) {
                    return false;
                }
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfMoved(ev);
                }
                if (dragging) {
                    int lowest = topOf(supportExit ? Status.EXIT : Status.OPENED);
                    int top = (int) (contentTop() + ev.getY() - lastY);
                    moveTo(Math.max(topOf(Status.CLOSED), Math.min(lowest, top)));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle(ev.getY() < downY);
                }
                return true;
            default:
                return true;
        }
    }

    /** Goes to the nearest position above (moving up) or below (moving down) the content's top. */
    private void settle(boolean up) {
        int top = contentTop();
        Status[] order = supportExit ? new Status[]{Status.CLOSED, Status.OPENED, Status.EXIT}
                : new Status[]{Status.CLOSED, Status.OPENED};
        Status target = up ? order[0] : order[order.length - 1];
        if (up) {
            for (Status s : order) {
                if (topOf(s) <= top) {
                    target = s;
                }
            }
        } else {
            for (int i = order.length - 1; i >= 0; i--) {
                if (topOf(order[i]) >= top) {
                    target = order[i];
                }
            }
        }
        scrollToStatus(target);
    }
}
