// Stand-in for the image picker's Glide-backed loader (com.lzy.imagepicker.loader.GlideImageLoader).
// Not the library: hands the file on to Glide 3.7.0.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView) {
        Glide.with(activity).load(new File(path)).into(imageView);
    }
}
