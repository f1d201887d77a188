package com.pelvenex.autoparts.weight.wheelview;

/**
 * Told each time the item at a wheel's centre changes.
 */
public interface OnWheelChangedListener {
    /** The current item of wheel went from oldValue to newValue. */
    void onChanged(WheelView wheel, int oldValue, int newValue);

    /** The same for the city picker's wheel. */
    void onChanged1(com.pelvenex.autoparts.weight.city_wheelview.WheelView wheel, int oldValue, int newValue);
}
