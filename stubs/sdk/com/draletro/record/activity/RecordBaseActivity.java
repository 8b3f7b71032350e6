/*
 * Stand-in for the camera/record library's base screen (a device library: GPU camera and encoder,
 * not served by any registry): an AppCompat activity with a loading indicator.
 */
package com.draletro.record.activity;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class RecordBaseActivity extends AppCompatActivity {

    private ProgressDialog loading;

    public void showLoading(String message) {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.setMessage(message);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
