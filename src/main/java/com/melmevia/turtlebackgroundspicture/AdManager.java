/*
 * Chooses among Google Mobile Ads, Facebook Audience Network and Unity Ads interstitials by
 * matching adType against network names stored in the "seek" preferences. It then loads, shows and
 * counts those ads, keeping daily per-placement show and click totals in the same file. All state
 * is static, so init and setAdType must run before anything else. loadAd loads one ad and shows it
 * as soon as it arrives, while prepareAd loads into a second set of fields that isAdReady checks
 * and showAd later shows. With a nonzero delay, showing goes through the moon activity, and
 * onActivityResult then calls showLoadedAd, which picks the instance that fromCallback selects.
 */
package com.melmevia.turtlebackgroundspicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every member is static, so one process holds a single ad state, and each call overwrites the
 * fields the listeners of earlier calls read when they fire.
 */
public class AdManager {
    /**
     * Read once in init from the stored string "shrek", falling back to the string "socialism". It
     * is the code that both showAd paths pass to startActivityForResult, and the code that
     * onActivityResult must see before it shows anything.
     */
    private static int requestCode;
    public static String placement;
    private static String placeholder;
    public static String placementName;
    /**
     * Always stored lower-cased by setAdType. The stored network names are compared
     * case-sensitively, so a name matches only if it was saved in lower case.
     */
    private static String adType;
    /**
     * facebookAdType also works as init's "already done" flag: it is null until init's first run
     * and non-null afterwards, because getString is given a non-null default.
     */
    private static String facebookAdType;
    private static String admobType;
    private static String unityAdType;
    /**
     * Instance built by loadAd and shown through showLoadedAd when fromCallback is true.
     */
    private static InterstitialAd admobAd;
    /**
     * Re-fetched at the start of most methods and again after each apply. Listeners read this
     * field when they fire, not when they are created.
     */
    private static SharedPreferences prefs;
    /**
     * loadAd's Facebook instance. The previous one is destroyed before it is replaced.
     */
    private static com.facebook.ads.InterstitialAd facebookAdCreates;
    private static AdRequest adRequest;
    /**
     * Activity from the latest loadAd or prepareAd call. showAd and isAdReady compare its class
     * name against the caller's, and showAdFromCallback and Unity's show use it.
     */
    private static Activity activity;
    /**
     * Set only by showAd. appContext is also used by showLoadedAd for its toasts.
     */
    private static Activity currentActivity;
    private static Context appContext;
    /**
     * true when the show came from loadAd's AdMob load callback and false when it came from
     * showAd. It selects admobAd/facebookAdCreates/unityPlacement versus
     * publicAdmobAd/facebookAd/unityPlacementAlt.
     */
    private static boolean fromCallback;
    private static com.facebook.ads.InterstitialAd facebookAd;

    /**
     * prepareAd's AdMob instance. isAdReady reports its isLoaded() result, and showAd shows it.
     */
    public static InterstitialAd publicAdmobAd;

    /**
     * Updated by both loadAd and prepareAd to the placement of the latest request.
     */
    public static String lastPlacement;
    /**
     * Placement credited with clicks from loadAd's listeners. It is read when the click happens,
     * so a later loadAd call changes which placement gets the count.
     */
    public static String clickPlacement;
    /**
     * Context for Toasts in load listeners and for the Intent built in showAdFromCallback.
     */
    private static Context toastContext;



    private static String emptyString;
    /**
     * Text appended to logged and toasted load errors, read from "thousands" in init.
     */
    private static String errorSuffix;


    private static String numberFallback;
    /**
     * Removed from java.sql.Date.toString() output. The yyyy-mm-dd text becomes yyyymmdd, which is
     * embedded in the daily counter keys. Until init sets it, building such a key throws.
     */
    private static String dateSeparator;



    /**
     * Incremented by both loadAd and prepareAd and reset only by init's first run. isAdReady
     * returns false while it is still zero.
     */
    private static int loadCount;



    /**
     * A null argument throws here, since toLowerCase is called on it directly.
     */
    public static void setAdType(String adType) {
        AdManager.adType = adType.toLowerCase();
    }
    /**
     * Only the first call does anything, because of the facebookAdType guard. Every other method
     * relies on the values set here, so this must run first in each process.
     */
    public static void init(Activity activity){
        if(AdManager.facebookAdType == null){
        // Opens the preferences file that every other method re-opens under the same name.
        AdManager.prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);
        loadCount = 0;
        emptyString = "";
        errorSuffix = prefs
                .getString("thousands", emptyString);
            // numberFallback is only the default string for "shrek" below.
            numberFallback = prefs.getString("socialism", emptyString);
        facebookAdType = prefs.getString("apology", emptyString);
        admobType = prefs.getString("boasts", emptyString);
        unityAdType = prefs.getString("hate", emptyString);
        // parseInt throws out of init if neither stored string is a valid int. Because there is no
        // try block here, the fields after it are not set when that happens.
        requestCode = Integer.parseInt(prefs.getString("shrek", numberFallback));
        // dateSeparator is assigned after parseInt, so a parse failure leaves it null and later
        // key building fails.
        dateSeparator = "-";}
    }
    // Number of times an ad was requested to show today for the given placement
    public static long getDailyShowCount(Activity activity, String placement){

        // The date comes from java.sql.Date.toString() in the default time zone. The key therefore
        // changes at local midnight, and each day starts from zero. showAd and showAdFromCallback
        // write keys with this same prefix.
        String key =  "powered" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;
        prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);
        // A missing key, meaning a new day or an unseen placement, returns 0.
        return prefs.getLong(key, 0);

    }
    // Number of ad clicks recorded today for the given placement
    public static long getDailyClickCount(Activity activity, String placement){
        // Same key scheme as the show count, using the click prefix that the listeners in loadAd
        // and prepareAd increment.
        String key =  "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;
        prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);

    }

    /**
     * Filled by loadAd's Unity branch from its "gameId#placementId" argument. isAdReady clears
     * these fields.
     */
    public static String unityGameId = "";
    public static String unityPlacement = "";

    /**
     * The prepareAd counterparts, which isAdReady and showAd (fromCallback false) use.
     */
    public static String unityGameIdAlt = "";
    public static String unityPlacementAlt = "";
    // Increments the placement's counter and reports whether an ad is due: past the threshold,
    // on every interval-th call, and while the stored count stays below the limit
    public static Boolean shouldShowAd(Activity activity, String placement, Long threshold, Long interval, Long limit){
        // The call counter is stored per placement and never reset in the shown code, so it keeps
        // growing across days.
        prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        String key = "indonesia" + placement;

        // The counter is written back before the decision, so it advances even when false is
        // returned.
        Long calls = prefs.getLong(key, 0);
        calls+=1;
        editor.putLong(key, calls);
        editor.apply();
        // apply updates the in-memory preferences at once, so this re-read already sees the new
        // count.
        prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);

        // With no stored cap the value is 0, so any positive limit lets ads through.
        Long cap = prefs.getLong("county" + placement, 0);
        // Example with threshold 2 and interval 3: call 3 gives offset 0 and shows, calls 4 and 5
        // give offsets 1 and 2 and don't, and call 6 gives offset 3 and shows again.
        Long offset = calls - threshold;
        offset-=1;
        // Because of the && order, the modulo runs only once calls exceed threshold. An interval
        // of 0 then throws ArithmeticException. Null Long arguments throw on unboxing.
        if(calls > threshold && offset % interval == 0 && cap < limit){
            return true;
        }
        else{
            return false;
        }
    }
    /**
     * Requires init and setAdType. A null adType throws inside the try and ends at the catch
     * below. delay is used only on the AdMob path, where it is handed to showAdFromCallback once
     * the ad loads.
     */
    public static void loadAd(final String adUnitId, final Activity activity, final Long delay, final String placement){
        prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);
            // Any exception while building or loading an ad is swallowed here. It is printed, and
            // it is toasted only when the "flowing" preference is true.
            try {
                AdManager.activity = activity;
                toastContext = activity;
                clickPlacement = placement;
                lastPlacement = placement;
                AdManager.placeholder = placeholder;
                loadCount += 1;
                    // The branches are checked in AdMob, Facebook, Unity order. If the stored
                    // names were equal, the first matching branch would win.
                    if (adType.equals(admobType)) {
                        admobAd = new InterstitialAd(activity);
                        admobAd.setAdUnitId(adUnitId);
                        // The request is kept in a static field, and prepareAd overwrites it with
                        // its own.
                        AdManager.adRequest = new AdRequest.Builder().build();
                        admobAd.setAdListener(new AdListener() {
                            // Runs showAdFromCallback, which counts a show for this placement and
                            // then either shows admobAd at once or starts the moon activity.
                            public void onAdLoaded() {
                                if (admobAd != null) {
                                    // A nonzero delay shows this ad only after the moon activity
                                    // returns RESULT_OK, not at once.
                                    showAdFromCallback(AdManager.activity, delay, placement);
                                }
                            }

                            // The error code is printed with errorSuffix, and it is also toasted
                            // only when "flowing" is true.
                            public void onAdFailedToLoad(int errorcode) {
                                System.out.println(errorcode + errorSuffix);
                                if (prefs.getBoolean("flowing", false)) {
                                    Toast.makeText(toastContext, errorcode + errorSuffix, Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onAdOpened() {

                            }

                            // Leaving the app is treated as a click. The daily click key is
                            // incremented for clickPlacement and also for the name stored under
                            // "contains", which gathers a combined total.
                            @Override
                            public void onAdLeftApplication() {
                                SharedPreferences.Editor editor = prefs.edit();
                                String key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + clickPlacement;
                                // Both reads come from the saved preferences, not the pending
                                // editor. If clickPlacement equals the "contains" value, the two
                                // puts share one key and the count rises by 1, not 2.
                                Long count = prefs.getLong(key, 0);
                                count += 1;
                                editor.putLong(key, count);

                                key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("contains", emptyString);

                                 count = prefs.getLong(key, 0);
                                count += 1;
                                editor.putLong(key, count);
                                // A single apply writes both counters together.
                                editor.apply();
                                prefs = AdManager.activity.getSharedPreferences("seek", Context.MODE_PRIVATE);


                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                        admobAd.loadAd(adRequest);
                    } else if (adType.equals(facebookAdType)) {
                        // The earlier loadAd Facebook ad is destroyed before the field is reused,
                        // so only one loadAd Facebook instance stays alive.
                        if (facebookAdCreates != null) {
                            facebookAdCreates.destroy();
                        }
                        facebookAdCreates = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                        facebookAdCreates.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                System.out.println(adError.getErrorMessage());

                                if (prefs.getBoolean("flowing", false)) {
                                    Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                                }


                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Shows right after loading. This path does not call
                                // showAdFromCallback, so delay and the daily show counter play no
                                // part here.
                                if (facebookAdCreates != null) {
                                    facebookAdCreates.show();
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // A Facebook click updates the same two daily click keys as the
                                // AdMob branch, with the same shared-key rule.
                                SharedPreferences.Editor editor = prefs.edit();
                                String key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + clickPlacement;
                                Long count = prefs.getLong(key, 0);
                                count += 1;
                                editor.putLong(key, count);

                                key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("contains", emptyString);
                                count = prefs.getLong(key, 0);
                                count += 1;
                                editor.putLong(key, count);
                                editor.apply();

                                prefs = AdManager.activity.getSharedPreferences("seek", Context.MODE_PRIVATE);

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {

                            }
                        });
                        facebookAdCreates.loadAd();

                    } else if (adType.equals(unityAdType)) {
                        // Unity ids come as "gameId#placementId"
                        String[] ids = adUnitId.split("#");
                        // Cleared before parsing so that a malformed id leaves no stale ids from
                        // an earlier call.
                        unityGameId = "";
                        unityPlacement = "";

                        if (ids.length == 2) {
                            unityGameId = ids[0];
                            unityPlacement = ids[1];
                            // If the placement is already ready, nothing is initialized or shown
                            // by this call.
                            if(!UnityAds.isReady(unityPlacement)){
                                UnityAds.initialize(AdManager.activity, unityGameId, new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String s) {
                                         // Compares against the static field when the callback
                                         // fires, so only the placement from the latest loadAd or
                                         // isAdReady state is shown.
                                         if(s.equals(unityPlacement)){
                                             UnityAds.show(AdManager.activity, unityPlacement);
                                         }

                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                        // Both a completed and an errored finish count as clicks
                                        // under the usual two keys. A skipped finish counts
                                        // nothing.
                                        if (finishState == UnityAds.FinishState.COMPLETED) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + clickPlacement;
                                            Long count = prefs.getLong(key, 0);
                                            count += 1;
                                            editor.putLong(key, count);

                                            key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("contains", emptyString);
                                            count = prefs.getLong(key, 0);
                                            count += 1;
                                            editor.putLong(key, count);
                                            editor.apply();

                                            prefs = AdManager.activity.getSharedPreferences("seek", Context.MODE_PRIVATE);
                                        } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                        } else if (finishState == UnityAds.FinishState.ERROR) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + clickPlacement;
                                            Long count = prefs.getLong(key, 0);
                                            count += 1;
                                            editor.putLong(key, count);

                                            key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("contains", emptyString);
                                            count = prefs.getLong(key, 0);
                                            count += 1;
                                            editor.putLong(key, count);
                                            editor.apply();

                                            prefs = AdManager.activity.getSharedPreferences("seek", Context.MODE_PRIVATE);
                                        }

                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        // Errors are printed and, when "flowing" is true, toasted.
                                        System.out.println(s);
                                        if (prefs.getBoolean("flowing", false)) {
                                            Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, prefs.getBoolean("flowing", false));
                            }
                        } else{
                            // Reached when the Unity id is not exactly two '#'-separated parts.
                            // The toast text comes from the "herd" preference.
                            if (prefs.getBoolean("flowing", false)) {
                                Toast.makeText(toastContext, prefs.getString("herd", emptyString), Toast.LENGTH_LONG).show();
                            }
                        }



                    }

            }catch(Exception e){
                // Messages from caught exceptions go to standard output, and are toasted only when
                // "flowing" is true.
                System.out.println(e.getMessage());
                if (prefs.getBoolean("flowing", false)) {
                    Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

    }
    /**
     * Like loadAd but it never shows. It fills publicAdmobAd, facebookAd or the Alt Unity ids for
     * a later isAdReady and showAd. It credits clicks to placementName rather than clickPlacement.
     */
    public static void prepareAd(final String adUnitId, final Activity activity, final String placement){
        prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);

        try {
                AdManager.activity = activity;
                toastContext = activity;
                AdManager.placeholder = placeholder;
                // Read by this method's click listeners when they fire, so a later prepareAd call
                // changes which placement they credit.
                AdManager.placementName = placement;
                lastPlacement = placement;
                loadCount += 1;
                    if (adType.equals(admobType)) {
                        publicAdmobAd = new InterstitialAd(activity);
                        publicAdmobAd.setAdUnitId(adUnitId);
                        AdManager.adRequest = new AdRequest.Builder().build();
                        publicAdmobAd.setAdListener(new AdListener() {
                            // Left empty because readiness is polled through isLoaded() in
                            // isAdReady instead.
                            public void onAdLoaded() {
                            }

                            public void onAdFailedToLoad(int errorcode) {
                                // Unlike loadAd, errors here go to the Android log under the tag
                                // "truste".
                                Log.e("truste", errorcode + errorSuffix);
                                if (prefs.getBoolean("flowing", false)) {
                                    Toast.makeText(toastContext, errorcode + errorSuffix, Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdLeftApplication() {
                                // A click on the prepared AdMob ad bumps the daily click keys for
                                // placementName and for the "contains" name. When both names are
                                // equal, the result is a single increment.
                                SharedPreferences.Editor editor = prefs.edit();
                                String key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placementName;
                                Long count = prefs.getLong(key, 0);
                                count += 1;
                                editor.putLong(key, count);

                                key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("contains", emptyString);

                                count = prefs.getLong(key, 0);
                                count += 1;
                                editor.putLong(key, count);
                                editor.apply();
                                prefs = AdManager.activity.getSharedPreferences("seek", Context.MODE_PRIVATE);


                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                        // The shared adRequest field is replaced by this call's request before
                        // loading.
                        publicAdmobAd.loadAd(adRequest);
                    } else if (adType.equals(facebookAdType)) {
                        // The previous prepared Facebook ad is destroyed before replacement.
                        // loadAd's facebookAdCreates is left alone.
                        if (facebookAd != null) {
                            facebookAd.destroy();
                        }
                        facebookAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                        facebookAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.e("truste", adError.getErrorMessage() + errorSuffix);
                                if (prefs.getBoolean("flowing", false)) {
                                    Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                                }


                            }

                            // Left empty. isAdReady asks facebookAd.isAdLoaded() instead.
                            @Override
                            public void onAdLoaded(Ad ad) {

                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // The Facebook click counting mirrors the AdMob branch above,
                                // keyed on placementName.
                                SharedPreferences.Editor editor = prefs.edit();
                                String key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placementName;
                                Long count = prefs.getLong(key, 0);
                                count += 1;
                                editor.putLong(key, count);

                                key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("contains", emptyString);
                                count = prefs.getLong(key, 0);
                                count += 1;
                                editor.putLong(key, count);
                                editor.apply();

                                prefs = AdManager.activity.getSharedPreferences("seek", Context.MODE_PRIVATE);

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {

                            }
                        });
                        facebookAd.loadAd();

                    } else if (adType.equals(unityAdType)) {
                        // Unity ids come as "gameId#placementId"
                        String[] ids = adUnitId.split("#");
                        unityGameIdAlt = "";
                        unityPlacementAlt = "";
                        // A malformed id here just leaves both Alt fields empty, with no toast. A
                        // later isAdReady then checks readiness for an empty placement.
                        if (ids.length == 2) {
                            unityGameIdAlt = ids[0];
                            unityPlacementAlt = ids[1];
                            // An already-ready placement skips initialization, and isAdReady can
                            // report true at once.
                            if(!UnityAds.isReady(unityPlacementAlt)){
                                UnityAds.initialize(AdManager.activity, unityGameIdAlt, new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String s) {
                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                        // Completed and errored Unity finishes count as clicks for
                                        // placementName and the "contains" total. Skipped ones
                                        // count nothing.
                                        if (finishState == UnityAds.FinishState.COMPLETED) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placementName;
                                            Long count = prefs.getLong(key, 0);
                                            count += 1;
                                            editor.putLong(key, count);

                                            key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("contains", emptyString);
                                            count = prefs.getLong(key, 0);
                                            count += 1;
                                            editor.putLong(key, count);
                                            editor.apply();

                                            prefs = AdManager.activity.getSharedPreferences("seek", Context.MODE_PRIVATE);
                                        } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                        } else if (finishState == UnityAds.FinishState.ERROR) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placementName;
                                            Long count = prefs.getLong(key, 0);
                                            count += 1;
                                            editor.putLong(key, count);

                                            key = "rectangle" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("contains", emptyString);
                                            count = prefs.getLong(key, 0);
                                            count += 1;
                                            editor.putLong(key, count);
                                            editor.apply();

                                            prefs = AdManager.activity.getSharedPreferences("seek", Context.MODE_PRIVATE);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        // Unity errors are printed and, when "flowing" is true,
                                        // toasted.
                                        System.out.println(s);
                                        if (prefs.getBoolean("flowing", false)) {
                                            Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, prefs.getBoolean("flowing", false));
                            }
                        }



                    } else if (prefs.getBoolean("flowing", false)) {
                        Toast.makeText(toastContext, toastContext.getSharedPreferences("seek", Context.MODE_PRIVATE).getString("herd", emptyString), Toast.LENGTH_LONG).show();
                    }

            }catch(Exception e){
                // Exceptions are printed, logged with errorSuffix and toasted when "flowing" is
                // true. The method still returns normally.
                System.out.println(e.getMessage());
                Log.e("truste", e.getMessage() + errorSuffix);
                if (prefs.getBoolean("flowing", false)) {
                    Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }

    }
    /**
     * true only when all of these hold: the caller's activity class matches the one that last
     * loaded, something has been loaded since init, and the prepared instance for the current
     * network reports loaded.
     */
    public static boolean isAdReady(Activity activity) {
        if(AdManager.activity == null){
            return false;
        }
        if(activity == null){
            return false;
        }
        prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);

        // Matching is by class name, so another instance of the same activity class also passes.
        if(!AdManager.activity.getLocalClassName().equals(activity.getLocalClassName())){
            return false;
        }
        try{
            // loadCount counts loadAd calls too, so a loadAd alone is enough to pass this check.
            if(loadCount == 0){
                return false;
            }
            if(adType.equals(admobType)){
                if(publicAdmobAd == null){
                    return false;
                }
                // The instance checked is prepareAd's publicAdmobAd, not loadAd's admobAd.
                return  publicAdmobAd.isLoaded();
            } else if(adType.equals(facebookAdType)){
                if(facebookAd == null){
                    return false;
                }
               return facebookAd.isAdLoaded();
            } else if(adType.equals(unityAdType)){
                // Checking Unity readiness clears loadAd's Unity ids, which showLoadedAd and
                // loadAd's ready listener read later.
                unityGameId = "";
                unityPlacement = "";
                // Readiness for the Unity network is the SDK's answer for prepareAd's placement.
                return UnityAds.isReady(unityPlacementAlt);
            } else {
                if (prefs.getBoolean("flowing", false)) {
                    Toast.makeText(activity, prefs.getString("herd", emptyString), Toast.LENGTH_LONG).show();
                }
                return false;
            }

        }catch(Exception e){
            Log.e("truste", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("flowing", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }

    }

    /**
     * Shows prepareAd's ad. fromCallback is cleared first so that showLoadedAd picks the prepared
     * instances. If no load has happened, AdManager.activity is null, and the class check throws
     * into the catch below.
     */
    public static void showAd(Activity activity, long delay, String placement){
        prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);

        fromCallback = false;


        try{

            currentActivity = activity;
            appContext = activity.getApplicationContext();
            // A caller whose activity class differs from the one that prepared the ad gets the
            // "aloe" toast when "flowing" is true. No show is counted and nothing is shown.
            if(!AdManager.activity.getLocalClassName().equals(currentActivity.getLocalClassName())){
                if (prefs.getBoolean("flowing", false)) {
                    Toast.makeText(appContext, prefs.getString("aloe", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            AdManager.placement = placement;

            SharedPreferences.Editor editor = prefs.edit();


            // The show is counted before knowing whether an ad is loaded. The placement's daily
            // key and the "contains" total both rise, or rise once when they are the same key.
            String key = "powered" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;
            Long count = prefs.getLong(key, 0);
            count += 1;
            editor.putLong(key, count);

             key = "powered" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("contains", emptyString);
            count = prefs.getLong(key, 0);
            count += 1;
            editor.putLong(key, count);
            editor.apply();

            prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);





            // Example: delay 0 shows at once through showLoadedAd. Any other value starts moon
            // with the delay as "madison", and the ad appears only when onActivityResult receives
            // requestCode with RESULT_OK.
            if(delay != 0){
                Intent loadActivity = new Intent(appContext, moon.class);
                loadActivity.putExtra("madison", delay);
                loadActivity.putExtra("creation", prefs.getString("creation", emptyString));
                currentActivity.startActivityForResult(loadActivity, requestCode);
            } else{
                AdManager.showLoadedAd();
            }

        } catch(Exception e){
            Log.e("truste", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("flowing", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Reached from loadAd's AdMob load callback. It sets fromCallback so that showLoadedAd uses
     * admobAd, and it skips showAd's activity-class check.
     */
    public static void showAdFromCallback(Activity activity, long delay, String placement){
        prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);

        fromCallback = true;

        try{


            AdManager.placement = placement;

            SharedPreferences.Editor editor = prefs.edit();
            // Counts a show for the placement and for the "contains" total, just like showAd.
            String key = "powered" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;
            Long count = prefs.getLong(key, 0);
            count += 1;
            editor.putLong(key, count);

            key = "powered" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + prefs.getString("contains", emptyString);
            count = prefs.getLong(key, 0);
            count += 1;
            editor.putLong(key, count);
            editor.apply();

            prefs = activity.getSharedPreferences("seek", Context.MODE_PRIVATE);





            if(delay != 0){
                // Only this delayed path copies the "gods" value into "regulatory" before moon
                // starts. showLoadedAd later overwrites it with the "quotation" value.
                prefs.edit().putString("regulatory", prefs.getString("gods", emptyString)).apply();
                // The Intent is built from toastContext and started from AdManager.activity. Both
                // were set by the loadAd call whose ad just loaded.
                Intent loadActivity = new Intent(toastContext, moon.class);
                loadActivity.putExtra("madison", delay);
                loadActivity.putExtra("creation", prefs.getString("creation", emptyString));
                AdManager.activity.startActivityForResult(loadActivity, requestCode);
            } else{
                AdManager.showLoadedAd();
            }

        } catch(Exception e){
            if (prefs.getBoolean("flowing", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Does nothing before setAdType, since adType is still null then.
     */
    public static void destroyAd(Activity activity){
        try {
            if(adType!=null) {
                if (adType.equals(admobType)) {
                    // The AdMob instances are only dropped. Dropping them makes isAdReady return
                    // false for AdMob and makes showLoadedAd skip showing.
                    if(publicAdmobAd!=null) {
                        publicAdmobAd = null;
                    }
                    if(admobAd!=null) {
                        admobAd = null;
                    }
                } else if (adType.equals(facebookAdType)) {
                    // Facebook instances are destroyed but their fields keep the references.
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                    if (facebookAdCreates != null) {
                        facebookAdCreates.destroy();
                    }
                } else if (adType.equals(unityAdType)) {

                } else {
                    if (prefs.getBoolean("flowing", false)) {
                        Toast.makeText(activity, prefs.getString("herd", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch(Exception e){
            Log.e("truste", e.getMessage());
            if (prefs.getBoolean("flowing", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * code is the request code. Any other request code, or a result other than RESULT_OK, shows
     * nothing.
     */
    static void onActivityResult(int code, int resultCode, Intent data) {
        // This is not an Activity override. It acts only when a result is passed to it, and it
        // ignores results for any other request code.
        if (code == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }
    /**
     * Relies on static prefs, adType and fromCallback set by the earlier showAd or
     * showAdFromCallback. Before each show it stores the "quotation" value under "regulatory".
     */
    static void showLoadedAd() {

        try{
            // Read once, before branching, so every network writes the same marker.
            String shownMarker = prefs.getString("quotation", emptyString);
            if (adType.equals(admobType)) {
                // fromCallback true means loadAd's instances, and false means prepareAd's. A null
                // instance is skipped silently.
                if (fromCallback) {
                    if (admobAd != null) {
                        prefs.edit().putString("regulatory", shownMarker).apply();
                        admobAd.show();
                    }

                } else {
                    if (publicAdmobAd != null) {
                        prefs.edit().putString("regulatory", shownMarker).apply();
                        publicAdmobAd.show();
                    }
                }
            } else if (adType.equals(facebookAdType)) {
                if (fromCallback) {
                    if (facebookAdCreates != null) {
                        prefs.edit().putString("regulatory", shownMarker).apply();
                        facebookAdCreates.show();
                    }
                } else {
                    if (facebookAd != null) {
                        prefs.edit().putString("regulatory", shownMarker).apply();
                        facebookAd.show();
                    }
                }
            } else if (adType.equals(unityAdType)) {

                // Unity shows with no readiness or null check. It uses the activity from the
                // latest load, not the one that called showAd.
                if (fromCallback) {
                    prefs.edit().putString("regulatory", shownMarker).apply();
                    UnityAds.show(activity, unityPlacement);
                } else {
                    prefs.edit().putString("regulatory", shownMarker).apply();
                    UnityAds.show(activity, unityPlacementAlt);
                }

            } else {
                // When adType matches no network, the "herd" text is toasted through appContext,
                // which only showAd sets.
                if (prefs.getBoolean("flowing", false)) {
                    Toast.makeText(appContext, prefs.getString("herd", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            // Exceptions are logged under "truste" and toasted through appContext when "flowing"
            // is true.
            Log.e("truste", e.getMessage());
            if (prefs.getBoolean("flowing", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
