/*
 * Drives the app headlessly from its launcher activity through each screen it opens, writing to
 * standard output. Each pass prints the current activity's view tree and then every showing
 * DialogFragment dialog, clicking the agree view in any dialog that has one. It then asks
 * Robolectric which intent the activity started and builds that intent into the next activity. The
 * loop ends on the first screen that starts nothing.
 */
package cn.draletro.rc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.draletro.rc.module.HomeStartactivity;

import cn.draletro.rc.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): starts the stub server, points the app at it, launches HomeStartactivity as the system would, agrees to the terms as a
 * user would, follows each screen it opens and prints each screen's title and visible texts.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.setProperty("api.base", StubServer.start());
        System.out.println("stub server: " + System.getProperty("api.base"));
        Activity activity = Robolectric.buildActivity(HomeStartactivity.class).setup().get();
        // Runs work the activity posted to the main looper during setup, so views and dialogs
        // added afterwards are present before printing.
        shadowOf(getMainLooper()).idle();
        while (activity != null) {
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
            print(activity.getWindow().getDecorView());
            // The cast requires every visited activity to be a FragmentActivity; a plain Activity
            // would throw ClassCastException here.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Only DialogFragments have a dialog, and getDialog can be null before one is
                // created, hence the null and isShowing checks.
                Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
                if (dialog != null && dialog.isShowing()) {
                    View content = dialog.getWindow().getDecorView();
                    System.out.println("-- dialog " + fragment.getClass().getSimpleName());
                    print(content);
                    // tv_agree is looked up in the dialog's own window, not the activity's;
                    // dialogs without it are only printed.
                    View agree = content.findViewById(R.id.tv_agree);
                    if (agree != null) {
                        System.out.println("-- agree");
                        agree.performClick();
                        // Idling after the click lets the handlers it posted run, which may start
                        // the activity the check below picks up.
                        shadowOf(getMainLooper()).idle();
                    }
                }
            }
            // getNextStartedActivity takes the intent off the shadow's queue, and only one is
            // taken per screen before moving on.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The component's class name is loaded by reflection and the intent is passed along,
            // so the new activity sees the same extras. An intent without a component would fail
            // here.
            activity = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Depth-first walk that skips a view that is not VISIBLE together with its whole subtree. It
     * prints non-empty text from any TextView, including subclasses such as buttons and edit
     * fields.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
