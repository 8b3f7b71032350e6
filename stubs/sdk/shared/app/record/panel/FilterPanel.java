/*
 * Stand-in for the camera/record library's filter panel (a device library): a pop-up row of the
 * filter kinds above the given view.
 */
package shared.app.record.panel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draletro.record.adapter.FiltersAdapter;
import com.draletro.record.gpufilter.helper.MagicFilterType;

import java.util.ArrayList;
import java.util.List;

import shared.app.record.entity.FilterItem;

public class FilterPanel {

    private final PopupWindow popupWindow;
    private final FiltersAdapter adapter;

    public FilterPanel(Context context) {
        List<FilterItem> items = new ArrayList<>();
        for (MagicFilterType type : MagicFilterType.values()) {
            items.add(new FilterItem(type));
        }
        adapter = new FiltersAdapter(items);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        list.setBackgroundColor(Color.parseColor("#99000000"));
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void show(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }
}
