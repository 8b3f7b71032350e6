/*
 * Message object for the UPDATE_SESSION_DATA tag that carries a list of user id strings under
 * targetUsers.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 更新session群人员关系,targetUsers为人员id list
 */
public class UpdateSessionDataMsg extends BaseCustomMsg{
    public UpdateSessionDataMsg(){
        super("UPDATE_SESSION_DATA");
    }
    @SerializedName("targetUsers")
    public List<String> targetUsers;

}
