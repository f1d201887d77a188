// Stand-in for the image picker's picked-image record (com.lzy.imagepicker.bean.ImageItem).
// Not the library: a small working replacement holding what the app reads.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Absolute path of the image file. */
    public String path;
    /** File name of the image. */
    public String name;
}
