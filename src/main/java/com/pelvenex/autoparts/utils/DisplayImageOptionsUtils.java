/*
 * Lazily created single instance that builds Universal Image Loader display options. Images are
 * cached in memory and on disk, downsampled by powers of two, and decoded as RGB_565. The old
 * image is kept in the view while a new one loads.
 */
package com.pelvenex.autoparts.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class DisplayImageOptionsUtils {
    private static DisplayImageOptionsUtils optionsUtils ;
    public static DisplayImageOptionsUtils getintence() {
        if (optionsUtils == null) {
            optionsUtils = new DisplayImageOptionsUtils();
        }
        return optionsUtils;
    }

    /**
     * Each call builds a new options object; RGB_565 uses 2 bytes per pixel instead of 4.
     */
    public DisplayImageOptions getDisplayImageOptions(){
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return options;
    }
}
