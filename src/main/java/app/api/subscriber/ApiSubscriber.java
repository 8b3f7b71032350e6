/*
 * Adapts a Reactive Streams subscriber for API calls: onNext and onComplete do nothing unless
 * overridden, and every failure reaches the abstract onError(String) as a display message.
 */
package app.api.subscriber;

import app.data.source.net.ApiErrorUtil;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Takes an API reply as a stream: onNext(T) with its data, onError(String) with the message to show.
 */
public abstract class ApiSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiErrorUtil.getMessage(e));
    }

    public abstract void onError(String reason);

    @Override
    public void onComplete() {
    }
}
