/*
 * Adds no behaviour: every step comes from ResetPwdPresenter, which receives this screen's view
 * through the constructor.
 */
package app.navigation.mvp.presenter;

import app.common.feature.mvp.presenter.ResetPwdPresenter;
import app.navigation.mvp.view.UpdatePwdView;

/**
 * Sends the code and changes the password with it, as a reset does.
 */
public class UpdatePwdPresenter extends ResetPwdPresenter {

    public UpdatePwdPresenter(UpdatePwdView view) {
        super(view);
    }
}
