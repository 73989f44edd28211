/*
 * Tests the prompt screen the gallery opens after a set or save. It covers the screen's texts,
 * when its rating offer appears, its single-button form, and where the first, second and close
 * buttons lead. The offer depends on numerical and washing in the preferences and on whether an ad
 * was shown today. Tests therefore write those values directly before opening a new prompt. The
 * paranjay marker decides, on return, whether the screen stays or finishes.
 */
package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromptTest extends AppTest {

    static String text(hockey screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads the offer from the star view's visibility. It also checks that the capsule text
     * agrees: setting street when offered, setting require when not.
     */
    static boolean offered(hockey screen) {
        boolean stars = screen.findViewById(R.id.illegally).getVisibility() == View.VISIBLE;
        assertEquals(stars ? setting("street") : setting("require"), text(screen, R.id.capsule));
        return stars;
    }

    @Test
    public void showsTextsAndOffersTheRatingPrompt() {
        hockey screen = prompt(start().get()).get();
        assertEquals(setting("rheumatoid"), text(screen, R.id.titanium));
        assertEquals(setting("industrial"), text(screen, R.id.seasons));
        assertEquals(setting("describes"), text(screen, R.id.segment));
        assertEquals(setting("rainforest"), text(screen, R.id.cardinals));
        assertTrue(offered(screen));
        // In the two-button form the second button is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardinals).getVisibility());
    }

    @Test
    public void ratingPromptIsNotOfferedOnceAnAdWasShownToday() {
        start();
        // An AdMob show at launch counts as an ad shown today, which turns the offer off.
        publish(101, record("admob,unit-21,3,3,0,1,1000,0", "", "", ""));
        assertFalse(offered(prompt(start().get()).get()));
    }

    @Test
    public void ratingPromptIsNotOfferedAfterFiveShowsOrOnceTheStoreWasOpened() {
        magnolia gallery = start().get();
        // numerical at 5 hides the offer and at 4 shows it, so the offer is made only while the
        // count is below 5.
        prefs().edit().putLong("numerical", 5).commit();
        assertFalse(offered(prompt(gallery).get()));
        prefs().edit().putLong("numerical", 4).commit();
        hockey screen = prompt(gallery).get();
        assertTrue(offered(screen));
        // Pressing the first button records washing as 1, after which the offer is gone.
        screen.findViewById(R.id.segment).performClick();
        assertEquals(1, prefs().getLong("washing", 0));
        assertFalse(offered(prompt(gallery).get()));
    }

    @Test
    public void singleButtonFormIsCentredAndCounted() {
        magnolia gallery = start().get();
        // engl clicks of the set button, before the one prompt() makes, bring up the single-button
        // form.
        long engl = cached().engl;
        for (int i = 0; i < engl; i++) {
            gallery.findViewById(R.id.pressure).performClick();
        }
        hockey screen = prompt(gallery).get();
        assertEquals(View.GONE, screen.findViewById(R.id.cardinals).getVisibility());
        // That form hides the second button and centres the first without right alignment, and
        // numerical then reads 1.
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.segment).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("numerical", 0));
    }

    @Test
    public void firstButtonOpensTheStoreAppOrElseTheWebPage() {
        magnolia gallery = start().get();
        hockey screen = prompt(gallery).get();
        screen.findViewById(R.id.segment).performClick();
        // With no store app installed, the first button opens setting brooklyn followed by the
        // package name.
        assertEquals(Uri.parse(setting("brooklyn") + screen.getPackageName()), started(screen).getData());

        // Registers an app from the package in setting offended as the handler of the janitorial
        // page, so the first button should target it.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = store.activityInfo.packageName = setting("offended");
        Uri page = Uri.parse(setting("janitorial") + screen.getPackageName());
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);
        // The first press set washing to 1, which makes the first button open the gallery instead,
        // so washing is reset here.
        prefs().edit().putLong("washing", 0).commit();
        screen = prompt(gallery).get();
        screen.findViewById(R.id.segment).performClick();
        Intent opened = started(screen);
        assertEquals(page, opened.getData());
        assertEquals(setting("offended"), opened.getComponent().getPackageName());
        // The page must open in that package, in a new task.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void firstButtonOpensTheGalleryOrTheLinkAndTheLinkEndsTheScreen() {
        magnolia gallery = start().get();
        // With washing at 1, the first button goes back to the gallery.
        prefs().edit().putLong("washing", 1).commit();
        hockey screen = prompt(gallery).get();
        screen.findViewById(R.id.segment).performClick();
        assertEquals(magnolia.class.getName(), started(screen).getComponent().getClassName());

        blades record = record("", "", "", "");
        // qaeda is set to setting treatment in upper case and published. The first button of the
        // next launch's prompt must then open bradford plus skipped and set paranjay to axle, and
        // the screen must finish on return.
        record.qaeda = setting("treatment").toUpperCase();
        publish(101, record);
        ActivityController<hockey> prompt = prompt(start().get());
        prompt.get().findViewById(R.id.segment).performClick();
        assertEquals(Uri.parse(setting("bradford") + setting("skipped")), started(prompt.get()).getData());
        assertEquals(setting("axle"), setting("paranjay"));
        prompt.pause().resume();
        assertTrue(prompt.get().isFinishing());
    }

    @Test
    public void secondButtonWithoutAnAdAndCloseButtonFinish() {
        magnolia gallery = start().get();
        hockey screen = prompt(gallery).get();
        // Without an ad in the fourth slot, the second button just finishes the screen, as the
        // close button does.
        screen.findViewById(R.id.cardinals).performClick();
        assertTrue(screen.isFinishing());
        screen = prompt(gallery).get();
        screen.findViewById(R.id.advanced).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onReturnTheScreenStaysOrFinishesByItsMarker() {
        ActivityController<hockey> prompt = prompt(start().get());
        // With paranjay at unmesh the screen stays through two returns; with heer the next return
        // finishes it.
        prefs().edit().putString("paranjay", setting("unmesh")).commit();
        prompt.pause().resume();
        assertFalse(prompt.get().isFinishing());
        prompt.pause().resume();
        assertFalse(prompt.get().isFinishing());
        prefs().edit().putString("paranjay", setting("heer")).commit();
        prompt.pause().resume();
        assertTrue(prompt.get().isFinishing());
    }
}
