package com.draletro.baselibs.web;

import android.app.Activity;

import java.io.Serializable;

/**
 * What a browser screen does on back instead of going back in its page history.
 */
public interface GoBackCustomAction extends Serializable {
    void goBack(Activity activity);
}
