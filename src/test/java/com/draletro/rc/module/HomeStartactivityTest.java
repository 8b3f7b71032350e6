/*
 * Checks the start screen's agreement dialog: agreeing starts the login screen and is remembered
 * for later starts, disagreeing starts nothing and is not remembered, and a link in the clause
 * text opens the in-app browser. `start` builds the activity and idles so the dialog is already
 * shown, and `agreement` reads it back from the fragment manager.
 */
package com.draletro.rc.module;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draletro.rc.R;
import com.draletro.rc.dialog.AgreementTipsDialog;
import com.draletro.rc.module.login.TPLoginActivity;
import com.draletro.rc.web.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static cn.draletro.rc.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeStartactivityTest {

    /**
     * Idles the main looper so posted work, such as showing the agreement dialog, runs before the
     * checks.
     */
    private HomeStartactivity start() {
        HomeStartactivity activity = Robolectric.buildActivity(HomeStartactivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static AgreementTipsDialog agreement(HomeStartactivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the first fragment as the agreement dialog; returns null when none was shown.
        return fragments.isEmpty() ? null : (AgreementTipsDialog) fragments.get(0);
    }

    @Test
    public void agreeingOpensSignInAndLaterStartsSkipTheAgreement() {
        HomeStartactivity first = start();
        AgreementTipsDialog dialog = agreement(first);
        assertNotNull(dialog);
        // While the agreement is open, nothing else has been started.
        assertNull(shadowOf(first).getNextStartedActivity());

        click(dialog.getDialog().findViewById(R.id.tv_agree));
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(TPLoginActivity.class.getName(), next.getComponent().getClassName());

        // A second start in the same test sees the stored consent, so it skips the dialog and goes
        // straight to login.
        HomeStartactivity later = start();
        assertNull(agreement(later));
        assertEquals(TPLoginActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheAgreementAndOpensNothing() {
        HomeStartactivity activity = start();
        click(agreement(activity).getDialog().findViewById(R.id.tv_disagree));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After a refusal the next start shows the agreement again.
        assertNotNull(agreement(start()));
    }

    @Test
    public void aLinkOpensTheBrowserWithItsUrl() {
        HomeStartactivity activity = start();
        TextView content = agreement(activity).getDialog().findViewById(R.id.tv_clause_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The clause text holds two links; the first opens the policy page in the browser with the
        // web page's own title.
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://service.example/help/policy", browser.getStringExtra("url"));
        assertTrue(browser.getBooleanExtra("useWebTitle", false));

        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, browser).setup().get();
        // The WebView is expected as the second child of the content root's first child, and it
        // should have loaded the link's URL.
        WebView webView = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("https://service.example/help/policy", shadowOf(webView).getLastLoadedUrl());
    }
}
