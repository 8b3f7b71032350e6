/*
 * Adapts coin products to a list with two row types: type 0 is a selectable charge option, and
 * type 1 is an entry that opens the coin charge screen. The constructor chooses the initial
 * selection and tells the listener. Selection is tracked only by product id in selectedId, and
 * each tap on a type-0 row updates it, redraws every row and notifies the listener.
 */
package com.draletro.rc.dialog;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.rc.R;

import app.navigation.IntentLauncher;
import app.data.source.realm.entity.CoinProduct;

import java.util.List;

public class ChargeCoinAdapter extends BaseMultiItemQuickAdapter<CoinProduct, BaseViewHolder> {


    /**
     * "0" stands for "nothing selected yet"; convert relies on it to adopt a product flagged as
     * selected.
     */
    private String selectedId = "0";
    public OnItemSelectedListener listener;


    public ChargeCoinAdapter(List<CoinProduct> data,boolean useFirst, OnItemSelectedListener listener) {
        super(data);
        final int size = data.size();
        this.listener = listener;
        if(useFirst){
            // With useFirst, the third product is preselected when at least three exist, otherwise
            // the first. Five items pick index 2, two items pick index 0, and an empty list keeps
            // "0".
            if (size >= 3) {
                if(listener !=null)listener.onItemSelected(data.get(2));
                selectedId = data.get(2).realmGet$id();
            } else if(size>=1){
                if(listener !=null)listener.onItemSelected(data.get(0));
                selectedId = data.get(0).realmGet$id();
            }

        }else {
            // Without useFirst, the listener is called for every product flagged "1", possibly
            // several times. selectedId is left for convert to set.
            for (CoinProduct model : data) {
                if ("1".equals(model.realmGet$isSelected())) {
                    if(listener !=null)listener.onItemSelected(model);
                }
            }

        }

        // Maps getItemType values to row layouts; only types 0 and 1 are registered.
        addItemType(0,R.layout.item_btn_charge);
        addItemType(1,R.layout.item_btn_more_combo);
    }

    @Override
    public void convert(BaseViewHolder helper, CoinProduct item) {
        if (item.getItemType()==0) {
            helper.setText(R.id.num_tv, item.realmGet$title());
            helper.setGone(R.id.tip_tv, !TextUtils.isEmpty(item.realmGet$subtitle()));
            helper.setText(R.id.tip_tv, item.realmGet$subtitle());
            helper.setText(R.id.price_tv, item.realmGet$price_text());
            helper.itemView.setSelected(item.realmGet$id().equals(selectedId));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedId = item.realmGet$id();
                    // A full refresh is needed so the previously selected row redraws as
                    // unselected.
                    notifyDataSetChanged();
                    if(listener !=null)listener.onItemSelected(item);
                }
            });

            // Adopts a flagged product only while nothing is selected, so the first flagged row to
            // bind wins and later ones stay unselected.
            if ("1".equals(item.realmGet$isSelected())&&selectedId.equals("0")) {
                selectedId = item.realmGet$id();
                helper.itemView.setSelected(true);
            }
        }else {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type-1 rows ignore selection and only open the coin charge screen.
                    IntentLauncher.openCoinCharge(mContext);
                }
            });
        }

    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(CoinProduct item);
    }

    @SuppressWarnings("deprecation")
    public void setHtmlText(TextView view, String htmlText) {
        // FROM_HTML_MODE_LEGACY exists from API 24; older versions fall back to the deprecated
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            view.setText(Html.fromHtml(htmlText));
        }
    }
}
