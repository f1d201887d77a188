/*
 * Callback for download progress: amount so far, total, and a done flag.
 */
package com.pelvenex.autoparts.updateAPK;

/**
 * Descrip:下载进度的监听器
 */
public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
