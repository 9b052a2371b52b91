/*
 * Base class for the app's Robolectric tests. freshProcess clears AdManager's statics and
 * FileProvider's root cache before each test. launch builds practise through setup and keeps its
 * "seek" preferences, and relaunch publishes a ConfigNode before launching again. The remote
 * node's path is read from two stored settings, so node(), remote() and clearDatabase work only
 * after a launch has filled prefs.
 */
package com.melmevia.turtlebackgroundspicture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

/** Starts practise as Android does, each test in a fresh process as far as AdManager goes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /**
     * Holds the latest launch, which tests use to drive pause, resume and destroy.
     */
    ActivityController<practise> controller;
    SharedPreferences prefs;

    @Before
    public void freshProcess() throws Exception {
        // AdManager keeps its state in statics, which outlive a test.
        for (String name : new String[]{"facebookAdType", "adType", "activity", "admobAd",
                "publicAdmobAd", "facebookAd", "facebookAdCreates", "placementName"}) {
            // Each name must match an AdManager field exactly. A renamed field makes
            // getDeclaredField throw, and every test then fails in setup.
            Field field = AdManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // Passing null as the target is how reflection sets a static field.
            field.set(null, null);
        }
        // FileProvider caches its roots per process, but each test has its own cache folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void clearDatabase() {
        if (prefs != null) {
            // This runs only after a launch, because the node's path comes from prefs. Deleting
            // the node keeps one test's published config from reaching the next test.
            node().setValue(null);
        }
    }

    practise launch() {
        // setup takes the activity from create through resume and makes it visible, so each launch
        // goes through the app's full start path.
        controller = Robolectric.buildActivity(practise.class).setup();
        prefs = controller.get().getSharedPreferences("seek", Context.MODE_PRIVATE);
        return controller.get();
    }

    /** Publishes config as the remote node at version and launches again. */
    practise relaunch(AppConfig config, long version) {
        ConfigNode node = new ConfigNode();
        node.energies = config;
        node.hertz = version;
        // The node is written before launching, so the launch's config check sees this version.
        node().setValue(node);
        return launch();
    }

    String pref(String key) {
        return prefs.getString(key, null);
    }

    AppConfig cached() {
        return new Gson().fromJson(pref("sell"), AppConfig.class);
    }

    DatabaseReference node() {
        // The path is the "videos" setting followed directly by the "superior" setting, with no
        // separator.
        return FirebaseDatabase.getInstance().getReference(pref("videos") + pref("superior"));
    }

    ConfigNode remote() {
        // A one-element array lets the anonymous listener hand its value back to this method.
        final ConfigNode[] found = new ConfigNode[1];
        node().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue(ConfigNode.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The callback arrives through the main looper, so idling here runs it before found[0] is
        // read. found[0] stays null if nothing is published at the node.
        idle();
        return found[0];
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shownText(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // This assumes the screen's content is a single TextView set by setContentView, as moon
        // and midget do.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
