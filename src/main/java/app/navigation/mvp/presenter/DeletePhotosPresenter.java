/*
 * Holds a view set later through attachView; deletePhotos sends the JSON as is through
 * UserApi.setAlbumPhotos and hands the resulting album, or the error text, to that view.
 */
package app.navigation.mvp.presenter;

import app.data.source.api.UserApi;
import app.data.source.net.observer.ResultObserver;
import app.navigation.mvp.view.DeletePhotosView;
import model.data.entity.DeleteResult;

/**
 * Sends album deletions and reports the album that remains.
 */
public class DeletePhotosPresenter {

    private DeletePhotosView view;

    public void attachView(DeletePhotosView view) {
        this.view = view;
    }

    /**
     * requestsJson: a JSON list of DeletePhotoRequest.
     */
    public void deletePhotos(String requestsJson) {
        UserApi.setAlbumPhotos(requestsJson).subscribe(new ResultObserver<DeleteResult>() {
            @Override
            public void onSuccess(DeleteResult deleteResult) {
                // While the view is null, as before attachView, a result is dropped rather than
                // causing a crash; errors follow the same rule.
                if (view != null) {
                    view.onDeleteSuccess(deleteResult);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.onDeleteError(msg);
                }
            }
        });
    }
}
