/*
 * Asks the user to turn on notifications. The open button calls
 * NotificationUtil.openNotificationSettings, keeps its return value as the result and closes.
 * onDismiss then passes that code to the result listener. If the dialog closed any other way, it
 * passes RESULT_NOT_OPENED instead.
 */
package com.draletro.rc.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.draletro.baselibs.base.BaseDialogFragment;
import com.draletro.rc.R;

import lib.base.common.utils.NotificationUtil;

public class NotifyPermissionDialog extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.btn_open)
    public Button btn_open;
    // 默认是取消
    private int resultCode = NotificationUtil.RESULT_NOT_OPENED;

    @Override
    public int getLayoutID() {
        return R.layout.dialog_notify_permission;
    }

    @Override
    public void init() {
        btn_open.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no attached activity the click does nothing and the dialog stays open.
        if (getActivity() == null) return;
        // resultCode is set before dismiss(), because onDismiss reads it.
        resultCode = NotificationUtil.openNotificationSettings(getActivity());
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (resultListener!=null) {
            resultListener.onResult(resultCode,null);
        }
        super.onDismiss(dialog);
    }

    @Override
    public boolean cancelOutside() {
        return false;
    }
}
