/*
 * Generic envelope; the caller picks the type of data through T.
 */
package app.model.lib.net.observer;

/**
 * The reply shape of the app's API: {"code":0,"msg":"","data":...}.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
