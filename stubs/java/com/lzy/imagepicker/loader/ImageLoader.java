// Stand-in for the image picker's image loader hook (com.lzy.imagepicker.loader.ImageLoader).
// Not the library: the small interface the ImagePicker replacement keeps.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    /** Shows the image file at path in imageView. */
    void displayImage(Activity activity, String path, ImageView imageView);
}
