/*
 * Bottom sheet with two status choices that exclude each other, plus reset and confirm. Picking an
 * option stores that option's visible text in selectedStatus. The picked option gets the checked
 * background and white text, and the other turns gray. Confirm passes selectedStatus to the
 * StatusSelectListener and closes; the value is null when nothing was picked or after a reset.
 * Style, view setup and window size follow the order onCreate, onCreateView, onActivityCreated,
 * ending full width at the bottom.
 */
package com.draletro.rc.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletro.rc.R;

import lib.base.common.utils.ScreenUtil;

public class SearchChooseStatusDialog extends DialogFragment {

    private TextView verifiedText;
    private TextView unverifiedText;
    private TextView resetText;
    private TextView confirmText;
    private StatusSelectListener statusListener;
    /**
     * Holds the displayed text of the picked option, not an id, so the listener receives the
     * layout's string. null means no choice.
     */
    private String selectedStatus;

    private void initViews(View view){
        verifiedText = view.findViewById(R.id.zrrz_text);
        unverifiedText = view.findViewById(R.id.un_rz_text);
        resetText = view.findViewById(R.id.cz_text);
        confirmText = view.findViewById(R.id.wc_text);

        verifiedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an option that is already picked just redraws the same state. Only reset
                // clears a choice.
                selectedStatus = verifiedText.getText().toString();
                // Each option resolves its resources through getActivity(), so these handlers
                // expect the dialog to be attached when tapped.
                verifiedText.setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_status_bg));
                verifiedText.setTextColor(getActivity().getResources().getColor(R.color.white));
                unverifiedText.setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_uncheck_bg));
                unverifiedText.setTextColor(getActivity().getResources().getColor(R.color.gray_666666));
            }
        });
        unverifiedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStatus = unverifiedText.getText().toString();
                verifiedText.setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_uncheck_bg));
                verifiedText.setTextColor(getActivity().getResources().getColor(R.color.gray_666666));
                unverifiedText.setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_status_bg));
                unverifiedText.setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        });
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared to null rather than "", so confirm then reports "no choice".
                selectedStatus = null;
                verifiedText.setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_uncheck_bg));
                verifiedText.setTextColor(getActivity().getResources().getColor(R.color.gray_666666));
                unverifiedText.setBackground(getActivity().getResources().getDrawable(R.drawable.ren_zhen_uncheck_bg));
                unverifiedText.setTextColor(getActivity().getResources().getColor(R.color.gray_666666));
            }
        });
        // Confirm hands the chosen status to the listener, if one is set, and dismisses the dialog.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusListener != null) {
                    statusListener.onStatusSelected(selectedStatus);
                }
                dismiss();
            }
        });
    }

    /**
     * Optional: with no listener, confirm only closes the dialog.
     */
    public void setStatusListener(StatusSelectListener statusListener) {
        this.statusListener = statusListener;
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the dialog and window exist. Width, height and gravity come
        // from the three getters above.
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
        // Set in onCreate because setStyle only applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ActionSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The title feature has to be removed before content is added, so this comes before
        // inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.search_choose_status_dia_layout, null);
        initViews(view);
        return view;
    }

    public interface StatusSelectListener{
        void onStatusSelected(String selectStatus);
    }
}
