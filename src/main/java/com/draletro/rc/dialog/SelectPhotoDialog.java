/*
 * Full-width bottom sheet with two rows, album and cancel. Album reports RESULT_ALBUM to the base
 * class's result listener and closes. Cancel only closes, so in that case the listener is never
 * called.
 */
package com.draletro.rc.dialog;

import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.draletro.baselibs.base.BaseDialogFragment;
import com.draletro.rc.R;

import lib.base.common.utils.ScreenUtil;

public class SelectPhotoDialog extends BaseDialogFragment {

    /**
     * The only code this dialog sends.
     */
    public static final int RESULT_ALBUM = 1;

    @Override
    public int getLayoutID() {
        return R.layout.select_photo_dialog;
    }

    @Override
    public void init() {}

    @OnClick({R.id.rl_dialog_album, R.id.rl_dialog_cancel})
    public void click(View view) {
        // Only the two ids in @OnClick are bound to this method, so other ids never reach the
        // switch.
        switch (view.getId()) {
            case R.id.rl_dialog_album: {
                if (resultListener != null) {
                    resultListener.onResult(RESULT_ALBUM, null);
                }
                dismiss();
                break;
            }
            case R.id.rl_dialog_cancel: {
                dismiss();
                break;
            }
        }
    }


    @Override
    public int getDialogWidth() {
        return ScreenUtil.screenWidth;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
