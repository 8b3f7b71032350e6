/*
 * Runs a full-screen camera screen that records a short clip, takes a photo, or lets the user pick
 * media from the album, then passes the result on. onCreate makes a single-thread executor and
 * starts the orientation sensor. initViews binds the views and then initIntentData reads the
 * extras, which set the tabs, duration limits and visible buttons. The capture button runs
 * videoTask or burstTask on the executor. Both loop in 50 ms steps while polling volatile flags
 * that the UI thread toggles. Results go either through handleResult, routed by jumpTag, or
 * through finishWithResult, which stores mediaList as JSON in preferences before returning a
 * result code or opening the next screen.
 */
package com.draletro.rc.module.mine.recordvideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draletro.apppublicmodule.widget.CircularProgressView;
import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.baselibs.widget.ActionSheetDialog;
import com.draletro.rc.R;
import com.draletro.record.activity.RecordBaseActivity;
import com.draletro.record.adapter.FiltersAdapter;
import com.draletro.record.gpufilter.helper.MagicFilterType;
import com.draletro.record.widget.CameraView;
import com.draletro.record.widget.FocusImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.CompressImgUtil;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.config.Constants;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;

import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;
import app.core.common.utils.JsonUtil;
import lib.base.common.utils.ScreenUtil;
import app.common.base.util.ToastUtil2;
import shared.app.record.entity.FilterItem;
import shared.app.record.filter.FilterEngine;
import shared.app.record.panel.FilterPanel;
import shared.app.record.sensor.SensorController;
import app.navigation.IntentLauncher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves as its own listener for button clicks, filter-list items, preview touches, sensor focus
 * requests and filter changes, so every callback shares the fields below.
 */
public class VideoRecordActivity extends RecordBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener, SensorController.CameraFocusListener, FilterEngine.OnFilterChangeListener {
    /**
     * Read in initIntentData; it selects where handleResult sends a finished path and changes the
     * layout and duration limits for the auth case.
     */
    public static final String EXTRA_JUMP_TAG = "jump_tag";
    public static final String EXTRA_RESULT = "RESULT";
    public static final int TAG_ADD_VIDEO = 200;
    public static final int TAG_VIDEO_AUTH = 201;        // 跳转到视频认证
    public static final int TAG_IMAGE_VIDEO = 202;
    /**
     * Its value goes to setupTypes, which builds the tab titles; the default is TYPE_VIDEO.
     */
    public static final String EXTRA_TYPE = "type";

    public static final int TYPE_VIDEO = 0;                // 只有录制视频
    public static final int TYPE_PHOTO = 1;                // 只有拍照
    /**
     * Any value other than TYPE_VIDEO or TYPE_PHOTO falls to setupTypes' default branch and gets
     * both tabs.
     */
    public static final int TYPE_BOTH = 2;                // 同时有录制和拍照功能
    private FilterPanel filterPanel;
    /**
     * Filled only when returnResult is set, from the stored selection, and then parsed into
     * mediaList so new picks are added to the earlier ones.
     */
    public String savedPicJson;

    // 录制时间间隔50ms
    private long progressStep = 50;
    // 已用时间
    public long elapsedTime = 0;

    /**
     * Parallel lists: entry i of titles becomes page i of the pager.
     */
    private List<String> titles;
    private List<View> pageViews;

    private int recordType;
    private boolean isBlog = false;
    /**
     * Shared between the UI thread and the capture task; clearing recording is how any caller
     * stops a running loop.
     */
    private volatile boolean recording = false, paused = false, nameAuth = false, returnResult = false;
    /**
     * Set by onPause and cleared by onResume; while it is set, both loops stop advancing
     * elapsedTime.
     */
    private volatile boolean pausedInBackground = false;
    /**
     * Capture mode, not the pager position: 0 records video and 1 takes a photo through burstTask.
     * For TYPE_PHOTO this is 1 while the only page sits at position 0.
     */
    private int tabIndex = 0;
    /**
     * A single thread, so only one capture task runs at a time; shutdownNow in onDestroy
     * interrupts a task that is sleeping.
     */
    private ExecutorService executor;
    /**
     * Set by prepareRecording, emptied by selectTab, and deleted from disk by deleteTempVideo.
     */
    private String videoPath;
    private SensorController orientationHelper;

    private CameraView cameraView;
    private LinearLayout actionLayout;
    private TextView closeButton;
    private TextView beautyButton;
    private View filterButton;
    private ImageView takePhotoButton;
    private ImageView switchButton;
    private RelativeLayout previewLayout;
    private ImageView previewImage;
    private TextView cancelButton;
    private TextView confirmButton;


    private ViewPager chooserPager;
    private boolean switchCamera = false;

    /**
     * Holds the result that finishWithResult serializes; picker results, compression output or a
     * single recorded video replace it.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();

    /**
     * The frame pulled from the burst clip for the photo preview; it is cleared on cancel and
     * after a successful save.
     */
    private Bitmap capturedBitmap;

    /**
     * initIntentData overwrites both limits: 10 s and 3 s for video auth, 30 s and 5 s otherwise.
     */
    private int maxDuration = 30;  // unit ：s

    private int minDuration = 5;    //unit ：s

    private int jumpTag;
    private LinearLayout idLayout;
    private TextView idText;
    private FocusImageView focusView;
    private TextView tipText;
    private CircularProgressView progressView;

    /**
     * Null checks only; the close and back-key paths call this before finish, and onDestroy calls
     * it again.
     */
    private void releaseCamera() {
        if (orientationHelper != null) {
            orientationHelper.stop();
        }
        if (cameraView != null) {
            cameraView.release();
        }
    }

    /**
     * Adds the saved photo to mediaList, so earlier entries such as a restored selection stay in
     * it, and starts compression. The success callback swaps in the compressed list, while
     * finishWithResult(100) is called right after compress() is started.
     */
    private void compressImage(String fileName) {
        LocalMedia media = new LocalMedia();
        media.setPath(fileName);
        media.setPictureType(PictureMimeType.createImageType(fileName));
        media.setDuration(0);
        media.setMimeType(2775);
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        mediaList.add(media);

        CompressImgUtil.compress(this, mediaList, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> mediaFiles) {
                mediaList = mediaFiles;
            }

            @Override
            public void onCompressError(List<LocalMedia> mediaFiles, String msg) {
            }
        }).compress();
        finishWithResult(100);
    }

    /**
     * Does nothing when no path is set, for example after selectTab has emptied it.
     */
    private void deleteTempVideo() {
        if (TextUtils.isEmpty(videoPath)) return;
        File file = new File(videoPath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * The JSON is written before the branch, so both the caller that gets the result code and the
     * next screen can read the selection from preferences. type is used directly as the result
     * code: 99 for a video, 100 for images.
     */
    private void finishWithResult(int type) {
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, JsonUtil.toJson(mediaList));

        if (returnResult) {
            setResult(type);
        } else {
            IntentLauncher.openPostImgDynamic(this, recordType);
        }

        finish();
    }

    /**
     * Must run after the findViewById calls in initViews, because it touches cameraView,
     * chooserPager and the buttons, and before progressView.setTotal reads maxDuration.
     */
    private void initIntentData() {
        titles = new ArrayList<>();
        pageViews = new ArrayList<>();
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_VIDEO);
        isBlog = getIntent().getBooleanExtra("is_blog", false);
        jumpTag = getIntent().getIntExtra(EXTRA_JUMP_TAG, TAG_VIDEO_AUTH);
        returnResult = getIntent().getBooleanExtra(EXTRA_RESULT, false);
        nameAuth = getIntent().getBooleanExtra("name_auth", false);
        switchCamera = getIntent().getBooleanExtra("is_swich", false);
        // Flips the camera at start and applies the same beauty rule as the switch button: level 5
        // for camera id 1, 0 for the other.
        if (switchCamera) {
            cameraView.switchCamera();
            if (cameraView.getCameraId() == 1) {
                cameraView.setBeautyLevel(5);
            } else {
                cameraView.setBeautyLevel(0);
            }
        }
        // When returning a result, the earlier selection is reloaded; otherwise the stored one is
        // removed so a later launch does not reuse it.
        if (returnResult) {
            savedPicJson = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC, "");
        } else {
            PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.SELECT_PIC);
        }

        if (!TextUtils.isEmpty(savedPicJson)) {
            mediaList = JsonUtil.parseList(savedPicJson, LocalMedia.class);
        }

        // Video-auth mode hides the mode pager, the album and filter buttons, and shows the tip;
        // blog mode hides the album and filter buttons in every case.
        chooserPager.setVisibility(jumpTag == TAG_VIDEO_AUTH ? View.GONE : View.VISIBLE);
        if (isBlog) {
            beautyButton.setVisibility(View.INVISIBLE);
        } else {
            beautyButton.setVisibility(jumpTag == TAG_VIDEO_AUTH ? View.INVISIBLE : View.VISIBLE);
        }
        if (isBlog) {
            filterButton.setVisibility(View.INVISIBLE);
        } else {
            filterButton.setVisibility(jumpTag == TAG_VIDEO_AUTH ? View.INVISIBLE : View.VISIBLE);
        }
        tipText.setVisibility(jumpTag == TAG_VIDEO_AUTH ? View.VISIBLE : View.GONE);
        maxDuration = jumpTag == TAG_VIDEO_AUTH ? 10 : 30;
        minDuration = jumpTag == TAG_VIDEO_AUTH ? 3 : 5;

        // In auth mode the ID line shows the current user's username.
        if (jumpTag == TAG_VIDEO_AUTH) {
            idLayout.setVisibility(View.VISIBLE);
            LoginResult userbean = UserApi.getCurrentUser();
            idText.setText("我的ID是" + userbean.realmGet$username());
        }

        // Must come before the loop below, which inflates one page per title.
        setupTypes(type);

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < titles.size(); i++) {
            View view = inflater.inflate(R.layout.item_type_layout, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(titles.get(i));
            pageViews.add(view);
            // Copied into a local so the click listener can capture it; tapping a page selects
            // that page.
            int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooserPager.setCurrentItem(index);
                }
            });
        }
        // The pager only skips its adapter when it is in video-auth mode and has a single page.
        if (pageViews.size() > 1 || jumpTag != TAG_VIDEO_AUTH) {
            setupPager();
        }
        // Applies the starting mode even when no pager adapter was set.
        selectTab(tabIndex);

        // For the image-video flow with video-only type, the video picker opens at once, before
        // any recording.
        if (jumpTag == TAG_IMAGE_VIDEO && recordType == TYPE_VIDEO) {
            MediaSelectorUtil.selectVideo(this, 1, false);
        }
    }

    private void initViews() {
        cameraView = findViewById(R.id.camera_view);
        progressView = findViewById(R.id.mCapture);
        closeButton = findViewById(R.id.btn_close);
        tipText = findViewById(R.id.tv_tip);
        takePhotoButton = findViewById(R.id.take_photo);
        focusView = findViewById(R.id.focusImageView);
        beautyButton = findViewById(R.id.btn_camera_beauty);
        filterButton = findViewById(R.id.btn_camera_filter);
        switchButton = findViewById(R.id.btn_camera_switch);
        actionLayout = findViewById(R.id.ll_action);
        chooserPager = findViewById(R.id.vp_choose);
        previewLayout = findViewById(R.id.rl_preview);
        previewImage = findViewById(R.id.iv_preview);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        idLayout = findViewById(R.id.ll_read_id);
        idText = findViewById(R.id.tv_id);

        filterPanel = new FilterPanel(this);
        filterPanel.setOnItemClickListener(this);
        initIntentData();
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        beautyButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        cameraView.setOnTouchListener(this);
        takePhotoButton.setOnClickListener(this);
        cameraView.setOnFilterChangeListener(this);
        switchButton.setOnClickListener(this);
        // Total is in milliseconds and is set after initIntentData, so auth mode gives 10000 and
        // the other modes give 30000.
        progressView.setTotal(maxDuration * 1000);
        progressView.setOnClickListener(this);
    }


    /**
     * Pages prebuilt views: instantiateItem adds the stored view itself, so the same instance
     * moves in and out of the pager. setViews must be called before the pager calls getCount.
     */
    public class PageViewAdapter extends PagerAdapter {
        private List<View> views;

        public void setViews(List<View> views) {
            this.views = views;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup group, int position, @NonNull Object object) {
            group.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup group, int position) {
            group.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the view as the key.
            return view == object;
        }

    }

    private void setupPager() {
        PageViewAdapter adapter = new PageViewAdapter();
        adapter.setViews(pageViews);
        chooserPager.setAdapter(adapter);
        // Routing page selection to selectTab makes swiping switch between video and photo mode.
        chooserPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Replaces anything in mediaList with this single video, then finishes with result code 99.
     */
    private void addVideoMedia(String fileName) {
        LocalMedia media = new LocalMedia();
        media.setPath(fileName);
        media.setPictureType(PictureMimeType.createVideoType(fileName));
        media.setDuration(PictureMimeType.getLocalVideoDuration(fileName));
        media.setMimeType(2776);

        if (mediaList != null) {
            mediaList.clear();
        } else {
            mediaList = new ArrayList<>();
        }
        mediaList.add(media);
        finishWithResult(99);
    }

    /**
     * Resets the flags and counter for a new take and names the file by the current time in
     * milliseconds under "record/".
     */
    private void prepareRecording() {
        recording = true;
        paused = false;
        pausedInBackground = false;
        elapsedTime = 0;
        videoPath = Constants.getPath("record/", System.currentTimeMillis() + ".mp4");
    }

    // 拍照模式：先录制约1.1秒的视频，再从中取帧
    private Runnable burstTask = new Runnable() {
        @Override
        public void run() {
            prepareRecording();
            try {
                Log.d("wwwdd", "run: " + videoPath);
                cameraView.setSavePath(videoPath);
                cameraView.startRecord(1);
                while (elapsedTime <= 1100 && recording) {
                    if (!paused && !pausedInBackground) {
                        Thread.sleep(progressStep);
                        elapsedTime += progressStep;
                    }
                }
                // Cleared before stopping so the UI thread sees the capture as over.
                recording = false;
                cameraView.stopRecord();
                showCaptureResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs on the UI thread. It resets the progress ring, shows a loading dialog and reads the
     * file only after the delay. The delay depends on recordType but the branch depends on
     * tabIndex, so a TYPE_BOTH screen in photo tab waits 2000 ms.
     */
    private void showCaptureResult() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.setProcess(0);
                progressView.setSelected(false);
                closeButton.setVisibility(View.VISIBLE);
                showLoading("加载中...");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (tabIndex == 1) {
                            capturedBitmap = extractVideoThumbnail();
                            // A null frame only shows a toast; the preview stays hidden and the
                            // clip file remains.
                            if (capturedBitmap == null) {
                                ToastUtil2.show("拍摄失败，请稍后再试");
                            }
                            if (capturedBitmap != null) {
                                previewImage.setImageBitmap(capturedBitmap);
                                previewLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Method 0 marks a camera recording, as opposed to 1 for a picked
                            // file.
                            handleResult(videoPath, 0);
                        }
                    }
                }, recordType == TYPE_PHOTO ? 1600 : 2000);

            }
        });
    }

    /**
     * Posts the current elapsedTime to the ring before each sleep. With a 30 s limit it stops
     * after passing 30000 ms, at 30050. Clearing recording from onCaptureClick, onBackPressed or
     * selectTab ends it sooner.
     */
    public Runnable videoTask = new Runnable() {
        @Override
        public void run() {
            prepareRecording();
            try {
                cameraView.setSavePath(videoPath);
                cameraView.startRecord(0);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressView.setSelected(true);
                        closeButton.setVisibility(View.GONE);
                        progressView.setVisibility(View.VISIBLE);
                    }
                });

                while (elapsedTime <= maxDuration * 1000 && recording) {
                    if (!paused && !pausedInBackground) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressView.setProcess((int) elapsedTime);
                            }
                        });
                        Thread.sleep(progressStep);
                        elapsedTime += progressStep;
                    }
                }
                recording = false;
                cameraView.stopRecord();
                // Only tab 0 goes on; if selectTab moved to the photo tab meanwhile, nothing is
                // shown.
                if (tabIndex == 0) {
                    // For example, with auth's 3 s minimum, a back press at 2500 ms shows the
                    // minimum-time toast and returns without handing on the clip.
                    if (elapsedTime < minDuration * 1000) {
                        runOnUiThread(new Runnable() {
                            @SuppressLint("StringFormatMatches")
                            @Override
                            public void run() {
                                ToastUtil2.show(String.format(getString(R.string.record_tips), minDuration));
                            }
                        });
                        return;
                    }
                    showCaptureResult();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Switching tabs stops any running take by clearing recording and forgets the clip path. The
     * ring is reset only if it had progress.
     */
    private void selectTab(int position) {
        recording = false;
        videoPath = "";

        if (progressView != null && progressView.getProcess() > 0) {
            progressView.setSelected(false);
            progressView.setProcess(0);
            progressView.setVisibility(View.GONE);
        }
        closeButton.setVisibility(View.VISIBLE);

        tabIndex = position;

        if (pageViews != null) {
            for (int i = 0; i < pageViews.size(); i++) {
                View view = pageViews.get(i);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                ImageView ivPoint = view.findViewById(R.id.iv_point);

                if (position == i) {
                    tvTitle.setTextSize(14f);
                    ivPoint.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setTextSize(12f);
                    ivPoint.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The photo button appears only on tab 1 and the ring only on tab 0, so exactly one
        // capture control is visible.
        takePhotoButton.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        progressView.setVisibility(tabIndex != 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Used for TYPE_BOTH: it moves the pager to the matching tab and opens the picker for one
     * video or up to nine images.
     */
    private void showChooseDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        dialog.addSheetItem("视频", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                chooserPager.setCurrentItem(0);

                MediaSelectorUtil.selectVideo(VideoRecordActivity.this, 1, false);
            }
        });
        dialog.addSheetItem("图片", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                chooserPager.setCurrentItem(1);

                MediaSelectorUtil.selectImg(VideoRecordActivity.this, 9, false, mediaList);
            }
        });

        dialog.show();
    }

    /**
     * Has three outcomes. When idle, it starts the task for the current tab. While recording and
     * not paused, it stops only above the minimum; the test is strict, so exactly 5000 ms with a 5
     * s minimum still shows the toast. When paused, it resumes.
     */
    private void onCaptureClick() {
        if (!recording) {
            executor.execute(tabIndex == 0 ? videoTask : burstTask);
        } else if (!paused) {
            if (elapsedTime > minDuration * 1000) {
                // The worker loop sees the cleared flag, leaves, and runs its own after-stop
                // steps.
                recording = false;
                cameraView.stopRecord();
            } else {
                ToastUtil2.show(String.format("录制时间最短%s秒哟", minDuration));
            }
        } else {
            cameraView.resumeRecord(false);
            paused = false;
        }
    }

    /**
     * Empty paths are ignored. The path goes to a screen chosen by jumpTag, with method 0 for
     * camera takes and 1 for picked files. An unknown tag just finishes.
     */
    private void handleResult(String path, int method) {
        if (TextUtils.isEmpty(path)) return;

        switch (jumpTag) {
            case TAG_ADD_VIDEO:
                addVideoMedia(path);
                break;
            case TAG_VIDEO_AUTH:    // 视频认证
                IntentLauncher.openVideoAuthPlayWithAuth(this, path, nameAuth);
                break;
            case TAG_IMAGE_VIDEO:
                IntentLauncher.openImageVideo(this, path, method);
                break;
        }
        finish();
    }

    /**
     * 获取视频的第一帧图片
     *
     * @return 视频第一帧图片
     */
    public Bitmap extractVideoThumbnail() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Log.d("wwwwdd", "getLocalVideoThumbnail: " + videoPath);
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 保存拍摄的照片
     *
     * @return 返回图片存储的路径，写入失败时返回 null
     */
    public String saveCapturedPicture() {
        String fileName = Constants.getBaseFolder() + "pic/";
        File pictureFile = new File(fileName);
        // mkdir creates only this last folder, so the base folder must already exist.
        if (!pictureFile.exists()) {
            pictureFile.mkdir();
        }
        String name = System.currentTimeMillis() + ".jpg";
        File file = new File(pictureFile, name);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            //文件存储
            capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            deleteTempVideo();
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        //保存图片到系统媒体库
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        //刷新相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        sendBroadcast(intent);
        capturedBitmap = null;
        return fileName + name;
    }

    /**
     * Sets the titles and the starting tab: video only uses tab 0, photo only uses tab 1, and both
     * leave tabIndex at 0 with two titles.
     */
    public void setupTypes(int type) {
        recordType = type;
        switch (type) {
            case TYPE_VIDEO:
                titles.add("视频");
                tabIndex = 0;
                break;
            case TYPE_PHOTO:
                titles.add("拍照");
                tabIndex = 1;
                break;
            default:
                titles.add("视频");
                titles.add("拍照");
        }
    }

    /**
     * requestWindowFeature has to come before setContentView. The executor and sensor are set up
     * before initViews, because capture clicks and focus requests depend on them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_recorde);
        executor = Executors.newSingleThreadExecutor();
        orientationHelper = SensorController.getInstance();
        orientationHelper.start(this);
        initViews();
    }

    /**
     * Posts to the UI thread so the toast works whatever thread reports the filter change.
     */
    @Override
    public void onFilterChanged(MagicFilterType type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == MagicFilterType.NONE) {
                    Toast.makeText(VideoRecordActivity.this,
                            "当前没有设置滤镜--" + String.valueOf(type), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VideoRecordActivity.this,
                            "当前滤镜切换为--" + String.valueOf(type), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Triggered by the orientation sensor; camera id 1 is skipped. Otherwise it focuses at the
     * screen centre, for example (540, 960) on a 1080×1920 screen.
     */
    @Override
    public void onRequestFocus() {
        if (cameraView.getCameraId() == 1) {
            return;
        }
        Point point = new Point(ScreenUtil.screenWidth / 2, ScreenUtil.screenHeight / 2);
        cameraView.focusAt(point, autoFocusCallback);
    }

    /**
     * Cancelled or empty results are ignored. The image picker finishes with code 100 for a
     * non-empty list; the video picker hands the first item's path to handleResult as method 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case MediaSelectorUtil.REQUEST_CODE:
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList != null && !mediaList.isEmpty()) {
                        finishWithResult(100);
                    }
                    break;
                case MediaSelectorUtil.REQUEST_CODE_VIDEO:
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList != null && !mediaList.isEmpty() && mediaList.get(0) != null && !TextUtils.isEmpty(mediaList.get(0).getPath())) {
                        handleResult(mediaList.get(0).getPath(), 1);
                    }
                    break;
            }
        }
    }

    /**
     * While recording, the first back press only clears the flag, which ends the capture loop; a
     * later press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (recording) {
            recording = false;
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_camera_switch) {    //切换摄像头
            if (recording)
                return;
            cameraView.switchCamera();
            if (cameraView.getCameraId() == 1) {
                cameraView.setBeautyLevel(5);
            } else {
                cameraView.setBeautyLevel(0);
            }
        } else if (viewId == R.id.mCapture) {
            onCaptureClick();
        } else if (viewId == R.id.btn_camera_beauty) {    // 从相册选择
            if (recording)
                return;
            if (recordType == TYPE_VIDEO) {
                MediaSelectorUtil.selectVideo(this, 1, false);
            } else if (recordType == TYPE_PHOTO) {
                MediaSelectorUtil.selectImg(this, 9, false, mediaList);
            } else {
                showChooseDialog();
            }
        } else if (viewId == R.id.btn_camera_filter) {
            filterPanel.show(actionLayout);
        } else if (viewId == R.id.take_photo) {
            onCaptureClick();
        } else if (viewId == R.id.btn_close) {
            releaseCamera();
            finish();
        } else if (viewId == R.id.btn_cancel) {
            if (capturedBitmap != null) {
                capturedBitmap = null;
            }
            deleteTempVideo();
            previewLayout.setVisibility(View.GONE);
        } else if (viewId == R.id.btn_confirm) {
            if (capturedBitmap != null) {
                String fileName = saveCapturedPicture();
                if (!TextUtils.isEmpty(fileName)) {
                    compressImage(fileName);
                }
                previewLayout.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.iv_head) {
            IntentLauncher.openEditInfo(this);
            finish();
        }
    }


    /**
     * shutdownNow interrupts a sleeping capture task, and that task's catch block swallows the
     * interrupt.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseCamera();
        executor.shutdownNow();
    }


    /**
     * Called by the filter panel: it marks the chosen row and applies that row's filter to the
     * camera.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter != null && adapter instanceof FiltersAdapter) {
            FiltersAdapter ad = (FiltersAdapter) adapter;
            ad.setSelectPosition(position);
            FilterItem item = ad.getItem(position);
            if (item != null && cameraView != null) {
                cameraView.setFilterType(item.filterType);
            }
        }
    }

    /**
     * The back key first closes the photo preview and is ignored during a take. Otherwise it
     * releases the camera and finishes, then still passes the key to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (previewLayout != null && previewLayout.getVisibility() == View.VISIBLE) {
                previewLayout.setVisibility(View.GONE);
                return true;
            }
            if (recording) {
                return true;
            }
            releaseCamera();
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses only an active take that the user has not paused, and marks it so the loops hold
     * elapsedTime until onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (recording && !paused) {
            cameraView.pauseRecord(true);
            pausedInBackground = true;
        }
        cameraView.onPause();
    }

    /**
     * The camera resumes first, then the recording that onPause paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        cameraView.onResume();
        if (recording && pausedInBackground) {
            cameraView.resumeRecord(true);
            pausedInBackground = false;
        }
    }

    /**
     * Every event goes to cameraView, and camera id 1 gets no tap-to-focus. On ACTION_UP the raw
     * point is rotated and scaled into preview coordinates. On 1080×1920, a tap at (270, 480)
     * gives finalX = 1080·480/1920 = 270 and finalY = 1920·(1080−270)/1080 = 1440, while the focus
     * ring is drawn at the raw tap point.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        cameraView.handleTouchEvent(event);
        if (cameraView.getCameraId() == 1) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                float x = event.getRawX();
                float y = event.getRawY();
                // 将屏幕坐标转换为相机预览坐标
                float finalX = ((ScreenUtil.screenWidth * y) / ScreenUtil.screenHeight);
                float finalY = ((ScreenUtil.screenHeight * (ScreenUtil.screenWidth - x)) / ScreenUtil.screenWidth);
                Point point = new Point((int) finalX, (int) finalY);
                cameraView.focusAt(point, autoFocusCallback);
                focusView.startFocus(new Point((int) x, (int) y));
                break;
        }
        return true;
    }

    /**
     * Shared by tap focus and sensor focus, so both update the same focus ring with the outcome.
     */
    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Log.e("hero", "----onAutoFocus====" + success);
            if (success) {
                focusView.onFocusSuccess();
            } else {
                focusView.onFocusFailed();
            }
        }
    };
}
