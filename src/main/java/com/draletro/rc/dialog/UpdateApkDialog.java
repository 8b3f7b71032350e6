/*
 * A dialog fragment that reads everything from the VersionInfo set through setVersionInfo.
 * onCreateView reads that object at once, so it must be set before the dialog is shown. A force
 * value of 1 hides the later button and makes the dialog not cancelable, so the update button is
 * then the only way out. Both buttons lead to onClick.
 */
package com.draletro.rc.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.draletro.rc.R;

import model.data.entity.VersionInfo;

/**
 * Tells of a newer version: its number and notes; "update" opens the download address, "later"
 * closes (not offered when the update is forced).
 */
public class UpdateApkDialog extends DialogFragment implements View.OnClickListener {

    private VersionInfo versionInfo;

    /**
     * Returns this so a caller can chain it with show.
     */
    public UpdateApkDialog setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_apk, container, false);
        TextView tvVersion = view.findViewById(R.id.tv_update_version);
        TextView tvContent = view.findViewById(R.id.tv_update_content);
        View btnLater = view.findViewById(R.id.btn_update_later);
        tvVersion.setText(getString(R.string.format_new_version, versionInfo.version));
        tvContent.setText(versionInfo.content);
        // Any force other than 1, such as 0 or 2, counts as optional: the later button shows and
        // the dialog can be cancelled.
        btnLater.setVisibility(versionInfo.force == 1 ? View.GONE : View.VISIBLE);
        setCancelable(versionInfo.force != 1);
        btnLater.setOnClickListener(this);
        view.findViewById(R.id.btn_update_now).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // A null or empty url starts nothing, so the tap only dismisses the dialog, or does
        // nothing when forced.
        if (v.getId() == R.id.btn_update_now && !TextUtils.isEmpty(versionInfo.url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.url)));
        }
        // A forced dialog stays open after either button, so the user can tap update again after
        // returning.
        if (versionInfo.force != 1) {
            dismiss();
        }
    }
}
