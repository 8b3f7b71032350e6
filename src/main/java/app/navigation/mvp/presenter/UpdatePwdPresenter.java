package app.navigation.mvp.presenter;

import app.navigation.mvp.view.UpdatePwdView;
import app.data.source.api.UserApi;
import app.data.source.net.observer.ResultObserver;
import app.model.lib.net.observer.BaseResponse;

/**
 * Sends the code and changes the password with it.
 */
public class UpdatePwdPresenter {

    private final UpdatePwdView view;

    public UpdatePwdPresenter(UpdatePwdView view) {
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
