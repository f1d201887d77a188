/*
 * Keeps at most one child, the view for the current adapter position, built by adapter.getView and
 * reused as convertView while the view type matches. Every change of position goes through show
 * and bindCurrent, which then tells the indicator. Touches are watched in dispatchTouchEvent
 * before children see them: a horizontal drag past the touch slop makes this view intercept, the
 * child follows the finger, and settle on release picks the next, previous or same item. The
 * auto-flow step and the slide animations run on the main thread.
 */
package com.pelvenex.autoparts.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * The home banner: shows one adapter item at a time, moves to the next or previous one on a
 * horizontal swipe, and after startAutoFlowTimer() to the next one every setTimeSpan ms. A tap
 * on an item that does not handle it itself goes to the OnItemClickListener.
 * The adapter may report a huge count (an endless loop); only the shown position is built.
 * setmSideBuffer gives the number of real items, which the indicator shows as dots.
 */
public class ViewFlow extends AdapterView<Adapter> {
    /**
     * Duration of every slide, whether from auto-flow, a swipe or a spring back.
     */
    private static final int SLIDE_MS = 250;

    private Adapter adapter;
    private View currentView;
    /**
     * -1 and INVALID_POSITION mark that no child is bound; clearCurrentView and refresh put them
     * back.
     */
    private int currentViewType = -1;
    private int current = INVALID_POSITION;
    /**
     * Only the indicator reads this; navigation goes by adapter.getCount().
     */
    private int sideBuffer;
    private FlowIndicator indicator;

    private long timeSpan = 3000L;
    private boolean autoFlow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flowStep = new Runnable() {
        @Override
        public void run() {
            // Needs at least two items to move. The step reschedules itself after each run, so one
            // call to startAutoFlowTimer keeps it going.
            if (autoFlow && adapter != null && adapter.getCount() > 1) {
                move(1);
            }
            scheduleFlow();
        }
    };

    private final int touchSlop;
    private final int minFling;
    private VelocityTracker velocity;
    private float downX;
    private float downY;
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewFlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        // A swipe counts as a fling only above four times the platform's minimum fling velocity,
        // in pixels per second.
        minFling = vc.getScaledMinimumFlingVelocity() * 4;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            // The old adapter stops notifying this view.
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        // The old child belongs to the old adapter, so it is dropped rather than offered as
        // convertView.
        clearCurrentView();
        current = INVALID_POSITION;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            if (adapter.getCount() > 0) {
                show(0);
            }
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return currentView;
    }

    @Override
    public int getSelectedItemPosition() {
        return current;
    }

    @Override
    public void setSelection(int position) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        show(position);
    }

    /** The number of real items (dots of the indicator). */
    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
        // The indicator sizes itself from this count, so it is remeasured and redrawn.
        if (indicator instanceof View) {
            ((View) indicator).requestLayout();
            ((View) indicator).invalidate();
        }
    }

    public int getmSideBuffer() {
        return sideBuffer;
    }

    public void setFlowIndicator(FlowIndicator flowIndicator) {
        indicator = flowIndicator;
        if (indicator != null) {
            indicator.setViewFlow(this);
            // A late indicator is brought up to the shown position at once instead of waiting for
            // the next switch.
            if (current != INVALID_POSITION) {
                indicator.onSwitched(currentView, current);
            }
        }
    }

    /** Milliseconds between two automatic moves. */
    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void startAutoFlowTimer() {
        autoFlow = true;
        scheduleFlow();
    }

    private void scheduleFlow() {
        // Removing first keeps at most one step pending, so repeated calls do not speed the flow
        // up; each call restarts the full timeSpan wait.
        handler.removeCallbacks(flowStep);
        if (autoFlow) {
            handler.postDelayed(flowStep, timeSpan);
        }
    }

    /** Moves by delta items (+1 next, -1 previous) with a short slide. */
    private void move(int delta) {
        if (adapter == null || current == INVALID_POSITION) {
            return;
        }
        int target = current + delta;
        // No wrap-around: at either end the call does nothing.
        if (target < 0 || target >= adapter.getCount()) {
            return;
        }
        show(target);
        if (currentView != null && getWidth() > 0) {
            // The new child starts one width off on the side it comes from, right for next and
            // left for previous, and slides to 0: with a 1080 px view, next starts at 1080.
            currentView.setTranslationX(delta > 0 ? getWidth() : -getWidth());
            currentView.animate().translationX(0).setDuration(SLIDE_MS).start();
        }
    }

    /**
     * Requires an adapter with at least one item; every caller checks this first.
     */
    private void show(int position) {
        int count = adapter.getCount();
        if (position < 0) {
            position = 0;
        }
        // Out-of-range positions are clamped: setSelection(50) on 10 items shows 9.
        if (position >= count) {
            position = count - 1;
        }
        current = position;
        bindCurrent();
        if (indicator != null) {
            indicator.onSwitched(currentView, current);
        }
    }

    private void bindCurrent() {
        int type = adapter.getItemViewType(current);
        // Reuse only when the type matches; if the adapter returns the same object, it stays in
        // place and is not removed and re-added.
        View convert = (currentView != null && type == currentViewType) ? currentView : null;
        View view = adapter.getView(current, convert, this);
        if (view != currentView) {
            clearCurrentView();
            currentView = view;
            if (view != null) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                // addViewInLayout with preventRequestLayout avoids a layout pass per add; the
                // requestLayout below covers it.
                addViewInLayout(view, 0, lp, true);
            }
        }
        currentViewType = type;
        if (currentView != null) {
            // Cancels any running slide and resets the offset, so callers that slide (move,
            // settle) must set the start offset after show.
            currentView.animate().cancel();
            currentView.setTranslationX(0);
        }
        requestLayout();
        invalidate();
    }

    private void clearCurrentView() {
        if (currentView != null) {
            currentView.animate().cancel();
            removeViewInLayout(currentView);
            currentView = null;
        }
        // Forgetting the type makes the next bind create a fresh view.
        currentViewType = -1;
    }

    private void refresh() {
        if (adapter == null || adapter.getCount() == 0) {
            clearCurrentView();
            current = INVALID_POSITION;
            requestLayout();
            invalidate();
            return;
        }
        // Keeps the current position across data changes; show clamps it if the count shrank.
        show(current == INVALID_POSITION ? 0 : current);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (currentView != null) {
            // The child gets exactly this view's width unless the width is unspecified.
            int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            // An exact height is passed down; otherwise the child's own layout height decides,
            // capped by an AT_MOST limit.
            int childHeightSpec = heightMode == MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, 0, currentView.getLayoutParams().height);
            currentView.measure(childWidthSpec, childHeightSpec);
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                width = currentView.getMeasuredWidth();
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                int h = currentView.getMeasuredHeight();
                height = heightMode == MeasureSpec.AT_MOST ? Math.min(h, height) : h;
            }
        } else {
            // Without a child the width is 0 only when unspecified and the height is 0 unless
            // exact; an AT_MOST width is kept whole.
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                width = 0;
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                height = 0;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (currentView != null) {
            // The child always fills the whole view; swipes move it with translationX, not by
            // layout.
            currentView.layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // One tracker per gesture, recycled on up or cancel.
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A touch pauses auto-flow; scheduleFlow at the gesture's end restarts the full
                // wait.
                handler.removeCallbacks(flowStep);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A drag starts once the horizontal move passes the touch slop and outweighs the
                // vertical one; from then on the parent, such as a scrolling list, is asked not to
                // take over the gesture.
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && currentView != null) {
                    currentView.setTranslationX(dx);
                }
                break;
            default:
                break;
        }
        // Dispatch still runs; once dragging is set, onInterceptTouchEvent returns true, the child
        // gets a cancel and later events come to onTouchEvent.
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                // A cancel passes released=false, which always springs back.
                settle(ev.getX() - downX, action == MotionEvent.ACTION_UP);
            }
            dragging = false;
            velocity.recycle();
            velocity = null;
            scheduleFlow();
        }
        return handled;
    }

    /** Ends a swipe: moves to the neighbour when it went far or fast enough, else springs back. */
    private void settle(float dx, boolean released) {
        int delta = 0;
        if (released) {
            velocity.computeCurrentVelocity(1000);
            float vx = velocity.getXVelocity();
            // A fast fling decides alone, and swiping left gives a negative velocity and means
            // next. Otherwise a drag over a third of the width is needed, 360 px on a 1080 px
            // view.
            if (Math.abs(vx) > minFling) {
                delta = vx < 0 ? 1 : -1;
            } else if (Math.abs(dx) > getWidth() / 3f) {
                delta = dx < 0 ? 1 : -1;
            }
        }
        int target = current + delta;
        if (delta != 0 && adapter != null && target >= 0 && target < adapter.getCount()) {
            show(target);
            if (currentView != null) {
                // The new child starts where the dragged one's edge was: next after dx = -400 on a
                // 1080 px view starts at 680 and slides to 0.
                currentView.setTranslationX(delta > 0 ? getWidth() + dx : dx - getWidth());
                currentView.animate().translationX(0).setDuration(SLIDE_MS).start();
            }
        } else if (currentView != null) {
            // Too short, too slow, at an end or cancelled: the same child slides back.
            currentView.animate().translationX(0).setDuration(SLIDE_MS).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reaches here only when no child handled the event; an up without a drag counts as a tap
        // on the current item.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !dragging
                && currentView != null && current != INVALID_POSITION) {
            performItemClick(currentView, current, adapter.getItemId(current));
        }
        // Returning true once an adapter is set claims the gesture from the down event, so the up
        // arrives here too.
        return adapter != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the timer after reattaching; scheduleFlow posts nothing unless
        // startAutoFlowTimer was called.
        scheduleFlow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending step so the main handler no longer holds it after detach.
        handler.removeCallbacks(flowStep);
        super.onDetachedFromWindow();
    }
}
