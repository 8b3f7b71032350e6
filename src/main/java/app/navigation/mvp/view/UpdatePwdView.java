package app.navigation.mvp.view;

public interface UpdatePwdView {

    void onCodeSent();

    void onResetSuccess();

    void onTipMsg(String msg);

    void onTipMsg(int strResId);
}
