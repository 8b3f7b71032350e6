/*
 * Binds GlobalAnimView's annotated view fields in the Butter Knife style. The constructor looks up
 * each view by id under the source, checks its type, and assigns it to the matching field. unbind
 * nulls every field and refuses to run twice.
 */
package com.draletro.apppublicmodule.anim;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draletro.apppublicmodule.R;
import com.draletro.apppublicmodule.anim.gift.EffectGiftAnimView;
import com.draletro.apppublicmodule.anim.gift.GiftComboLayout;
import com.draletro.apppublicmodule.anim.gift.GiftCommonAnimView;
import com.draletro.baselibs.widget.MarqueeView;
import com.draletro.dmlib2.widget.DMSurfaceView;

public class GlobalAnimView_ViewBinding implements Unbinder {
    private GlobalAnimView target;

    @UiThread
    public GlobalAnimView_ViewBinding(GlobalAnimView target) {
        // The view is its own source, because it inflates its layout into itself.
        this(target, target);
    }

    @UiThread
    public GlobalAnimView_ViewBinding(GlobalAnimView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different class.
        // The quoted field name is used in that error message.
        target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.rl_gift_parent, "field 'parent'", RelativeLayout.class);
        target.effectGiftAnimView = Utils.findRequiredViewAsType(source, R.id.v_svga, "field 'effectGiftAnimView'", EffectGiftAnimView.class);
        target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'barrageView'", DMSurfaceView.class);
        target.v_combo = Utils.findRequiredViewAsType(source, R.id.v_combo, "field 'v_combo'", GiftComboLayout.class);
        target.v_common = Utils.findRequiredViewAsType(source, R.id.v_common, "field 'v_common'", GiftCommonAnimView.class);
        target.joinRoomAnimView = Utils.findRequiredViewAsType(source, R.id.joinAnimView, "field 'joinRoomAnimView'", JoinRoomAnimView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GlobalAnimView target = this.target;
        // The target is cleared below, so a second unbind fails here instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.marquee = null;
        target.parent = null;
        target.effectGiftAnimView = null;
        target.barrageView = null;
        target.v_combo = null;
        target.v_common = null;
        target.joinRoomAnimView = null;
    }
}
