/*
 * Makes smaller JPEG copies of picked images on a background thread and hands the list of copies
 * back on the main thread. compressToFile snapshots the input and writes each copy into the
 * Constant.IMAGE_PATH directory through compress. compress decodes at a power-of-two sample size
 * and re-encodes, falling back to copy for files that do not decode or encode. The originals are
 * only read; deleteFile can remove the copies or their directory afterwards.
 */
package com.pelvenex.autoparts.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 用途：上传前压缩所选图片
 */
public class CompressUtils {
    /** The longer side of a copy is brought down to about this many pixels. */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality passed to Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int QUALITY = 80;

    public interface OnCompressListener {
        void onCompressFinish(List<ImageItem> imagePaths);
    }

    public static void compressToFile(final List<ImageItem> images, final OnCompressListener listener) {
        // The input is copied into a new list before the thread starts, so later changes to the
        // caller's list do not affect this batch; a null list is treated as empty.
        final List<ImageItem> source = new ArrayList<ImageItem>();
        if (images != null) {
            source.addAll(images);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageItem> result = new ArrayList<ImageItem>();
                File dir = new File(Constant.IMAGE_PATH);
                // The directory is only created when there is something to write.
                if (!source.isEmpty() && !dir.isDirectory()) {
                    dir.mkdirs();
                }
                // One timestamp per batch plus the source index keeps names unique within the
                // batch, as img_<stamp>_2.jpg for the third item; skipped items leave gaps in the
                // index.
                long stamp = System.currentTimeMillis();
                for (int i = 0; i < source.size(); i++) {
                    ImageItem item = source.get(i);
                    if (item == null || item.path == null) {
                        continue;
                    }
                    File out = new File(dir, "img_" + stamp + "_" + i + ".jpg");
                    // Items that fail are left out, so the result can be shorter than the input
                    // and its positions need not match the input's.
                    if (compress(new File(item.path), out)) {
                        ImageItem copy = new ImageItem();
                        copy.path = out.getAbsolutePath();
                        copy.name = out.getName();
                        result.add(copy);
                    }
                }
                // The listener runs on the main thread, even for an empty result, and gets only
                // the new copies.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCompressFinish(result);
                        }
                    }
                });
            }
        }, "compress-images").start();
    }

    /** Writes a scaled JPEG of src to out, or a plain copy when src does not decode. */
    private static boolean compress(File src, File out) {
        if (!src.isFile()) {
            return false;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read and no pixels are allocated; a file that
        // is not a decodable image leaves the sizes not above zero, which goes straight to copy.
        BitmapFactory.decodeFile(src.getAbsolutePath(), bounds);
        Bitmap bitmap = null;
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            // Doubles the sample while halving again would still leave the longer side at least
            // MAX_SIDE: a 4000 px side gives 2 (2000 px), a 3000 px side gives 2 (1500 px), and
            // anything under 2560 px stays at 1.
            while (side / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            opts.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), opts);
        }
        if (bitmap == null) {
            return copy(src, out);
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            os.flush();
            // When encoding reports failure, the raw source bytes are written to out instead,
            // replacing the partial JPEG.
            return ok || copy(src, out);
        } catch (IOException e) {
            return copy(src, out);
        } finally {
            closeQuietly(os);
            // The bitmap is only needed for this one encode, so its memory is released here on
            // every path out of the try.
            bitmap.recycle();
        }
    }

    private static boolean copy(File src, File out) {
        InputStream in = null;
        OutputStream os = null;
        try {
            in = new FileInputStream(src);
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Deletes the file, or the directory with everything in it. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because File.delete does not remove a directory that still has
        // entries; listFiles gives null when the directory cannot be read, and then only the
        // delete below is tried.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }
}
