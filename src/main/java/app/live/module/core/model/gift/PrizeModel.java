/*
 * A field holder with two strings and a GiftReward; it has no methods.
 */
package app.live.module.core.model.gift;

import com.rabbit.modellib.data.model.gift.GiftReward;

public class PrizeModel {
    public String forward;
    public String from;
    public GiftReward reward;
}
