/*
 * Base class for the custom message bodies: each subclass fixes or receives a cmd string, adds its
 * own Gson-named fields, and is turned into JSON by toJson.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseCustomMsg implements Serializable {
    public static final int DEFAULT_TYPE = 100;
    public static final String TYPE = "type";
    public static final String INFO = "info";
    @SerializedName("cmd")
    public String cmd;

    public BaseCustomMsg(String cmd) {
        this.cmd = cmd;
    }

    public String toJson() {
        // chatroom_top is serialized on its own, and every other command is wrapped, so a
        // refresh_party body becomes {"type":100,"info":{"cmd":"refresh_party","roomid":...}}.
        // Gson leaves null fields out.
        if("chatroom_top".equals(cmd)) {
            Gson gson = new Gson();
            return gson.toJson(this);
        }
        Map<String, Object> map = new HashMap<>();
        map.put(TYPE, DEFAULT_TYPE);
        map.put(INFO, this);
        Gson gson = new Gson();
        return gson.toJson(map);
    }
}
