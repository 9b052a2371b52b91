/*
 * Checks the gallery screen of practise: the settings and counters a launch stores, the decoding
 * of the selected picture into the preview, and the three buttons. The buttons set the wallpaper,
 * save to Downloads and share through the FileProvider. Save and share first ask for the storage
 * permission and act only once it is granted. Each button bumps its own counters, and set and save
 * then open midget with a message built from stored settings.
 */
package com.melmevia.turtlebackgroundspicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

public class GalleryTest extends AppHarness {
    /**
     * Lists every setting key a launch must store. The first test fails on the first key left
     * unset.
     */
    static final String SETTINGS = "arte payout socialism shrek litter sukhdev maryland wheel boasts"
            + " apology hate badminton pending exceeds prozac heidelberg trainer inspire sharang contains"
            + " pressing gods quotation cocktails garbage rochan sends pretty risks heroic ecards peaceful"
            + " wallace dudley shines drafting foregoing devices offered sampled trick houses videos"
            + " superior herd aloe thousands tarun siyabona souls bring pointer poison suspension tower";

    @Test
    public void launchStoresTheSettingsDrawsAndBuildsTheGallery() {
        launch();
        // The second launch must reset "sweden" from 5 to 0 and bring "sources" to 2, one for each
        // launch.
        prefs.edit().putLong("sweden", 5).commit();
        practise activity = launch();
        for (String key : SETTINGS.split(" ")) {
            assertNotNull(key, pref(key));
        }
        assertEquals(2, prefs.getLong("sources", 0));
        assertEquals(0, prefs.getLong("sweden", -1));
        // After launch, "regulatory" must hold the "pressing" value.
        assertEquals(pref("pressing"), pref("regulatory"));
        long arte = Long.parseLong(pref("arte"));
        long draw = prefs.getLong("county" + pref("prozac"), 0);
        // The browsing placement's draw must lie in 1..arte, and the cached version "biting" must
        // equal arte.
        assertTrue(draw >= 1 && draw <= arte);
        assertEquals(arte, prefs.getLong("biting", 0));
        assertEquals(pref("garbage"), cached().describes);
        Gallery gallery = activity.findViewById(R.id.freight);
        // The gallery holds one item per entry of the quinta array, and that array has more than
        // one entry.
        assertEquals(activity.getResources().getStringArray(R.array.quinta).length, gallery.getCount());
        assertTrue(gallery.getCount() > 1);
    }

    @Test
    public void selectingAPictureDecodesItIntoThePreviewAndCancelsTheOlderDecode() {
        PausedExecutorService background = new PausedExecutorService();
        // With the decode executor paused, both selections queue their decodes before either one
        // runs.
        ShadowPausedAsyncTask.overrideExecutor(background);
        practise activity = launch();
        Gallery gallery = activity.findViewById(R.id.freight);
        gallery.setSelection(1);
        idle();
        gallery.setSelection(2);
        idle();
        // Both decodes run afterwards, yet the preview must show item 2's picture, turtle_orange.
        // The older decode for item 1 must not overwrite it.
        background.runAll();
        idle();
        ImageView preview = activity.findViewById(R.id.mailing);
        assertEquals(R.drawable.turtle_orange,
                shadowOf(((BitmapDrawable) preview.getDrawable()).getBitmap()).getCreatedFromResId());
    }

    @Test
    public void setAsWallpaperSetsItCountsAndOpensTheResultScreen() {
        practise activity = launch();
        activity.findViewById(R.id.shelter).performClick();
        // The shelter button must set the system wallpaper and count once under "sweden" and once
        // under "volumes". The result screen then shows the "sampled" text.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(1, prefs.getLong("sweden", 0));
        assertEquals(1, prefs.getLong("volumes", 0));
        assertEquals(pref("sampled"), resultScreen(activity));
    }

    @Test
    public void saveCopiesThePictureToDownloadsAndRegistersIt() {
        practise activity = launch();
        // The permission is granted beforehand, so the click saves straight away without asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((Gallery) activity.findViewById(R.id.freight)).setSelection(1);
        activity.findViewById(R.id.facials).performClick();
        // The file name joins the risks and heroic settings, the selected resource name
        // (turtle_blue for item 1), and the peaceful and wallace settings.
        String name = pref("risks") + pref("heroic") + "turtle_blue" + pref("peaceful") + pref("wallace");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        assertTrue(saved.length() > 0);
        ShadowContentResolver.InsertStatement insert =
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals(saved.getAbsolutePath(), insert.getContentValues().getAsString("_data"));
        assertEquals("image/*", insert.getContentValues().getAsString("mime_type"));
        assertEquals(1, prefs.getLong("pull", 0));
        assertEquals(1, prefs.getLong("chetana", 0));
        // The result screen shows the "offered" text followed by the file name.
        assertEquals(pref("offered") + name, resultScreen(activity));
    }

    @Test
    public void shareWritesAPngAndOffersItThroughTheFileProvider() throws Exception {
        practise activity = launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.oldest).performClick();
        // The share button starts a chooser titled with the "trick" text that wraps a send of
        // image/png.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(pref("trick"), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream's authority is the package name, and opening the stream must yield at least
        // one byte of the written png.
        assertEquals("com.melmevia.turtlebackgroundspicture", shared.getAuthority());
        assertTrue(activity.getContentResolver().openInputStream(shared).read() >= 0);
    }

    @Test
    public void saveAndShareWaitForThePermissionAnswer() {
        practise activity = launch();
        int[] buttons = {R.id.facials, R.id.oldest};
        for (int button : buttons) {
            // Without a grant, clicking only asks for WRITE_EXTERNAL_STORAGE.
            activity.findViewById(button).performClick();
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
            shadowOf(activity).clearNextStartedActivities();
            // A denial starts nothing. A grant for the same request carries the click through and
            // starts the next screen.
            activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
            assertNull(shadowOf(activity).getNextStartedActivity());
            activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
            assertNotNull(shadowOf(activity).getNextStartedActivity());
        }
        // Only the save button counts under "pull", so both rounds together give 1.
        assertEquals(1, prefs.getLong("pull", 0));
    }

    private static String resultScreen(practise activity) {
        // Builds midget from the intent the button started; midget reads its text from
        // "externally".
        Intent next = shadowOf(activity).getNextStartedActivity();
        return shownText(Robolectric.buildActivity(midget.class, next).setup().get());
    }
}
