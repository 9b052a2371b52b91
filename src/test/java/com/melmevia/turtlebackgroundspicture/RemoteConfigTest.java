/*
 * Checks how a launch picks its config. With no remote node, the launch publishes and caches the
 * defaults at version arte. Otherwise the cached version "biting" and the remote "hertz" decide
 * whether the remote config replaces the cache. Without a network, a cached config is kept only at
 * the current version.
 */
package com.melmevia.turtlebackgroundspicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RemoteConfigTest extends AppHarness {

    @Test
    public void withNoRemoteVersionTheDefaultsArePublishedAndCached() {
        launch();
        ConfigNode published = remote();
        assertEquals(Long.parseLong(pref("arte")), published.hertz);
        assertEquals(pref("garbage"), published.energies.describes);
        assertEquals(published.hertz, prefs.getLong("biting", 0));
        assertEquals(pref("garbage"), cached().describes);
    }

    @Test
    public void theRemoteVersionDecidesBetweenTheCacheAndTheRemoteNode() {
        launch();
        long current = prefs.getLong("biting", 0);
        // Cache at current, remote one higher: the remote is taken and "biting" follows it. Both
        // at 500: not taken. Cache at current, remote 999: not taken. Cache one below current,
        // remote 999: taken. So the outcome depends on the cached version, not only on whether the
        // remote is newer.
        assertTrue(remoteTaken(current, current + 1));
        assertEquals(current + 1, prefs.getLong("biting", 0));
        assertTrue(prefs.getBoolean("flowing", false));
        assertFalse(remoteTaken(500, 500));
        assertFalse(remoteTaken(current, 999));
        assertTrue(remoteTaken(current - 1, 999));
    }

    @Test
    public void withoutANetworkOnlyACurrentCacheIsUsed() {
        launch();
        AppConfig config = cached();
        config.pedigree = 0;
        // The cached config gets pedigree 0, so "sankalpa" staying false shows that the cache was
        // used.
        prefs.edit().putString("sell", new Gson().toJson(config)).commit();
        node().setValue(null);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertFalse(prefs.getBoolean("sankalpa", true));
        assertNull(remote());
        // With the cached version set one lower, the cache is no longer used without a network,
        // and "sankalpa" comes out true.
        prefs.edit().putLong("biting", prefs.getLong("biting", 0) - 1).commit();
        launch();
        assertTrue(prefs.getBoolean("sankalpa", false));
    }

    /** Caches the config at cacheVersion, publishes it with the debug "describes" at remoteVersion, launches again. */
    private boolean remoteTaken(long cacheVersion, long remoteVersion) {
        AppConfig config = cached();
        // The cache gets the "garbage" describes and the remote the "rochan" one, so the describes
        // that ends up cached shows which side was taken.
        config.describes = pref("garbage");
        prefs.edit().putLong("biting", cacheVersion).putString("sell", new Gson().toJson(config)).commit();
        config.describes = pref("rochan");
        relaunch(config, remoteVersion);
        return pref("rochan").equals(cached().describes);
    }
}
