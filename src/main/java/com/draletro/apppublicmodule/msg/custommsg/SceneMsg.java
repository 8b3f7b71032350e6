/*
 * Message with type "ENTER_SCENE" carrying a scene string, which SceneEnum.getEnum can map to a
 * constant.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 进入房间 打印场景 消息
 */
public class SceneMsg extends BaseCustomMsg {

    @SerializedName("scene")
    public String scene;

    public SceneMsg() {
        super("ENTER_SCENE");
    }
}
