/*
 * Fetches a red packet's detail through UserRepository and routes the outcome to the view: the
 * detail goes to showDetail and a failure message to onTipMsg. Each subscription is kept in a
 * CompositeDisposable so that detachView can cancel pending requests.
 */
package app.common.feature.mvp.presenter;

import app.common.feature.mvp.view.RedPacketDetailView;
import app.data.source.local.entity.RedPacketDetail;
import app.data.source.net.observer.ResultObserver;
import app.data.source.repository.UserRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads a red packet's detail; after detachView() no answer reaches the view.
 */
public class RedPacketDetailPresenter {

    private RedPacketDetailView view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public RedPacketDetailPresenter(RedPacketDetailView view) {
        this.view = view;
    }

    public void loadDetail(String redpacketId) {
        UserRepository.fetchRedPacketDetail(redpacketId).subscribe(new ResultObserver<RedPacketDetail>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the request here lets detachView dispose it before its result
                // arrives.
                disposables.add(d);
            }

            @Override
            public void onSuccess(RedPacketDetail detail) {
                view.showDetail(detail);
            }

            @Override
            public void onError(String msg) {
                view.onTipMsg(msg);
            }
        });
    }

    public void detachView() {
        // Disposing before dropping the view keeps a late answer from calling into a null view.
        disposables.clear();
        view = null;
    }
}
