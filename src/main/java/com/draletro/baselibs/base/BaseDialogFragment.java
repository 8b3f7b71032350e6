package com.draletro.baselibs.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: inflates getLayoutID(), binds it, reads the arguments in parseBundle()
 * and then runs init(); the window takes getDialogWidth() x getDiaLogHeight() at getGravity().
 * A result goes to resultListener.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected ResultListener resultListener;

    private Unbinder unbinder;

    public abstract int getLayoutID();

    public abstract void init();

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDiaLogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public boolean cancelOutside() {
        return true;
    }

    public void parseBundle(Bundle bundle) {
    }

    public BaseDialogFragment setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    /**
     * Hands the value under key, with the code, to the result listener.
     */
    public void setDialogResult(int code, String key, int value) {
        if (resultListener != null) {
            resultListener.onDialogResult(code, new Intent().putExtra(key, value));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(cancelOutside());
        View view = inflater.inflate(getLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        parseBundle(getArguments());
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(getDialogWidth(), getDiaLogHeight());
            window.setGravity(getGravity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * A dialog's answer: a result code and, where it has one, data.
     */
    public interface ResultListener {
        void onDialogResult(int type, Intent data);

        default void onResult(int requestCode, Intent data) {
            onDialogResult(requestCode, data);
        }
    }

    /**
     * The same answer for listeners that take it as onResult.
     */
    public interface OnResultListener extends ResultListener {
        @Override
        void onResult(int requestCode, Intent data);

        @Override
        default void onDialogResult(int type, Intent data) {
            onResult(type, data);
        }
    }
}
