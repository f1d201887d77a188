package com.pelvenex.autoparts.weight;

import android.view.View;

/**
 * Shows which item of a ViewFlow is on screen.
 */
public interface FlowIndicator {
    /** Called by the ViewFlow it is given to. */
    void setViewFlow(ViewFlow viewFlow);

    /** The ViewFlow now shows the item at position (an adapter position). */
    void onSwitched(View view, int position);
}
