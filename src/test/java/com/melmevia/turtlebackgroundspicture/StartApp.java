/*
 * Resolves the package's launcher activity through the package manager and starts it under
 * Robolectric as a device would. It then prints the gallery size and selection, whether the
 * preview holds a picture, and the three buttons' labels. The preview is filled by a decode whose
 * result arrives through the main looper, so the test polls the looper for it before printing.
 */
package com.melmevia.turtlebackgroundspicture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start on the host: launches the manifest's MAIN/LAUNCHER activity as a device would and
 * prints what the screen shows. Run by the README's start command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        // The resolved class name is loaded by reflection and must be an Activity subclass, or
        // asSubclass throws.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        ImageView preview = activity.findViewById(R.id.mailing);
        // Polls up to 500 times, sleeping 10 ms each time (about five seconds), and idles the
        // looper so a finished decode is delivered. A preview still empty after that prints as
        // "empty".
        for (int i = 0; i < 500 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Gallery gallery = activity.findViewById(R.id.freight);
        System.out.println("Started " + info.activityInfo.name);
        System.out.println("Gallery: " + gallery.getCount() + " pictures, selected "
                + gallery.getSelectedItemPosition());
        System.out.println("Preview: " + (preview.getDrawable() != null ? "picture shown" : "empty"));
        for (int id : new int[]{R.id.shelter, R.id.facials, R.id.oldest}) {
            System.out.println("Button: " + ((Button) activity.findViewById(id)).getText());
        }
    }
}
