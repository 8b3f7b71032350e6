/*
 * Plain data that is not Serializable; price and type are whole numbers, 0 until set.
 */
package core.model.data.entity.gift.combo;

/**
 * One gift sent in a row of combos: what it is, who it is from (hint) and what it costs.
 */
public class GiftInfo {
    public String id;
    public String name;
    public String hint;
    public String imageUrl;
    public String iconUrl;
    public int price;
    public int type;
}
