// Stand-in for the image picker's crop view (com.lzy.imagepicker.view.CropImageView).
// Not the library: this replacement does not crop; only the crop frame shape the app names is here.
package com.lzy.imagepicker.view;

public class CropImageView {

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE
    }

    private CropImageView() {
    }
}
