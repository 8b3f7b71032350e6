/*
 * Stand-in for the install-attribution SDK's error (OpenInstall): shouldRetry() tells whether
 * the query should be retried.
 */
package com.fm.openinstall.model;

public class Error {

    public boolean shouldRetry() {
        return false;
    }
}
