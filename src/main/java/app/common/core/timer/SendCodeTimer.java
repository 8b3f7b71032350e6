/*
 * Drives a send-code button as a CountDownTimer: each tick disables the TextView and shows the
 * remaining seconds, and finishing re-enables it and restores the label. The countdown runs only
 * after start() is called.
 */
package app.common.core.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import cn.draletro.rc.R;

/**
 * Counts down on the send-code button, which stays disabled until the end.
 */
public class SendCodeTimer extends CountDownTimer {

    private final Context context;

    private final TextView textView;

    public SendCodeTimer(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Shows whole seconds by integer division: 59 400 ms left shows 59.
        textView.setText(context.getString(R.string.format_send_code_count_down, millisUntilFinished / 1000));
    }

    /**
     * Also called to stop the countdown early.
     */
    @Override
    public void onFinish() {
        cancel();
        textView.setEnabled(true);
        textView.setText(R.string.send_code);
    }
}
