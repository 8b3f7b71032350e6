/*
 * Picks one of four badge drawables for a gift count.
 */
package core.base.app.gift.level;

import com.draletro.apppublicmodule.R;

/**
 * The effect level of a gift count, as its badge: 1-9, 10-99, 100-999, 1000 and more.
 */
public class LevelResolver {

    public static int levelDrawable(int num) {
        if (num >= 1000) {
            return R.drawable.ic_gift_level_4;
        }
        if (num >= 100) {
            return R.drawable.ic_gift_level_3;
        }
        // Anything below 10, zero and negatives included, gets the first badge.
        return num >= 10 ? R.drawable.ic_gift_level_2 : R.drawable.ic_gift_level_1;
    }
}
