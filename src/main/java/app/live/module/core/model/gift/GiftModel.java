/*
 * A plain mutable field holder with no methods, not Serializable; its GiftReward comes from the
 * model library.
 */
package app.live.module.core.model.gift;

import com.rabbit.modellib.data.model.gift.GiftReward;

public class GiftModel {
    public String userId;
    public String nickname;
    public String avatar;
    public String toNickname;
    public int number;
    public int multiAmount;
    public String src;
    public String to;
    public String id;
    public String name;
    public GiftReward reward;
    public long time;
    public int animType;
    public String giftType;
}
