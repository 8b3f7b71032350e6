/*
 * Test screen that feeds made-up gifts into the combo animation layout. Each of the seven buttons
 * goes through onClick to sendTestGift, which reads the button's own label as the gift count. It
 * builds a GiftInfo with fixed picture, name and hint values, the parsed count as price and a
 * fresh id, and passes it to vGift.addGift.
 */
package com.draletro.apppublicmodule.dialog.gift;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.apppublicmodule.R;
import com.draletro.apppublicmodule.anim.gift.GiftComboLayout;
import com.draletro.baselibs.base.BaseActivity;

import core.model.data.entity.gift.combo.GiftInfo;

/**
 * description ：礼物特效测试界面
 */
public class GiftAnimTestActivity extends BaseActivity {

    @BindView(R.id.v_gift)
    public GiftComboLayout vGift;

    @BindView(R.id.et_num)
    public EditText etNum;

    @Override
    public int getContentViewId() {
        return R.layout.activity_gift_anim_test;
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {
    }

    @Override
    @OnClick({R.id.btn_1, R.id.btn_30, R.id.btn_188, R.id.btn_520, R.id.btn_1314, R.id.btn_3344, R.id.btn_9999})
    public void onClick(View v){
        sendTestGift((Button) v);
    }

    private void sendTestGift(Button v) {
        String txt = v.getText().toString();
        // Empty button text falls back to "1", so a blank button sends price 1. A label such as
        // "520" becomes price 520. Text that isn't an integer makes parseInt throw
        // NumberFormatException.
        int num = Integer.parseInt(TextUtils.isEmpty(txt) ? "1" : txt);
        // generateViewId returns a new value on each call, so every click sends a gift with a
        // different id.
        String uuid = String.valueOf(View.generateViewId());
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.imageUrl = "https://cdn.example/uploads/gift/202005/15/37d9102eb0fe3e5f.png";
        giftInfo.name = "啊啊啊啊";
        giftInfo.hint = "丶23333";
        giftInfo.price = num;
        giftInfo.type = 1;
        giftInfo.iconUrl = "https://images.example/iconurl/202004/30/6722a19fbcfdf72e.png?x-oss-process=image/resize,w_720";
        giftInfo.id = uuid;
        vGift.addGift(giftInfo);
    }

}
