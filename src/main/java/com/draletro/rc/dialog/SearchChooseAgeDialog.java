/*
 * Bottom sheet for choosing an age range. The user either types a min and a max or checks one of
 * the age presets from the app config, shown in a three-column grid. The calls run in order:
 * onCreate sets the frameless style, onCreateView inflates the layout and wires it through
 * initViews, and onActivityCreated then sets full width and bottom gravity on the window
 * attributes. Confirm works out the range and passes it with a label to the AgeSelectListener.
 * That listener has to be set first: a null one throws inside the try and the dialog stays open.
 */
package com.draletro.rc.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletro.rc.R;
import com.draletro.rc.adapter.SearchChooseAgeAdapter;

import lib.base.common.utils.ScreenUtil;
import app.data.source.local.session.SessionManager;
import lib.model.data.store.entity.AgeConfig;

import io.realm.RealmList;

import java.util.List;

public class SearchChooseAgeDialog extends DialogFragment implements SearchChooseAgeAdapter.AgeItemClickListener {

    private EditText minAgeInput;
    private EditText maxAgeInput;
    private TextView resetText;
    private TextView confirmText;
    private AgeSelectListener selectListener;
    private RecyclerView ageList;
    private SearchChooseAgeAdapter adapter;
    /**
     * The item view last reported through onAgeItemClick, or null before any click.
     */
    private TextView selectedView;
    /**
     * Written only by the confirm handler, just before the values go to the listener.
     */
    private int minAge;
    private int maxAge;

    private void initViews(View view){
        minAgeInput = view.findViewById(R.id.min_age);
        maxAgeInput = view.findViewById(R.id.max_age);
        resetText = view.findViewById(R.id.cz_text);
        confirmText = view.findViewById(R.id.wc_text);
        // Needs the app config that SessionManager holds, with a config. A null anywhere in this
        // chain throws while the view is being created.
        final RealmList<AgeConfig> ageConfigs = SessionManager.getInstance().getAppConfig().realmGet$config().realmGet$age_config();
        ageList = view.findViewById(R.id.report_content_list);
        // Three columns, so seven presets fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        ageList.setLayoutManager(layoutManager);
        // The adapter gets the config list itself. Checked presets are read back through
        // getCheckContent on confirm and cleared through clearCheck on reset.
        adapter = new SearchChooseAgeAdapter(getActivity(), ageConfigs);
        adapter.setAgeItemClickListener(this);
        ageList.setAdapter(adapter);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty unless a preset supplies the range, so typed ranges reach the
                // listener with "" as the label.
                String label = "";
                try {
                    // 两个输入框都有值时使用输入的年龄，否则使用选中的年龄段
                    if (!TextUtils.isEmpty(minAgeInput.getText()) && !TextUtils.isEmpty(maxAgeInput.getText())){
                        minAge = Integer.parseInt(minAgeInput.getText().toString());
                        maxAge = Integer.parseInt(maxAgeInput.getText().toString());
                    }else {
                        List<AgeConfig> configList = adapter.getCheckContent();
                        // Only the first checked preset is used. With no preset, the fields are
                        // sent as they are, an empty one as 0.
                        if (configList.size() > 0){
                            // Preset ages are stored as strings and parsed here. A preset whose
                            // minAge is not a number throws, and nothing is sent.
                            minAge = Integer.parseInt(configList.get(0).realmGet$minAge());
                            maxAge = Integer.parseInt(configList.get(0).realmGet$maxAge());
                            label = configList.get(0).realmGet$label();
                        } else {
                            // Example: only "25" typed as the min and no preset checked sends 25
                            // and 0.
                            minAge = TextUtils.isEmpty(minAgeInput.getText()) ? 0 : Integer.parseInt(minAgeInput.getText().toString());
                            maxAge = TextUtils.isEmpty(maxAgeInput.getText()) ? 0 : Integer.parseInt(maxAgeInput.getText().toString());
                        }
                    }
                    selectListener.onAgeSelected(minAge, maxAge, label);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the inputs and preset checks, so a later confirm with nothing
                // chosen sends 0 and 0.
                minAgeInput.setText("");
                maxAgeInput.setText("");
                if (adapter != null){
                    adapter.clearCheck();
                }
            }
        });
    }

    public int getDialogWidth() {
        return ScreenUtil.screenWidth;
    }

    /**
     * Zero makes onActivityCreated leave the window height as it is.
     */
    public int getDialogHeight() {
        return 0;
    }

    public int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    public void setSelectListener(AgeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so the dialog and its window exist by now.
        Window window = this.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getDialogWidth();
            if (getDialogHeight() > 0) {
                params.height = getDialogHeight();
            }
            params.gravity = getDialogGravity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ActionSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to come before any content is set, so it runs before the view
        // is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.search_choose_age_dia, null);
        initViews(view);
        return view;
    }

    @Override
    public void onAgeItemClick(int position, View itemView) {
        // Turns the previously reported item back to gray text and the unchecked background before
        // remembering the new one. The first click has nothing to reset.
        if (selectedView != null){
            selectedView.setTextColor(getResources().getColor(R.color.gray_666666));
            selectedView.setBackground(getResources().getDrawable(R.drawable.search_choose_age_bg));
        }
        selectedView = (TextView) itemView;
    }

    public interface AgeSelectListener{
        /**
         * startAge and endAge carry the min and max in that order. label is the preset's label, or
         * "" for typed or empty values.
         */
        void onAgeSelected(int startAge, int endAge, String label);
    }
}
