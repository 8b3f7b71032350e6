/*
 * Adapts payment methods to a single-choice list in which the selection is the chosen method's
 * pay_mode string. The constructor takes the mode flagged as selected, or falls back to "alipay"
 * for an empty list when useAli is set. A tap rewrites every item's isSelected flag to match and
 * redraws the list, and getSelectedPayMode reports the current choice.
 */
package com.draletro.rc.dialog;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.rc.R;

import app.core.common.utils.ImageLoader;
import app.data.source.realm.entity.PayMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式
 */
public class ChargePayAdapter extends BaseMultiItemQuickAdapter<PayMethod, BaseViewHolder> {


    /**
     * "0" means no mode has been chosen; convert uses it to adopt a flagged item.
     */
    private String selectedPayMode = "0";
    private List <PayMethod>payItems = new ArrayList<>();

    public ChargePayAdapter(List<PayMethod> data, boolean useAli) {
        super(data);
        this.payItems = data;
        // The loop keeps the last flagged item: with flags at indexes 0 and 2, index 2's mode
        // wins. With no flag, the mode stays "0".
        if(data!=null&&data.size()>0){
            for (int i=0;i<data.size();i++){
                if("1".equals(data.get(i).realmGet$isSelected()))
                    selectedPayMode = data.get(i).realmGet$pay_mode();
            }
        }else if (useAli) {
            // Reached only for a null or empty list; a non-empty list ignores useAli.
            selectedPayMode = "alipay";
        }

        addItemType(0, R.layout.item_btn_charge_pay);
    }

    @Override
    public void convert(BaseViewHolder helper, PayMethod item) {
        helper.setText(R.id.pay_tv, item.realmGet$pay_text());
        ImageLoader.getInstance().loadImage(item.realmGet$pay_icon(), helper.getView(R.id.pay_logo_iv));
        // Matching is by pay_mode, so two items that share a mode highlight together.
        helper.itemView.setSelected(item.realmGet$pay_mode().equals(selectedPayMode));
        //改变选中的支付方式
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPayMode = item.realmGet$pay_mode();
                // payItems is the list given to the constructor. Any exception while rewriting the
                // flags is printed, and the new selection still shows after the refresh.
                try {
                    for(int i=0;i<payItems.size();i++){
                        if(!payItems.get(i).realmGet$pay_mode().equals(item.realmGet$pay_mode())){
                            payItems.get(i).realmSet$isSelected("0");
                        }else {
                            payItems.get(i).realmSet$isSelected("1");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                notifyDataSetChanged();
            }
        });

        // Same fallback as the constructor, applied only while nothing is selected, so the first
        // flagged row to bind wins.
        if ("1".equals(item.realmGet$isSelected())&&selectedPayMode.equals("0")) {
            selectedPayMode = item.realmGet$pay_mode();
            helper.itemView.setSelected(true);
        }



    }

    public String getSelectedPayMode() {
        return selectedPayMode;
    }


    @SuppressWarnings("deprecation")
    public void setHtmlText(TextView view, String htmlText) {
        // The legacy mode is used on API 24 and up; earlier versions use the deprecated overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            view.setText(Html.fromHtml(htmlText));
        }
    }
}
