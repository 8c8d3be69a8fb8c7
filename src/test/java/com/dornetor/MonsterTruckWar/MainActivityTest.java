/*
 * Robolectric tests that launch MainActivity through the package's launch intent and check its
 * static fields (layout, mainlayout, interstitial, admob, main_admob) after each ad call. The ad
 * classes here only record the request passed to loadAd and whether show ran, so tests compare
 * those values. Ad callbacks and views arrive through the main looper, so tests call idle() before
 * asserting.
 */
package com.dornetor.MonsterTruckWar;

import static com.dornetor.MonsterTruckWar.MainActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.google.ads.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    Intent launcher;
    MainActivity activity;

    @Before public void launch()
    {
        // Static fields outlive each activity instance, so clearing them before setup() keeps one
        // test's ads out of the next.
        interstitial = null;
        admob = null;
        main_admob = null;
        launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dornetor.MonsterTruckWar");
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static void idle()
    {
        // Runs queued main-looper tasks, such as the InterstitialAd's runOnUiThread callback to
        // onReceiveAd.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AdView loaded(LinearLayout parent, int index)
    {
        // The AdView here sets request only in loadAd, so a non-null request proves the view was
        // loaded, not just added.
        AdView ad = (AdView) parent.getChildAt(index);
        assertNotNull(ad.request);
        return ad;
    }

    @Test public void launcherStartsMainActivityWithTwoLayoutsOverTheGame()
    {
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertSame(activity, MainActivity.activity);
        assertEquals(Gravity.CENTER, layout.getGravity());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, mainlayout.getGravity());
        for (LinearLayout over : new LinearLayout[] { layout, mainlayout })
        {
            assertSame(activity.findViewById(android.R.id.content), over.getParent());
            assertEquals(LayoutParams.MATCH_PARENT, over.getLayoutParams().width);
            assertEquals(LayoutParams.MATCH_PARENT, over.getLayoutParams().height);
        }
    }

    @Test public void showADShowsTheInterstitialAndARectangleAtTheBottom()
    {
        showAD();
        idle();
        assertTrue(interstitial.shown);
        assertEquals(1, mainlayout.getChildCount());
        assertSame(main_admob, loaded(mainlayout, 0));
        assertEquals(AdSize.IAB_MRECT, main_admob.size);
        // assertSame shows showAD loads one AdRequest into both the interstitial and the bottom
        // rectangle.
        assertSame(interstitial.request, main_admob.request);
    }

    @Test public void hideADAndHideMainADEmptyTheBottomAndReloadOnceAnAdExists()
    {
        hideAD();
        hideMainAD();
        idle();
        // Hiding before any ad exists leaves main_admob null instead of creating one.
        assertNull(main_admob);
        // Each hide method gets a show-then-hide round: the bottom layout empties and main_admob
        // ends with a different request, so a new ad was loaded.
        for (Runnable hide : new Runnable[] { MainActivity::hideAD, MainActivity::hideMainAD })
        {
            showMainAD();
            idle();
            AdRequest shown = main_admob.request;
            hide.run();
            idle();
            assertEquals(0, mainlayout.getChildCount());
            assertNotSame(shown, main_admob.request);
        }
    }

    /**
     * Used under the screen-size qualifiers below: a normal screen gets BANNER, a large one
     * IAB_MRECT.
     */
    static AdSize bottomAdSize()
    {
        showMainAD();
        idle();
        return loaded(mainlayout, 0).size;
    }

    @Test @Config(qualifiers = "normal") public void showMainADPutsABannerOnANormalScreen()
    {
        assertEquals(AdSize.BANNER, bottomAdSize());
    }

    @Test @Config(qualifiers = "large") public void showMainADPutsARectangleOnALargeScreen()
    {
        assertEquals(AdSize.IAB_MRECT, bottomAdSize());
    }

    @Test public void showMarketOpensTheStudioSearch()
    {
        showMarket();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:ExampleStudio", intent.getDataString());
    }

    @Test public void onReceiveAdShowsOnlyTheInterstitial()
    {
        interstitial = new InterstitialAd(activity, id);
        interstitial.setAdListener(activity);
        // A banner reaching onReceiveAd leaves the interstitial unshown; only the interstitial
        // itself triggers show.
        activity.onReceiveAd(new AdView(activity, AdSize.BANNER, id));
        assertFalse(interstitial.shown);
        activity.onReceiveAd(interstitial);
        assertTrue(interstitial.shown);
    }

    @Test public void eachFailureReplacesTheLoadedRectangleInTheCentre()
    {
        // A second pass still finds one child, so each failure replaces the centre rectangle
        // rather than adding another.
        for (int i = 0; i < 2; i++)
        {
            activity.onFailedToReceiveAd(interstitial, AdRequest.ErrorCode.NO_FILL);
            idle();
            assertEquals(1, layout.getChildCount());
            assertSame(admob, loaded(layout, 0));
            assertEquals(AdSize.IAB_MRECT, admob.size);
        }
    }
}
