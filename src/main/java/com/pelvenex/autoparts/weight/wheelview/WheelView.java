/*
 * Draws its adapter's item views straight onto the canvas instead of holding them as children:
 * each frame binds the views for the slots around currentItem and shifts them by offset, reusing
 * one view per slot. Drags, flings, snaps and tap scrolls all move the content through
 * scrollItems. scrollItems turns offset into changes of currentItem and tells the changing
 * listeners. A Scroller, stepped by the posted animStep, runs the flings and snaps. Scrolling
 * listeners hear a start when a drag passes the touch slop or a tap scroll begins, and a finish
 * when the following snap has set offset to 0. The item height is measured once from a bound view
 * and cached until the adapter's data changes.
 */
package com.pelvenex.autoparts.weight.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows setVisibleItems items of its adapter with the current one in the
 * middle between two lines. Dragged or flung up and down it comes to rest on an item; a tap on
 * an item above or below scrolls to it. Changing listeners hear each change of the current item,
 * scrolling listeners the start of a move and its end on an item.
 */
public class WheelView extends View {
    /**
     * Duration (ms) of the snap that brings the nearest item to the middle; TAP_SCROLL_MS is the
     * same for scrolling to a tapped item.
     */
    private static final int SNAP_MS = 200;
    private static final int TAP_SCROLL_MS = 300;

    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    private boolean cyclic;
    private int currentItem;
    /** How far (px) the items moved up from the place where currentItem sits in the middle. */
    private float offset;
    /**
     * Cached item height in px; 0 means not measured yet, and dataChanged sets it back to 0 so
     * itemHeight() measures again.
     */
    private int itemHeight;
    /**
     * One reused item view per drawn row, the middle slot being currentItem. The default 7 matches
     * setVisibleItems(5), which makes (5/2+1)*2+1 = 7: one row more on each side than is visible,
     * so rows that are partly scrolled in are still drawn.
     */
    private View[] slots = new View[visibleItems + 2];
    /**
     * Passed only as the parent when item layouts are inflated, so their layout params are made
     * for a FrameLayout; onDraw draws the views itself.
     */
    private final FrameLayout itemParent;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    private final Scroller scroller;
    /**
     * The scroller's Y at the previous animation step; each step moves the items by the
     * difference, so it is reset to 0 before every new scroller run.
     */
    private int lastScrollerY;
    /**
     * True while the scroller runs a snap or tap scroll rather than a fling, so the end of the
     * animation finishes the scrolling instead of snapping again.
     */
    private boolean snapping;
    private boolean scrolling;
    private VelocityTracker velocity;
    private float downY;
    private float lastY;
    /**
     * Set once the finger has moved beyond touchSlop from downY; until then the gesture counts as
     * a tap.
     */
    private boolean dragging;
    private final int touchSlop;
    private final int minFling;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Any change or invalidation of the adapter's data goes through dataChanged.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }

        @Override
        public void onInvalidated() {
            dataChanged();
        }
    };

    private final Runnable animStep = new Runnable() {
        @Override
        public void run() {
            // One animation frame: the scroller's new Y minus lastScrollerY is how far the items
            // move in this frame.
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            scrollItems(y - lastScrollerY);
            lastScrollerY = y;
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (!snapping) {
                snap();
            } else {
                // A finished snap forces offset to exactly 0, dropping any fraction left by
                // rounding the scroll distance, and only then tells the listeners that scrolling
                // ended.
                snapping = false;
                offset = 0;
                invalidate();
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemParent = new FrameLayout(context);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        // The slop and the minimum fling velocity are scaled for the screen density, in px and in
        // px per second.
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFDDDDDD);
        // The centre lines are one density-independent pixel wide and never thinner than 1 px.
        linePaint.setStrokeWidth(Math.max(1f, density));
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Slot views built by the previous adapter are dropped, so they are not rebound with the
        // new adapter's items.
        slots = new View[slots.length];
        dataChanged();
    }

    /** How many items show at once (the height when not set by the layout). */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        // Keeps the slot count odd, with one extra row on each side: 4 or 5 visible items give 7
        // slots, 6 or 7 give 9.
        slots = new View[(visibleItems / 2 + 1) * 2 + 1];
        requestLayout();
        invalidate();
    }

    /** Whether the items go round: after the last comes the first. */
    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Puts the item at index in the middle at once. */
    public void setCurrentItem(int index) {
        // Any running fling or snap is cancelled so it cannot move the items away from the one set
        // here; scrolling listeners are not told.
        stopAnimation();
        offset = 0;
        int count = itemsCount();
        if (count > 0) {
            // A cyclic wheel wraps the index (with 10 items, -1 becomes 9 and 12 becomes 2);
            // otherwise the index is clamped to 0..count-1.
            index = cyclic ? mod(index, count) : Math.max(0, Math.min(index, count - 1));
        } else {
            // With no items only a negative index is corrected; dataChanged pulls an index that is
            // too large into range once items arrive.
            index = Math.max(0, index);
        }
        if (index != currentItem) {
            changeCurrent(index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Java's % keeps the sign of a, so the added n and the second % map negatives into 0..n-1:
     * mod(-1, 10) is (-1 + 10) % 10 = 9.
     */
    private static int mod(int a, int n) {
        return ((a % n) + n) % n;
    }

    private void dataChanged() {
        // Makes itemHeight() measure again for the new data.
        itemHeight = 0;
        int count = itemsCount();
        // When the list has shrunk below the current item, a cyclic wheel wraps it (3 items: item
        // 7 becomes 1) and a non-cyclic wheel takes the last item; no listener is told.
        if (count > 0 && currentItem >= count) {
            currentItem = cyclic ? mod(currentItem, count) : count - 1;
        }
        if (adapter != null) {
            adapter.setCurrentIndex(currentItem);
        }
        requestLayout();
        invalidate();
    }

    private void changeCurrent(int index) {
        int old = currentItem;
        currentItem = index;
        // The adapter learns the new index before the listeners run, so the next draw shows the
        // new centre item at the large text size.
        if (adapter != null) {
            adapter.setCurrentIndex(index);
        }
        // Listeners are called on a copy of the list, so one of them may add listeners while it is
        // being told.
        for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            l.onChanged(this, old, index);
        }
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                l.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                l.onScrollingFinished(this);
            }
        }
    }

    /** Moves the items up by dy px (down when negative), changing the current item on the way. */
    private void scrollItems(float dy) {
        int count = itemsCount();
        int ih = itemHeight();
        if (count == 0 || ih == 0) {
            return;
        }
        offset += dy;
        // Each time offset passes half an item, the next or previous item becomes current and
        // offset shifts by a whole item. Example with ih 40: offset 0 plus dy 50 gives 50, which
        // is above 20, so the next item becomes current and offset becomes 10. A fast move can
        // cross several items in one call.
        while (true) {
            if (offset > ih / 2f && (cyclic || currentItem < count - 1)) {
                offset -= ih;
                changeCurrent(cyclic ? mod(currentItem + 1, count) : currentItem + 1);
            } else if (offset < -ih / 2f && (cyclic || currentItem > 0)) {
                offset += ih;
                changeCurrent(cyclic ? mod(currentItem - 1, count) : currentItem - 1);
            } else {
                break;
            }
        }
        // A non-cyclic wheel cannot be pulled past its first or last item: any offset toward the
        // missing neighbour is cut to 0.
        if (!cyclic) {
            if (currentItem >= count - 1 && offset > 0) {
                offset = 0;
            }
            if (currentItem <= 0 && offset < 0) {
                offset = 0;
            }
        }
        invalidate();
    }

    private void stopAnimation() {
        // Stops the scroller and removes any posted step, so no frame of the old animation runs
        // after a new one has started.
        scroller.forceFinished(true);
        removeCallbacks(animStep);
        snapping = false;
    }

    /**
     * The scroller's Y starts at 0 and grows as the items move up; a positive velocityY moves
     * toward later items.
     */
    private void fling(float velocityY) {
        stopAnimation();
        int ih = itemHeight();
        int min;
        int max;
        if (cyclic) {
            // A cyclic wheel has no end, so the fling range is left nearly unbounded and only the
            // fling's own slowing stops it.
            min = -Integer.MAX_VALUE / 2;
            max = Integer.MAX_VALUE / 2;
        } else {
            // The bounds are the distances from the current position to the first and the last
            // item. Example: 10 items, current 3, ih 40, offset 10 give min -130 and max 230.
            min = -(currentItem * ih) - Math.round(offset);
            max = (itemsCount() - 1 - currentItem) * ih - Math.round(offset);
        }
        lastScrollerY = 0;
        scroller.fling(0, 0, 0, Math.round(velocityY), 0, 0, min, max);
        postOnAnimation(animStep);
    }

    /** Brings the nearest item to rest in the middle. */
    private void snap() {
        stopAnimation();
        // Less than one pixel off centre needs no animation: offset is zeroed and the scrolling
        // ends at once.
        if (Math.abs(offset) < 1f) {
            offset = 0;
            invalidate();
            finishScrolling();
            return;
        }
        snapping = true;
        lastScrollerY = 0;
        // Scrolls by -offset over SNAP_MS: with offset 15 the items move 15 px back down, so the
        // current item is centred.
        scroller.startScroll(0, 0, 0, Math.round(-offset), SNAP_MS);
        postOnAnimation(animStep);
    }

    private void scrollByItems(int items) {
        stopAnimation();
        startScrolling();
        // A tap scroll counts as a snap, so when it is done it ends the scrolling instead of
        // snapping again.
        snapping = true;
        lastScrollerY = 0;
        // The distance counts from the current position: 2 items with ih 40 and offset 10 give 80
        // - 10 = 70 px. Near a non-cyclic end scrollItems stops the items early, and the end of
        // the animation still sets offset to 0.
        scroller.startScroll(0, 0, 0, Math.round(items * itemHeight() - offset), TAP_SCROLL_MS);
        postOnAnimation(animStep);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled, empty or unmeasured wheel leaves the event to the default View handling.
        if (!isEnabled() || itemsCount() == 0 || itemHeight() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling or snap where it is. The scrolling state stays
                // set, so the end of the gesture settles from that point.
                stopAnimation();
                downY = y;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement shorter than the touch slop is not a drag. lastY restarts where the
                // drag begins, so the slop distance does not show up as a jump.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    lastY = y;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Keeps an enclosing scrolling container from taking over the drag.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    startScrolling();
                }
                if (dragging) {
                    // lastY - y is positive when the finger moves up, which moves the items up
                    // toward later items.
                    scrollItems(lastY - y);
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity in px per second, the same unit as minFling. It is negated for
                    // fling because a finger moving up has a negative velocity but must move the
                    // items up.
                    velocity.computeCurrentVelocity(1000);
                    float vy = velocity.getYVelocity();
                    if (Math.abs(vy) > minFling) {
                        fling(-vy);
                    } else {
                        snap();
                    }
                } else {
                    // A tap picks the item under it by its distance from the centre, counted in
                    // item heights. Example: height 200, ih 40, offset 0: a tap at y 180 gives
                    // round(80/40) = 2 items down, and y 20 gives -2.
                    int items = Math.round((y - getHeight() / 2f + offset) / itemHeight());
                    if (items != 0) {
                        scrollByItems(items);
                    } else if (scrolling) {
                        snap();
                    }
                }
                releaseVelocity();
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag, or an animation stopped by the down event, still settles on an
                // item.
                if (dragging || scrolling) {
                    snap();
                }
                releaseVelocity();
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseVelocity() {
        if (velocity != null) {
            velocity.recycle();
            velocity = null;
        }
    }

    /** The height of one item, from the first item view measured. 0 while there are no items. */
    private int itemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        if (itemsCount() == 0) {
            return 0;
        }
        // Measures the view of the current item, bound into the centre slot so that drawing reuses
        // it.
        int center = slots.length / 2;
        View v = slotView(center, Math.min(currentItem, itemsCount() - 1));
        if (v == null) {
            return 0;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // A fixed height in the item layout's params is used as it is; otherwise the view is
        // measured with no height limit, and always with no width limit.
        int hSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), hSpec);
        itemHeight = v.getMeasuredHeight();
        // An item view that measures 0 px or less falls back to 40 dp, so a measured wheel has a
        // positive item height.
        if (itemHeight <= 0) {
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    private View slotView(int slot, int index) {
        // The slot's previous view is passed in for reuse and the returned view replaces it; the
        // adapter gives null for an index out of range.
        View v = adapter.getItem(index, slots[slot], itemParent);
        slots[slot] = v;
        return v;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int ih = itemHeight();
        // Tall enough for visibleItems rows plus padding; resolveSize then applies the parent's
        // height limit.
        int wantedHeight = ih * visibleItems + getPaddingTop() + getPaddingBottom();
        int wantedWidth = getSuggestedMinimumWidth();
        // Uses the last measured width of the centre slot's view, when a view has been bound
        // there.
        View center = slots[slots.length / 2];
        if (center != null) {
            wantedWidth = Math.max(wantedWidth, center.getMeasuredWidth() + getPaddingLeft() + getPaddingRight());
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Only an unspecified width uses the wanted width; AT_MOST and EXACTLY both take the full
        // size offered.
        int width = widthMode == MeasureSpec.UNSPECIFIED ? wantedWidth : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int ih = itemHeight();
        if (count == 0 || ih == 0) {
            return;
        }
        int width = getWidth();
        float centerY = getHeight() / 2f;
        // Draws currentItem and half the slot count on each side; with 7 slots k runs from -3 to
        // 3.
        int half = slots.length / 2;
        for (int k = -half; k <= half; k++) {
            int raw = currentItem + k;
            int index = cyclic ? mod(raw, count) : raw;
            if (index < 0 || index >= count) {
                continue;
            }
            // Row k sits k item heights from the centre row and is shifted up by offset. Example:
            // height 200, ih 40, k 1, offset 10 give top 100 - 20 + 40 - 10 = 110.
            float top = centerY - ih / 2f + k * ih - offset;
            if (top >= getHeight() || top + ih <= 0) {
                continue;
            }
            View v = slotView(k + half, index);
            if (v == null) {
                continue;
            }
            // Each view is measured and laid out at the full width and one item height at the
            // origin, then drawn with the canvas moved to its top.
            v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(ih, MeasureSpec.EXACTLY));
            v.layout(0, 0, width, ih);
            int save = canvas.save();
            canvas.translate(0, top);
            v.draw(canvas);
            canvas.restoreToCount(save);
        }
        // The two lines mark the top and bottom of the centre row, which does not move with
        // offset.
        canvas.drawLine(0, centerY - ih / 2f, width, centerY - ih / 2f, linePaint);
        canvas.drawLine(0, centerY + ih / 2f, width, centerY + ih / 2f, linePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the scroller and removes the posted step, so no frame runs once the view is
        // detached.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
