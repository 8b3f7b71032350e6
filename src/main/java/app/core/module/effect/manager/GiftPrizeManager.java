/*
 * A single shared instance that shows a prize's from text as a toast. Null prizes and empty text
 * are skipped, and prizes are neither queued nor kept.
 */
package app.core.module.effect.manager;

import android.text.TextUtils;

import app.live.module.core.model.gift.PrizeModel;
import lib.base.common.util.ToastUtil;

/**
 * Announces gift prizes: each prize's text is shown to the user.
 */
public class GiftPrizeManager {

    private static final GiftPrizeManager INSTANCE = new GiftPrizeManager();

    public static GiftPrizeManager getInstance() {
        return INSTANCE;
    }

    public void addPrize(PrizeModel prize) {
        if (prize != null && !TextUtils.isEmpty(prize.from)) {
            ToastUtil.showText(prize.from);
        }
    }
}
