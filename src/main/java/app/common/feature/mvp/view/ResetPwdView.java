/*
 * Callbacks the reset-password screen implements for ResetPwdPresenter's two steps.
 */
package app.common.feature.mvp.view;

public interface ResetPwdView {

    void onCodeSent();

    void onResetSuccess();

    void onTipMsg(String msg);

    void onTipMsg(int strResId);
}
