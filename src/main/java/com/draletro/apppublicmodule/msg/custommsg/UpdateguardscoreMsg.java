/*
 * Message object for the updateguardscore tag that pairs a user id with an integer guard score,
 * and prints both for logging.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class UpdateguardscoreMsg extends BaseCustomMsg {
    public UpdateguardscoreMsg(){
        super("updateguardscore");
    }
    @SerializedName("userid")
    public String userid;
    @SerializedName("guardscore")
    public int guardscore;
    @Override
    public String toString() {
        // Prints only the two own fields; nothing inherited from BaseCustomMsg appears in the
        // output.
        return "UpdateguardscoreMsg{" +
                "userid='" + userid + '\'' +
                ", guardscore=" + guardscore +'}';
    }

}
