/*
 * Unchecked exception; code keeps the reply's non-zero code, and getMessage answers the server's
 * message.
 */
package com.rabbit.modellib.net;

/**
 * A reply whose code is not 0, with the server's message.
 */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
