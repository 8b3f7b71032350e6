package com.model.lib.net.observer;

import com.model.lib.net.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Takes a stream of API replies: onSafeNext(T) for each, onError(String) with the message to show.
 */
public abstract class BaseRespSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSafeNext(t);
    }

    @Override
    public void onError(Throwable t) {
        onError(ErrorUtils.parseError(t));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(String message);

    public abstract void onSafeNext(T t);
}
