/*
 * A base observer for API Singles: subclasses implement onSuccess and the String onError. The
 * Throwable onError is already turned into a message through ApiErrorUtil.
 */
package app.data.source.net.observer;

import app.data.source.net.ApiErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Takes an API reply: onSuccess(T) with its data, onError(String) with the message to show.
 */
public abstract class ResultObserver<T> implements SingleObserver<T> {

    /**
     * Ignores the Disposable, so a subclass that needs to cancel must override this.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiErrorUtil.getMessage(e));
    }

    public abstract void onError(String msg);
}
