/*
 * Runs the two steps of a password reset through UserApi: sendCode asks the server for a code, and
 * resetPassword submits the phone, code and new password. Each success calls its own view
 * callback, and any failure shows the server's message through onTipMsg(String).
 */
package app.common.feature.mvp.presenter;

import app.common.feature.mvp.view.ResetPwdView;
import app.data.source.api.UserApi;
import app.data.source.net.observer.ResultObserver;
import app.model.lib.net.observer.BaseResponse;

/**
 * Sends the reset code and sets the new password with it.
 */
public class ResetPwdPresenter {

    private final ResetPwdView view;

    public ResetPwdPresenter(ResetPwdView view) {
        this.view = view;
    }

    public void sendCode(String phone) {
        UserApi.sendVerifyCode(2, phone).subscribe(new ResultObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                view.onCodeSent();
            }

            @Override
            public void onError(String msg) {
                view.onTipMsg(msg);
            }
        });
    }

    public void resetPassword(String phone, String code, String newPwd) {
        // Nothing is checked locally, so an empty code or password goes to the server, whose error
        // reaches onTipMsg.
        UserApi.resetPassword(phone, code, newPwd).subscribe(new ResultObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                view.onResetSuccess();
            }

            @Override
            public void onError(String msg) {
                view.onTipMsg(msg);
            }
        });
    }
}
