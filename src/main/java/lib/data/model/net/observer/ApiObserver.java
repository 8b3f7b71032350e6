package lib.data.model.net.observer;

import app.data.source.net.observer.ResultObserver;

/**
 * Takes an API reply: onSuccess(T) with its data, onError(String) with the message to show.
 */
public abstract class ApiObserver<T> extends ResultObserver<T> {
}
