package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

/**
 * 进入房间 打印场景 消息
 */
public class SceneMsg extends BaseCustomMsg {

    @c_2("scene")
    public String scene;

    /**
     * Type tag ENTER_SCENE. scene stays a raw string, not a SceneEnum.
     */
    public SceneMsg() {
        super("ENTER_SCENE");
    }
}
