/*
 * onNext forwards every item unchanged to onSafeNext, so subclasses implement onSafeNext; error
 * handling stays with ApiSubscriber.
 */
package com.model.lib.net.observer;

import app.api.subscriber.ApiSubscriber;

/**
 * Takes a stream of API replies: onSafeNext(T) for each, onError(String) with the message to show.
 */
public abstract class BaseRespSubscriber<T> extends ApiSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSafeNext(t);
    }

    public abstract void onSafeNext(T t);
}
