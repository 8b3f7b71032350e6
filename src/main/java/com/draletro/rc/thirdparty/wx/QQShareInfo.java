/*
 * Holds a serializable QQ share request made of a type taken from QQShareType, the text or image
 * content, and the qzone flag. The constructor sets all three, and the setters can change them
 * later.
 */
package com.draletro.rc.thirdparty.wx;

import java.io.Serializable;

public class QQShareInfo implements Serializable {
    public interface QQShareType {
        int TEXT = 0;
        int IMAGE = 1;
    }

    public QQShareInfo(int type, String content, boolean isQzone) {
        this.type = type;
        this.content = content;
        this.qzone = isQzone;
    }

    /**
     * The constructor always overwrites this IMAGE default, because field initializers run before
     * its body.
     */
    private int type = QQShareType.IMAGE; //0 文本 1 图片

    private String content;

    private boolean qzone;

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public boolean isQzone() {
        return qzone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQzone(boolean qzone) {
        this.qzone = qzone;
    }

    public void setType(int type) {
        this.type = type;
    }
}
