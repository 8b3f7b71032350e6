/*
 * A Dialog that shows dialog_photo_select, pins its window to the bottom at full width and reports
 * the chosen option to one Listener. The constructor wires all three options to onClick, which
 * always dismisses first and only then calls the listener for album or camera. setTitle changes
 * only the text of the layout's title view, not the window's title.
 */
package shared.base.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.draletro.rc.R;

/**
 * A bottom sheet that offers the album or the camera; cancel closes it without an answer.
 */
public class PhotoSelectDialog extends Dialog implements View.OnClickListener {

    public interface Listener {
        void onAlbumSelected();

        void onTakePhoto();
    }

    private final TextView titleText;

    private Listener listener;

    public PhotoSelectDialog(Context context) {
        super(context);
        // Must come before setContentView, since requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_photo_select);
        titleText = findViewById(R.id.tv_photo_title);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Set after the content so the sheet spans the screen width instead of the default
            // dialog width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_album) {
            listener.onAlbumSelected();
        } else if (v.getId() == R.id.tv_take_photo) {
            listener.onTakePhoto();
        }
    }
}
