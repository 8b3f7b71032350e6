/*
 * Stand-in for the face-verification SDK and the app's wrapper around it (a device SDK: camera
 * capture and liveness, compared with the uploaded photo). No such engine runs here, so a
 * verification does not pass unless a test says otherwise with setPassForTest.
 */
package core.base.app.face.verify;

import android.os.Handler;
import android.os.Looper;

import app.common.widget.dialog.LoadingDialog;
import cn.draletro.rc.module.face.RealVerifyAct;

public class FaceVerifyHelper {

    private static boolean pass;

    private final RealVerifyAct activity;

    private LoadingDialog loadingDialog;

    private FaceVerifyHelper(RealVerifyAct activity) {
        this.activity = activity;
    }

    public static FaceVerifyHelper create(RealVerifyAct activity) {
        return new FaceVerifyHelper(activity);
    }

    public static void setPassForTest(boolean value) {
        pass = value;
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * Runs a verification and reports its outcome to the screen on the main thread.
     */
    public void startVerify() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            activity.showVerifyResult(pass);
        });
    }
}
