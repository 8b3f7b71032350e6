/*
 * Callbacks of the photo deletion screen; DeletePhotosPresenter calls onDeleteSuccess with the
 * remaining album and onDeleteError with the message.
 */
package app.navigation.mvp.view;

import model.data.entity.DeleteResult;

public interface DeletePhotosView {
    void onSaveError(String msg);

    void onDeleteSuccess(DeleteResult deleteResult);

    void onPhotoListError(String msg);

    void onDeleteError(String msg);

    void onTipMsg(int resId);

    void onTipMsg(String msg);
}
