/*
 * Tests the gallery screen. It covers what startup shows and caches, the full-size preview,
 * setting a wallpaper, saving to Downloads after the storage permission, and sharing through a
 * content URI. Images are told apart by their top-left pixel, or by raw bytes where a copy must be
 * exact. Each action is also checked for the counters it writes to the preferences and for the
 * prompt screen it opens next.
 */
package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends AppTest {

    /**
     * Top-left pixel of a decoded drawable, used to tell which wallpaper a bitmap came from.
     */
    static int colour(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    /**
     * Undecoded bytes of a drawable, for checking that a saved file is an exact copy;
     * try-with-resources closes the stream.
     */
    static byte[] bytes(int drawable) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(drawable)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void startDecodesSettingsBuildsGalleryAndCachesDefaultRecord() {
        magnolia activity = start().get();
        Gallery gallery = activity.findViewById(R.id.chandelier);
        // One gallery item for each entry of the recycle array, with the first one selected.
        assertEquals(activity.getResources().getStringArray(R.array.recycle).length, gallery.getCount());
        assertEquals(0, gallery.getSelectedItemPosition());
        // Startup stores the version parsed from setting intellect under harris. It caches a
        // default record whose tate equals setting spinning and whose first ad slot is empty.
        assertEquals(Long.parseLong(setting("intellect")), prefs().getLong("harris", 0));
        assertEquals(setting("spinning"), cached().tate);
        assertEquals("", cached().utensils21);
    }

    @Test
    public void previewShowsTheLatestSelectionFullSize() {
        List<Runnable> decodes = new ArrayList<>();
        // AsyncTask work is queued here instead of run, so the test decides when each decode
        // finishes and in what order.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        magnolia activity = start().get();
        Gallery gallery = activity.findViewById(R.id.chandelier);
        // Drops the decodes queued at startup, leaving only those for selections 1 and 2.
        decodes.clear();
        gallery.setSelection(1);
        idle();
        gallery.setSelection(2);
        idle();
        // the older decodes finish last: cancelled, they leave the newest preview in place
        for (int i = decodes.size() - 1; i >= 0; i--) {
            decodes.get(i).run();
        }
        idle();
        Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.memo)).getDrawable()).getBitmap();
        // The preview must come from the latest selection, 2, at a height of 160.
        assertEquals(colour(R.drawable.blossom_green), preview.getPixel(0, 0));
        assertEquals(160, preview.getHeight());
    }

    @Test
    public void setAsWallpaperCountsAndOpensPrompt() {
        magnolia activity = start().get();
        ((Gallery) activity.findViewById(R.id.chandelier)).setSelection(3);
        idle();
        activity.findViewById(R.id.pressure).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colour(R.drawable.blossom_sky), wallpaper.getPixel(0, 0));
        assertEquals(1, prefs().getLong("nielsen", 0));
        assertEquals(1, prefs().getLong("casino", 0));
        assertEquals(setting("industrial"), setting("graduates"));
        assertEquals(hockey.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void saveAsksForStorageThenCopiesIntoDownloads() throws Exception {
        magnolia activity = start().get();
        ((Gallery) activity.findViewById(R.id.chandelier)).setSelection(1);
        idle();
        activity.findViewById(R.id.runoff).performClick();
        // The first click asks for storage, with WRITE_EXTERNAL_STORAGE first in the request.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // Discards the intent the first click started, so the check at the end sees the screen
        // opened after saving.
        started(activity);

        shadowOf(activity.getApplication()).grantPermissions(asked);
        // Grants the permissions, then reports them to the activity as the system would; this must
        // make the save go ahead.
        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The expected name is setting versus, then _blossom_magenta, with setting wrapping as
        // extension; selection 1 is blossom_magenta.
        String name = setting("versus") + "_blossom_magenta." + setting("wrapping");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        assertArrayEquals(bytes(R.drawable.blossom_magenta), Files.readAllBytes(saved.toPath()));
        // The file's path must also be inserted into MediaStore as its DATA column.
        assertEquals(saved.getAbsolutePath(), shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(1, prefs().getLong("slayer", 0));
        assertEquals(1, prefs().getLong("indi", 0));
        // graduates becomes setting opteron followed by the file name.
        assertEquals(setting("opteron") + name, setting("graduates"));
        assertEquals(hockey.class.getName(), started(activity).getComponent().getClassName());
        // With the permission held, a second click saves again, and the file keeps the same bytes.
        activity.findViewById(R.id.runoff).performClick();
        assertArrayEquals(bytes(R.drawable.blossom_magenta), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void shareOffersPngThroughFileProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        magnolia activity = start().get();
        activity.findViewById(R.id.sagun).performClick();
        // The share goes through a chooser that wraps an ACTION_SEND intent.
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + activity.getPackageName() + "/shared/image.png", uri.toString());
        assertEquals("image/png", share.getType());
        Bitmap shared = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        assertNotNull(shared);
        assertEquals(colour(R.drawable.blossom_pink), shared.getPixel(0, 0));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
