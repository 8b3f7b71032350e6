/*
 * Stand-in for the camera/record library's camera view (a device library: GL camera preview and
 * video encoder, not served by any registry). There is no camera here: it keeps which camera is
 * chosen and reports filter changes, but shows a plain surface and ignores beauty levels; focus
 * always fails. A recording is a small plain file at the save path whose header says it holds no
 * real video; its frame, a solid bitmap of the preview's size, is handed to the host's media
 * retriever (Robolectric's), at the 1 µs the app asks for.
 */
package com.draletro.record.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.draletro.record.gpufilter.helper.MagicFilterType;

import java.io.FileWriter;
import java.io.IOException;

import shared.app.record.filter.FilterEngine;

public class CameraView extends View {

    private volatile int cameraId;
    private String savePath;
    private FilterEngine.OnFilterChangeListener filterChangeListener;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    /**
     * 0 back camera, 1 front camera.
     */
    public int getCameraId() {
        return cameraId;
    }

    public void switchCamera() {
        cameraId = cameraId == 0 ? 1 : 0;
    }

    public void setBeautyLevel(int level) {
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    /**
     * mode 0 video, 1 a short clip for a photo.
     */
    public void startRecord(int mode) {
    }

    public void stopRecord() {
        try (FileWriter out = new FileWriter(savePath)) {
            out.write("camera stand-in recording: no real video (camera " + cameraId + ")\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        try {
            Class.forName("org.robolectric.shadows.ShadowMediaMetadataRetriever")
                    .getMethod("addFrame", String.class, long.class, Bitmap.class)
                    .invoke(null, savePath, 1L, frame);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public void pauseRecord(boolean auto) {
    }

    public void resumeRecord(boolean auto) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void release() {
    }

    public void focusAt(Point point, Camera.AutoFocusCallback callback) {
        post(() -> callback.onAutoFocus(false, null));
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return false;
    }

    public void setOnFilterChangeListener(FilterEngine.OnFilterChangeListener listener) {
        filterChangeListener = listener;
    }

    public void setFilterType(MagicFilterType type) {
        if (filterChangeListener != null) {
            filterChangeListener.onFilterChanged(type);
        }
    }
}
