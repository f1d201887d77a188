// Stand-in for the image picker's settings singleton (com.lzy.imagepicker.ImagePicker).
// Not the library: a small working replacement. ImageGridActivity honours the select limit, the
// multi mode, the loader and, in single mode, the crop to the focus size; the camera and style
// settings are only kept.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    /** Result code ImageGridActivity returns with the chosen images. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Extra key of the chosen images (an ArrayList of ImageItem). */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private int selectLimit = 9;
    private boolean multiMode = true;
    /**
     * Crop starts off here, unlike the library's picker, where it starts on.
     */
    private boolean crop;
    private int focusWidth;
    private int focusHeight;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private boolean showCamera;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }
}
