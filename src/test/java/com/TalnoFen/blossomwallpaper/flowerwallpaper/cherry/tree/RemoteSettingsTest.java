/*
 * Tests how the app syncs its record with the database. A first start uploads the default record,
 * and a changed version is downloaded, cached and applied. A published version 999 leaves the
 * cache as it was, and without a network the cache is applied. Applying a record shows in the
 * preferences it sets (harris, teach, hollow) and, for ad slots, in the logs.
 */
package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RemoteSettingsTest extends AppTest {

    /** A record whose tate turns "teach" on once applied. */
    static blades debugRecord() {
        blades record = record("", "", "", "");
        record.tate = setting("starbucks");
        return record;
    }

    @Test
    public void firstStartUploadsTheDefaultRecord() {
        start();
        long version = Long.parseLong(setting("intellect"));
        // Under janak the database must hold the version from setting intellect. Under pilates it
        // must hold the same record that was cached, compared as Gson JSON.
        assertEquals(version, (long) read(remote().child("janak"), Long.class));
        assertEquals(new Gson().toJson(cached()), new Gson().toJson(read(remote(), although.class).pilates));
    }

    @Test
    public void changedVersionIsDownloadedAndApplied() {
        start();
        publish(101, debugRecord());
        start();
        // A different published version replaces the cache and is applied: harris takes 101, and
        // teach turns on from the record's tate.
        assertEquals(101, prefs().getLong("harris", 0));
        assertEquals(setting("starbucks"), cached().tate);
        assertTrue(prefs().getBoolean("teach", false));
    }

    @Test
    public void version999KeepsTheCurrentCache() {
        start();
        publish(999, debugRecord());
        start();
        assertEquals(Long.parseLong(setting("intellect")), prefs().getLong("harris", 0));
        assertFalse(prefs().getBoolean("teach", false));
    }

    @Test
    public void withoutNetworkTheCachedRecordIsApplied() {
        // The cache is swapped for the debug record while the database holds a plain one. Offline,
        // the start must apply the cache and keep the old version.
        start();
        prefs().edit().putString("arsenal", new Gson().toJson(debugRecord())).commit();
        publish(101, record("", "", "", ""));
        network(false);
        start();
        assertEquals(Long.parseLong(setting("intellect")), prefs().getLong("harris", 0));
        assertTrue(prefs().getBoolean("teach", false));
    }

    @Test
    public void hollowIsDrawnAgainstAftabaftaab() {
        start();
        blades record = record("", "", "", "");
        // With aftabaftaab at 0, hollow is false. Set to the intellect value and published as a
        // new version, it makes hollow true.
        record.aftabaftaab = 0;
        publish(101, record);
        start();
        assertFalse(prefs().getBoolean("hollow", true));
        record.aftabaftaab = Long.parseLong(setting("intellect"));
        publish(102, record);
        start();
        assertTrue(prefs().getBoolean("hollow", false));
    }

    @Test
    public void launchSlotsShowOneAtOnceAndLoadTheOther() {
        start();
        publish(101, record("admob,unit-21,3,3,0,1,1000,0", "facebook,pl-22,3,3,0,1,1000,0", "", ""));
        magnolia activity = start().get();
        // Both launch slots are filled, yet only the first shows. The second is left loaded under
        // the americas key, and Audience Network logs nothing.
        assertTrue(shown("AdMob", "unit-21"));
        assertEquals(1, issue.getShowCount(activity, setting("croatia")));
        assertTrue(issue.isAdReady(activity));
        assertEquals(setting("americas"), issue.lastKey);
        assertTrue(ShadowLog.getLogsForTag("AudienceNetwork").isEmpty());
    }
}
