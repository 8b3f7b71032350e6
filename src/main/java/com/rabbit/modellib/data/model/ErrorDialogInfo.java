/*
 * button keeps the server's order and stays null when the reply lacks the button key.
 */
package com.rabbit.modellib.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * A popup that the server defines: a top image or an avatar, a title, a text and its buttons.
 */
public class ErrorDialogInfo implements Serializable {
    public String bgimg_url;
    public String avatar;
    public String title;
    public String content;
    public List<ButtonInfo> button;
}
