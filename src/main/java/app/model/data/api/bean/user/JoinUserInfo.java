/*
 * Serializable record filled from the server; type decides which of the two level ids the join
 * notice uses.
 */
package app.model.data.api.bean.user;

import java.io.Serializable;

/**
 * Who joined a room: the name and the level ids shown in the notice; type 1 shows the wealth
 * level, else the charm level.
 */
public class JoinUserInfo implements Serializable {
    public String nickname;
    public int type;
    public String wealthId;
    public String charmId;
}
