/*
 * About screen that shows a version label and checks for a newer version. Tapping the update text
 * asks AboutPresenter to check. The presenter answers through onVersionChecked, which either opens
 * an update dialog or shows a no-update toast, or through onTipMsg.
 */
package com.draletro.rc.module.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import com.draletro.rc.dialog.UpdateApkDialog;

import common.utils.JsonUtils;
import app.common.base.util.ToastUtil2;
import app.navigation.mvp.view.AboutView;
import app.navigation.mvp.presenter.AboutPresenter;
import model.data.entity.VersionInfo;

/**
 * 关于我们Activity
 */
public class AboutActivity extends BaseActivity implements AboutView {
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;

    private AboutPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void init() {
        presenter = new AboutPresenter(this);
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.about_us);


        // The version shown is a fixed string formatted into the resource, not a value read from
        // the installed package.
        tvVersion.setText(getString(R.string.format_version_name, "2.0.9"));
    }

    @OnClick(R.id.tv_update)
    public void onViewClicked() {
        presenter.checkVersion();
    }

    @Override
    public void onVersionChecked(VersionInfo versionInfo) {
        // The update dialog opens only when three things hold: the result is non-null, it differs
        // from a freshly built VersionInfo according to JsonUtils.isEqual, and its upgrade value
        // is nonzero. Any other result, a null one included, shows the no-update toast.
        if (versionInfo != null && !JsonUtils.isEqual(new VersionInfo(), versionInfo) && versionInfo.realmGet$upgrade() != 0) {
            new UpdateApkDialog().setVersionInfo(versionInfo)
                    .show(getSupportFragmentManager(), null);
        } else {
            ToastUtil2.showToast(R.string.no_update);
        }
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.showToast(msg);
    }

    @Override
    public void onTipMsg(int resId) {
    }
}
