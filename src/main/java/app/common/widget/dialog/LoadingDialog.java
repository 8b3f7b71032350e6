/*
 * Adds a constructor that sets the message from a string resource; the one-argument form leaves
 * the message empty.
 */
package app.common.widget.dialog;

import android.content.Context;

import app.base.widget.loading.LoadingDialog2;

/**
 * The loading spinner with a message under it.
 */
public class LoadingDialog extends LoadingDialog2 {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int messageRes) {
        super(context);
        messageView.setText(messageRes);
    }
}
