package com.pelvenex.autoparts.weight.wheelview;

/**
 * Told when a wheel starts moving and when it has come to rest on an item.
 */
public interface OnWheelScrollListener {
    /**
     * Called once per move, before the first item change of a drag or a tap scroll.
     */
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);

    /** The same for the city picker's wheel. */
    void onScrollingStarted1(com.pelvenex.autoparts.weight.city_wheelview.WheelView wheel);

    void onScrollingFinished1(com.pelvenex.autoparts.weight.city_wheelview.WheelView wheel);
}
