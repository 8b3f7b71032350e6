/*
 * Tests the floating ad view inside a bare activity: tapping its image starts a view intent for
 * the ad's target address, and closing hides the view so that a later image tap starts nothing.
 */
package com.draletro.rc.module.home.floatad;

import static cn.draletro.rc.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.source.model.entity.AdModel;

@RunWith(RobolectricTestRunner.class)
public class FloatAdViewTest {

    @Test
    public void tapOpensTheAdsTarget_andCloseHidesItForGood() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FloatAdView view = new FloatAdView(activity);
        AdModel ad = new AdModel();
        ad.target = "https://app.example/activity/summer";
        view.setData(ad);

        click(view.iv_ad);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://app.example/activity/summer", opened.getDataString());

        // The close tap made just after the ad tap leaves the view shown; only a tap after the 850
        // ms pause hides it, so the test keeps taps at least that far apart.
        click(view.iv_close);
        assertEquals(View.VISIBLE, view.getVisibility());
        Thread.sleep(850);
        click(view.iv_close);
        assertEquals(View.GONE, view.getVisibility());
        // The same spacing again, so this tap counts and can prove that a hidden ad opens nothing.
        Thread.sleep(850);
        click(view.iv_ad);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
