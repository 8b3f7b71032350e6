package app.navigation.mvp.view;

import app.common.feature.mvp.view.ResetPwdView;

/**
 * The password change screen: the same answers as a reset.
 */
public interface UpdatePwdView extends ResetPwdView {
}
