/*
 * Shared base of the Robolectric tests. Before each test it empties the database and preferences.
 * It also gives helpers to publish a record, build records from the cached one, start the gallery
 * and prompt screens, and read logs, started intents and settings. Tests usually start once to
 * cache the default record, publish a changed one, then start again so the app reads it.
 */
package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app as Android does and reads what it leaves in its preferences and database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Empties the in-process database, whose contents outlive a test, then forgets the start. */
    @Before
    public void emptyDatabase() {
        // The network is off while the gallery is created here, and turned back on at the end so
        // each test begins connected.
        network(false);
        // remote() builds its path from settings in the preferences, so the activity is created
        // before that path is read.
        Robolectric.buildActivity(magnolia.class).create();
        remote().setValue(null);
        // commit() writes at once, so the test's own first start finds the preferences empty.
        prefs().edit().clear().commit();
        network(true);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; otherwise a connected Wi-Fi network is reported.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference(setting("libc") + setting("spokesman"));
    }

    /** Stores a record of this version in the database, as the publisher does. */
    static void publish(long version, blades record) {
        // Written as an although object, with janak holding the version and pilates the record;
        // RemoteSettingsTest reads the same shape back.
        although remote = new although();
        remote.janak = version;
        remote.pilates = record;
        remote().setValue(remote);
    }

    /** What the database holds at ref, read as the app reads it. */
    static <T> T read(DatabaseReference ref, Class<T> type) {
        // The value arrives through a listener, so it is collected in a list. get(0) throws if the
        // listener has not run by the time addListenerForSingleValueEvent returns, or if the read
        // was cancelled, since onCancelled adds nothing.
        List<T> value = new ArrayList<>();
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.add(snapshot.getValue(type));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value.get(0);
    }

    /** The cached record. */
    static blades cached() {
        return new Gson().fromJson(setting("arsenal"), blades.class);
    }

    /** A record whose ads always pass the random draw, with the given ad slots. */
    static blades record(String utensils21, String utensils22, String utensils31, String utensils32) {
        // Starts from the cached record so every other field keeps its cached value. A start must
        // come first so that a record has been cached.
        blades record = cached();
        record.aftabaftaab = 1000;
        record.utensils21 = utensils21;
        record.utensils22 = utensils22;
        record.utensils31 = utensils31;
        record.utensils32 = utensils32;
        return record;
    }

    static ActivityController<magnolia> start() {
        // setup() runs create, start and resume, and idle() then runs what they posted to the main
        // looper.
        ActivityController<magnolia> gallery = Robolectric.buildActivity(magnolia.class).setup();
        idle();
        return gallery;
    }

    /** The prompt screen, opened as the gallery's set button opens it. */
    static ActivityController<hockey> prompt(magnolia gallery) {
        // Clicks the gallery's set button, then builds the prompt from the intent that click
        // started; started() consumes that intent.
        gallery.findViewById(R.id.pressure).performClick();
        ActivityController<hockey> prompt = Robolectric.buildActivity(hockey.class, started(gallery)).setup();
        idle();
        return prompt;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(Activity activity) {
        // Pops the next started intent, so each call returns a different one, or null once none
        // are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean shown(String tag, String adId) {
        // True when any log under the tag ends with the id, as the shown-ad messages do.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.endsWith(adId));
    }
}
