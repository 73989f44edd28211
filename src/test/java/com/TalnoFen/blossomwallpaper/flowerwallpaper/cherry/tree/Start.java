/*
 * Launches the app's launcher activity from the manifest under Robolectric and prints its visible
 * views. It first waits until the preview image has been filled. It then walks the view tree from
 * the window's decor view and prints one line for each visible view with an app resource id,
 * saying what that view holds.
 */
package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -q test -Dtest=Start), not a test: launches the manifest's
 * launcher activity under Robolectric as Android does, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent both names the activity class and serves as its start
        // intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Up to 50 rounds of a 100 ms real sleep and a main-looper idle, about 5 s at most, until
        // the preview (memo) has a drawable. The sleep lets time pass for work that does not run
        // on the looper.
        for (int i = 0; i < 50 && ((ImageView) activity.findViewById(R.id.memo)).getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // Only app resources have 0x7f in the top byte of their id, so framework views are left
        // out. Invisible views are not printed, but their children are still walked.
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f && view.getVisibility() == View.VISIBLE) {
            String line = indent + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId());
            if (view instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view;
                line += ": " + list.getCount() + " wallpapers, selected " + list.getSelectedItemPosition();
            } else if (view instanceof TextView) {
                line += ": \"" + ((TextView) view).getText() + "\"";
            } else if (view instanceof ImageView) {
                line += ((ImageView) view).getDrawable() == null ? ": empty" : ": shows the selected wallpaper";
            }
            System.out.println(line);
        }
        // Adapter views are summed up by count and selection rather than walked, since their
        // children come from the adapter.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
