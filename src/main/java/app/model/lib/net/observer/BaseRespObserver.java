/*
 * onSuccess is overridden to do nothing, so a subclass that keeps it ignores the data.
 */
package app.model.lib.net.observer;

import app.data.source.net.observer.ResultObserver;

/**
 * Same as ResultObserver: onSuccess(T) with the data, onError(String) with the message.
 */
public abstract class BaseRespObserver<T> extends ResultObserver<T> {

    @Override
    public void onSuccess(T t) {
    }
}
