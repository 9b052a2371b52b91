/*
 * Drives AdManager through the practise activity. Each test launches the app, edits the cached
 * config to hold one placement string, republishes it through relaunch, and then checks the show
 * and click counters, the "regulatory" preference and whether an ad is ready. Robolectric delivers
 * ad callbacks and remote config answers through the main looper, so idle() must run before any
 * assertion that depends on them. The last test parses PlacementConfig strings directly, with no
 * activity.
 */
package com.melmevia.turtlebackgroundspicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AdsTest extends AppHarness {

    /** A placement that passes every cap: maxShows,maxClicks,threshold,interval,limit,network,adUnitId,delay. */
    private String placement(String network, String unit, long delay) {
        // The limit is one more than the "arte" setting. GalleryTest expects every stored draw to
        // lie between 1 and arte, and shouldShowAd refuses a limit equal to the draw, so arte+1 is
        // above any draw. For example, arte 10 with delay 0 gives "5,3,0,1,11,<network>,<unit>,0".
        return "5,3,0,1," + (Long.parseLong(pref("arte")) + 1) + "," + network + "," + unit + "," + delay;
    }

    /** Publishes a placement on the network named by the setting networkKey, at launch or for browsing. */
    private practise launchWithAds(boolean atLaunch, String networkKey, String unit, long delay) {
        // The first launch stores the settings and caches the default config that is edited below.
        launch();
        AppConfig config = cached();
        config.rainforest = 0;
        String ad = placement(pref(networkKey), unit, delay);
        if (atLaunch) {
            // The tests treat grenadines21 as the launch placement, counted under "exceeds", and
            // grenadines22 as the browsing one, counted under "prozac".
            config.grenadines21 = ad;
        } else {
            config.grenadines22 = ad;
        }
        return relaunch(config, 7);
    }

    @Test
    public void theLaunchAdIsLoadedAndShown() {
        practise activity = launchWithAds(true, "boasts", "unit-launch", 0);
        // The launch must count one show today under "exceeds" and move "regulatory" to the
        // "quotation" value.
        assertEquals(1, AdManager.getDailyShowCount(activity, pref("exceeds")));
        assertEquals(pref("quotation"), pref("regulatory"));
    }

    @Test
    public void launchAdsNeedTheDrawAndStayOffUnderTheDebugSwitch() {
        launch();
        AppConfig config = cached();
        config.grenadines21 = placement(pref("boasts"), "unit-draw", 0);
        // With pedigree 0, the launch leaves "sankalpa" false. Next, pedigree is set to arte and
        // describes to the "rochan" value. Version 8 is then taken ("flowing" true), yet the
        // launch placement still records no show.
        config.pedigree = 0;
        practise activity = relaunch(config, 7);
        assertFalse(prefs.getBoolean("sankalpa", true));
        config.pedigree = Long.parseLong(pref("arte"));
        config.describes = pref("rochan");
        relaunch(config, 8);
        assertTrue(prefs.getBoolean("flowing", false));
        assertEquals(0, AdManager.getDailyShowCount(activity, pref("exceeds")));
    }

    @Test
    public void aDelayedAdWaitsForTheDelayScreenToReturn() {
        practise activity = launchWithAds(true, "boasts", "unit-delay", 300);
        // With a 300 ms delay, nothing is shown at launch: "regulatory" stays at "gods" until the
        // delay screen's result comes back.
        assertEquals(pref("gods"), pref("regulatory"));
        ShadowActivity.IntentForResult toMoon = shadowOf(activity).getNextStartedActivityForResult();
        moon delay = Robolectric.buildActivity(moon.class, toMoon.intent).setup().get();
        assertEquals(pref("houses"), shownText(delay));
        assertFalse(delay.isFinishing());
        // Advancing the main looper by exactly the delay runs the finish that moon posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(delay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(delay).getResultCode());
        // A result with the wrong request code must leave the ad unshown. So must a cancelled
        // result with the right code.
        AdManager.onActivityResult(toMoon.requestCode + 1, Activity.RESULT_OK, null);
        AdManager.onActivityResult(toMoon.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(pref("gods"), pref("regulatory"));
        // Only RESULT_OK, delivered to practise for the delay screen's own request, shows the ad.
        shadowOf(activity).receiveResult(toMoon.intent, Activity.RESULT_OK, null);
        assertEquals(pref("quotation"), pref("regulatory"));
    }

    @Test
    public void browsingShowsThePreparedAd() {
        practise activity = launchWithAds(false, "boasts", "unit-browse", 0);
        assertTrue(AdManager.isAdReady(activity));
        Gallery gallery = activity.findViewById(R.id.freight);
        // Six getView calls stand in for scrolling. The browsing placement must count exactly one
        // show, and no ad may be ready afterwards.
        for (int i = 0; i < 6; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(1, AdManager.getDailyShowCount(activity, pref("prozac")));
        assertEquals(pref("quotation"), pref("regulatory"));
        assertFalse(AdManager.isAdReady(activity));
    }

    @Test
    public void comingBackPreparesTheBrowsingAdInPlaceOfAnother() {
        practise activity = launchWithAds(false, "boasts", "unit-return", 0);
        // Loading for another placement replaces the prepared ad. The pause and resume must
        // prepare the browsing placement again, so placementName returns to "prozac".
        AdManager.prepareAd("unit-other", activity, "other");
        idle();
        controller.pause().resume();
        idle();
        assertEquals(pref("prozac"), AdManager.placementName);
        assertTrue(AdManager.isAdReady(activity));
    }

    @Test
    public void eachNetworkPreparesAndShowsItsAd() {
        practise activity = launch();
        String[][] networks = {{pref("boasts"), "unit-n"}, {pref("apology"), "placement-n"}, {pref("hate"), "game#spot-n"}};
        for (String[] network : networks) {
            // The network name is upper-cased, so the test passes only if AdManager matches
            // network names without regard to case.
            AdManager.setAdType(network[0].toUpperCase());
            AdManager.prepareAd(network[1], activity, "n");
            idle();
            assertTrue(network[0], AdManager.isAdReady(activity));
            // Clearing "regulatory" before each show proves that this network's show set it to
            // "quotation", not the previous iteration's.
            prefs.edit().putString("regulatory", "").commit();
            AdManager.showAd(activity, 0, "n");
            assertEquals(network[0], pref("quotation"), pref("regulatory"));
            assertFalse(network[0], AdManager.isAdReady(activity));
        }
    }

    @Test
    public void closingReleasesTheAdsAndCancelsARunningDecode() {
        // The paused executor keeps the background decode queued, so destroy runs while the decode
        // is still pending.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        practise activity = launchWithAds(false, "apology", "placement-close", 0);
        assertTrue(AdManager.isAdReady(activity));
        ImageView preview = activity.findViewById(R.id.mailing);
        controller.pause().stop().destroy();
        assertFalse(AdManager.isAdReady(activity));
        // The held decode runs only after destroy and must still leave the preview empty: it must
        // not deliver a result after the screen is closed.
        background.runAll();
        idle();
        assertNull(preview.getDrawable());
    }

    @Test
    public void shouldShowAdCountsEveryCallAndKeepsThresholdIntervalAndLimit() {
        practise activity = launch();
        String p = pref("heidelberg");
        // This is the stored draw for the placement. A limit of draw+1 passes it, and a limit
        // equal to the draw does not.
        long draw = prefs.getLong("county" + p, 0);
        List<Boolean> answers = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // With threshold 2 and interval 3, calls 1 and 2 are refused, call 3 shows, and then
            // every third call shows. Six calls therefore give shows at calls 3 and 6.
            answers.add(AdManager.shouldShowAd(activity, p, 2L, 3L, draw + 1));
        }
        assertEquals(Arrays.asList(false, false, true, false, false, true), answers);
        // The "indonesia" counter counts every call, whether it showed or not.
        assertEquals(6, prefs.getLong("indonesia" + p, 0));
        // Even with threshold 0 and interval 1, a limit equal to the draw refuses the show.
        assertFalse(AdManager.shouldShowAd(activity, p, 0L, 1L, draw));
    }

    @Test
    public void showsAndClicksAreCountedPerDayPerPlacementAndInTheTotal() {
        practise activity = launch();
        // Counters are keyed by a prefix, the day as yyyyMMdd and the placement name.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        AdManager.setAdType(pref("boasts"));
        AdManager.prepareAd("unit-count", activity, "x");
        AdManager.showAd(activity, 0, "x");
        // Only x's ad was prepared, yet each showAd call is counted. That gives one for x, one for
        // y, and two in the total kept under the "contains" name.
        AdManager.showAd(activity, 0, "y");
        assertEquals(1, prefs.getLong("powered" + today + "x", 0));
        assertEquals(1, AdManager.getDailyShowCount(activity, "y"));
        assertEquals(2, AdManager.getDailyShowCount(activity, pref("contains")));
        AdManager.setAdType(pref("hate"));
        // Of these two loads on the "hate" network, only one click is expected for z, counted once
        // for today and once in the total. The id with nothing after '#' adds none.
        AdManager.loadAd("game#", activity, 0L, "z");
        AdManager.loadAd("game#spot-z", activity, 0L, "z");
        idle();
        assertEquals(1, prefs.getLong("rectangle" + today + "z", 0));
        assertEquals(1, AdManager.getDailyClickCount(activity, pref("contains")));
    }

    @Test
    public void eachShowUsesTheSlotOfTheCallThatAskedForIt() {
        practise activity = launch();
        AdManager.setAdType(pref("boasts"));
        AdManager.prepareAd("unit-prepared", activity, "x");
        // The load for y waits 300 ms behind the delay screen. Finishing that screen must not use
        // up the ad prepared for x, which stays ready until x shows it.
        AdManager.loadAd("unit-loaded", activity, 300L, "y");
        idle();
        AdManager.onActivityResult(shadowOf(activity).getNextStartedActivityForResult().requestCode,
                Activity.RESULT_OK, null);
        assertTrue(AdManager.isAdReady(activity));
        AdManager.showAd(activity, 0, "x");
        assertFalse(AdManager.isAdReady(activity));
    }

    @Test
    public void aPlacementStringFillsItsConfigAndAnEmptyOneIsEmpty() {
        // The fields follow the string's order: network and id are the sixth and seventh values,
        // and delay is last.
        PlacementConfig full = new PlacementConfig("5,3,2,4,100,unity,game#spot,250");
        assertEquals(Arrays.asList(5L, 3L, 2L, 4L, 100L, 250L),
                Arrays.asList(full.maxShows, full.maxClicks, full.threshold, full.interval, full.limit, full.delay));
        assertEquals("unity", full.network);
        assertEquals("game#spot", full.adUnitId);
        PlacementConfig empty = new PlacementConfig("");
        assertEquals(Arrays.asList(0L, 0L, 0L, 0L, 0L, 0L),
                Arrays.asList(empty.maxShows, empty.maxClicks, empty.threshold, empty.interval, empty.limit, empty.delay));
        assertEquals("", empty.network + empty.adUnitId);
    }
}
