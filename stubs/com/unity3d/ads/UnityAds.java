// Stand-in for the Unity Ads SDK (ad services are not rebuilt here): initialize with a game id
// makes ready the placements that were asked about with isReady and reports each ready; show()
// on a ready placement reports it started and completed. Callbacks come on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { INVALID_ARGUMENT }

    private static final Set<String> asked = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        if (ready.contains(placementId)) {
            return true;
        }
        asked.add(placementId);
        return false;
    }

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener listener,
                                  boolean testMode) {
        UnityAds.listener = listener;
        Handler main = new Handler(Looper.getMainLooper());
        if (gameId.isEmpty()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No game id");
                }
            });
            return;
        }
        for (final String placementId : asked) {
            ready.add(placementId);
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUnityAdsReady(placementId);
                }
            });
        }
        asked.clear();
    }

    public static void show(Activity activity, String placementId) {
        if (ready.remove(placementId)) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
