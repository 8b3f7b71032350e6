/*
 * Plain Serializable holder of three strings; unset fields stay null.
 */
package com.model.lib.data.model.live;

import java.io.Serializable;

/**
 * A seat of a live room and who sits in it.
 */
public class SeatInfo implements Serializable {
    public String userid;
    public String nickname;
    public String avatar;
}
