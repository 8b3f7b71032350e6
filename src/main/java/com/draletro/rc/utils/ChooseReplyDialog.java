/*
 * Shows a bottom-aligned list of reply phrases loaded from MsgApi for the "sixin_text" sub-type as
 * soon as the view is built. Tapping a phrase passes the reply type and content from setReplyArgs,
 * plus the phrase's content, to the listener, and then dismisses the dialog. setListener and
 * setReplyArgs need to be called before the user taps, because the click handler reads them then.
 */
package com.draletro.rc.utils;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.msg.FullLanguge;

import lib.base.common.utils.ScreenUtil;
import app.common.base.util.ToastUtil2;
import app.data.source.net.ApiErrorUtil;
import app.model.lib.api.MsgApi;
import app.model.lib.data.entity.reply.ReplyListResult;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 描述：选择回复
 */
public class ChooseReplyDialog extends DialogFragment {

    private RecyclerView recyclerView;
    private int replyType;
    private String replyContent;

    /**
     * Called once per successful tap; if it is null, the call throws inside the try block, so the
     * error is printed and the dialog stays open.
     */
    private OnReplySelectedListener listener;
    private FullLangugeAdapter adapter;

    private Context context;

    public void setListener(OnReplySelectedListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context){
        this.context=context;
    }

    /**
     * Stored as they are and passed back through onReplySelected as its type and key arguments.
     */
    public void setReplyArgs(int replyType, String replyContent){
        this.replyType=replyType;
        this.replyContent=replyContent;
    }

    /**
     * Success replaces the adapter's data. On failure the list stays empty and the error's message
     * is shown; the subscription is ignored.
     */
    private void loadReplies(String subType) {
        MsgApi.getFullLanguage(subType).subscribe(new SingleObserver<ReplyListResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(ReplyListResult replyListResult) {
                adapter.setNewData(replyListResult.list);
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil2.showText(ApiErrorUtil.getMessage(throwable));
            }
        });
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_list);
        adapter = new FullLangugeAdapter();
        // The layout manager and adapter are attached before loading starts, so a fast response
        // can fill the list at once.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadReplies("sixin_text");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    FullLanguge item = (FullLanguge) adapter.getItem(position);
                    // Any exception here, such as an item that is not a FullLanguge or a missing
                    // listener, is caught and printed, and dismiss is then skipped.
                    listener.onReplySelected(replyType, replyContent,  item.content);
                    dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    public int getDialogHeight() {
        // Height follows the screen width, not its height: a 1080-pixel-wide screen gives
        // int(1296.0) = 1296 pixels.
        return (int) (ScreenUtil.screenWidth * 1.2);
    }

    public int getDialogWidth() {
        return ScreenUtil.screenWidth;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getDialogWidth();
            // Any positive value from getDialogHeight replaces the window height; here that is
            // always screen width times 1.2.
            if (getDialogHeight() > 0) {
                layoutParams.height = getDialogHeight();
            }
            layoutParams.gravity = getGravity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus the action-sheet style, combined with BOTTOM gravity, gives a sheet along
        // the bottom edge.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ActionSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_choose_reply, null);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing is skipped when the manager is destroyed; the isDestroyed check is guarded by an
        // API level above 16.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && manager.isDestroyed()) {
            return;
        }
        try {
            // The fragment is removed before it is shown again, and any exception is printed, so
            // callers never see a failure from show.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnReplySelectedListener {
        /**
         * key receives the replyContent given to setReplyArgs, and content is the chosen phrase's
         * text.
         */
        void onReplySelected(int type, String key, String content);
    }
}
