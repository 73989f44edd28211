/*
 * Stand-in for the Unity Ads SDK (no ad service here). Initializing a game loads, for
 * LOADING_MILLIS on the main thread, the placements that the app has asked about through isReady,
 * then makes each ready and reports it through onUnityAdsReady; show() logs the placement and
 * reports it started, then finished COMPLETED.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState {
        COMPLETED, SKIPPED, ERROR
    }

    public enum UnityAdsError {
        SHOW_ERROR
    }

    public static final long LOADING_MILLIS = 1000;

    private static final Set<String> askedPlacements = new LinkedHashSet<>();
    private static final Set<String> readyPlacements = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static String gameId;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            for (String placementId : new ArrayList<>(askedPlacements)) {
                if (readyPlacements.add(placementId)) {
                    listener.onUnityAdsReady(placementId);
                }
            }
        }, LOADING_MILLIS);
    }

    public static boolean isReady(String placementId) {
        askedPlacements.add(placementId);
        return readyPlacements.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!readyPlacements.contains(placementId)) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement not ready: " + placementId);
            return;
        }
        Log.i("UnityAds", "ad shown: " + gameId + "#" + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
