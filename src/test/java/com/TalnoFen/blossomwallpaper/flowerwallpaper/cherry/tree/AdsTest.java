/*
 * Tests the ad slots end to end. Each test first launches once so a default record is cached. It
 * then publishes a record whose slot strings name an ad; title parses each string as network, id,
 * daily limits, pacing and wait. A second launch makes the app pick the record up, and the test
 * then drives the screens and checks what was shown. An ad counts as shown when its network's log
 * tag holds a message ending with its id, the way InterstitialAd.show() logs its placement id.
 * Show and click counts are read back through issue, under keys held in the settings.
 */
package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTest {

    @Test
    public void waitingScreenClosesWithResultThenTheAdShows() {
        start();
        // The slot reads: AdMob, id unit-wait, 3 shows and 3 clicks a day, start 0, interval 1, at
        // most 1000 shows and a 1500 ms waiting screen. The gallery must open that screen first
        // and show nothing yet.
        publish(101, record("admob,unit-wait,3,3,0,1,1000,1500", "", "", ""));
        magnolia gallery = start().get();
        Intent waiting = started(gallery);
        assertEquals(chandrakishore.class.getName(), waiting.getComponent().getClassName());
        assertFalse(shown("AdMob", "unit-wait"));

        // The waiting screen is built from the very intent the gallery started, as Android would
        // start it.
        chandrakishore screen = Robolectric.buildActivity(chandrakishore.class, waiting).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(setting("chithayu"), ((TextView) layout.getChildAt(0)).getText().toString());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(screen.isFinishing());
        // Advancing the main looper by the slot's 1500 ms wait must finish the screen; until then
        // it stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(setting("harvest")));

        // Hands the result back to the gallery as Android does on return. Only then is the ad
        // expected, with one show counted under the key in setting croatia.
        shadowOf(gallery).receiveResult(waiting, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(shown("AdMob", "unit-wait"));
        assertEquals(1, issue.getShowCount(gallery, setting("croatia")));
    }

    @Test
    public void slotShowsNoMoreThanItsDailyLimit() {
        start();
        // A daily show limit of 1, so the two launches after publishing must log only one AdMob
        // show between them.
        publish(101, record("admob,unit-cap,1,3,0,1,1000,0", "", "", ""));
        start();
        magnolia gallery = start().get();
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
        assertEquals(1, issue.getShowCount(gallery, setting("croatia")));
    }

    @Test
    public void promptShowsFacebookAdOnSecondButtonAndStays() {
        start();
        // Only the fourth slot is filled. The prompt must hold its ad until the second button is
        // pressed, and must stay open afterwards.
        publish(101, record("", "", "", "facebook,pl-32,3,3,0,1,1000,0"));
        hockey screen = prompt(start().get()).get();
        assertFalse(shown("AudienceNetwork", "pl-32"));
        screen.findViewById(R.id.cardinals).performClick();
        assertTrue(shown("AudienceNetwork", "pl-32"));
        assertEquals(1, issue.getShowCount(screen, setting("omaha")));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unityAdCountsItsClickAndStopsAtTheClickLimit() {
        start();
        // Third slot, Unity, with a daily click limit of 1. The test expects the show itself to
        // count as a click, so a second prompt must log nothing.
        publish(101, record("", "", "unity,game31#prompt,3,1,0,1,1000,0", ""));
        magnolia gallery = start().get();
        hockey screen = prompt(gallery).get();
        // Lets the Unity load time pass on the main looper before the show is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnityAds.LOADING_MILLIS));
        assertTrue(shown("UnityAds", "game31#prompt"));
        assertEquals(1, issue.getClickCount(screen, setting("activex")));
        // Clearing the log means the emptiness check below sees only what the second prompt did.
        ShadowLog.reset();
        prompt(gallery);
        assertTrue(ShadowLog.getLogsForTag("UnityAds").isEmpty());
    }

    @Test
    public void unityLaunchAdStillShowsWhenTheGalleryReturnsWhileItLoads() {
        start();
        publish(101, record("unity,game21#launch,3,3,0,1,1000,0", "unity,game21#more,3,3,0,1,1000,0", "", ""));
        // Pausing and resuming the gallery while the launch ad loads must not drop that ad.
        start().pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnityAds.LOADING_MILLIS));
        assertTrue(shown("UnityAds", "game21#launch"));
    }

    @Test
    public void scrollingTheGalleryShowsTheLoadedAd() {
        start();
        blades record = record("", "admob,unit-scroll,3,3,0,1,1000,0", "", "");
        record.amalesh = 0;
        record.cancers = 0;
        publish(101, record);
        magnolia gallery = start().get();
        // Clearing the log after launch means only views built by the scroll can satisfy the
        // check.
        ShadowLog.reset();
        Gallery thumbnails = gallery.findViewById(R.id.chandelier);
        // Seven view requests cycling over positions 0 to 3 (0,1,2,3,0,1,2) act as the user
        // scrolling the thumbnails.
        for (int i = 0; i < 7; i++) {
            thumbnails.getAdapter().getView(i % 4, null, thumbnails);
        }
        assertTrue(shown("AdMob", "unit-scroll"));
    }

    @Test
    public void returningToTheGalleryReloadsItsAdAndDestroyReleasesIt() {
        start();
        publish(101, record("", "admob,unit-22,3,3,0,1,1000,0", "", "facebook,pl-32,3,3,0,1,1000,0"));
        ActivityController<magnolia> controller = start();
        magnolia gallery = controller.get();
        prompt(gallery);
        // Opening the prompt leaves the gallery with no ready ad. Returning to the gallery must
        // load the second slot again under the americas key, and destroying it must release that
        // ad.
        assertFalse(issue.isAdReady(gallery));
        controller.pause().resume();
        assertTrue(issue.isAdReady(gallery));
        assertEquals(setting("americas"), issue.lastKey);
        controller.pause().stop().destroy();
        assertFalse(issue.isAdReady(gallery));
    }

    @Test
    public void pacingAllowsAShowAfterStartThenEveryIntervalBelowTheMost() {
        magnolia gallery = start().get();
        StringBuilder allowed = new StringBuilder();
        for (int call = 1; call <= 9; call++) {
            // Nine calls with start 2, interval 3 and at most 1000 shows: only the 3rd, 6th and
            // 9th are allowed.
            allowed.append(issue.canShowAd(gallery, "pacing", 2L, 3L, 1000L) ? call + " " : "");
        }
        assertEquals("3 6 9 ", allowed.toString());
        // Start 0, interval 1 and a most of 0, as a slot string with those parts parses, never
        // allow a show.
        assertFalse(issue.canShowAd(gallery, "pacing-none", 0L, 1L, 0L));
    }
}
