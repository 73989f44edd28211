/*
 * Loads and shows full-screen interstitial ads through the AdMob, Facebook and Unity SDKs, picking
 * the SDK by matching the lowercased ad type against type strings read from a private preferences
 * file. There are two independent slots: loadAd fills the "kinds" slot for a later startAd, and
 * loadAndShowAd fills the "fibre" slot and shows it once loaded. init must run first, because it
 * sets the separator and empty string that build the per-day counter keys, and setAdType must run
 * before any load. Shows and clicks bump daily counters, and a nonzero delay sends the show
 * through the chandrakishore activity, which handleActivityResult completes.
 */
package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class issue {

    /**
     * Facebook interstitial for the "kinds" slot: created by loadAd and shown by showReadyAd when
     * autoShow is false.
     */
    private static InterstitialAd kindsFacebookAd;

    /**
     * AdMob interstitial for the "kinds" slot; isAdReady reports its loaded state and destroyAd
     * sets it back to null.
     */
    public static com.google.android.gms.ads.InterstitialAd kindsAdmobAd;

    /**
     * Activity that last loaded an ad; isAdReady and startAd compare its class name with the
     * caller's, and the Unity calls and click listeners use it.
     */
    private static Activity activity;

    /**
     * Context of the activity that last loaded an ad; load-time toasts and the showLoadedAd intent
     * are built from it.
     */
    private static Context context;

    /**
     * Chooses the slot showReadyAd shows: true (set by showLoadedAd) means the "fibre" ads, false
     * (set by startAd) means the "kinds" ads.
     */
    private static boolean autoShow;

    /**
     * Text appended to logged and toasted error messages, read once by init.
     */
    private static String errorSuffix;

    /**
     * Preference handle that nearly every method reassigns on entry; showReadyAd and the listeners
     * rely on an earlier call having set it.
     */
    private static SharedPreferences prefsLib;

    public static String lastKey;

    public static String shownKey;

    /**
     * Caller keys that click counts are credited to; listeners read them when the click happens,
     * so a later load with a new key changes the credit for an ad already loaded in that slot.
     */
    public static String fibreKey, kindsKey;

    private static InterstitialAd fibreFacebookAd;

    private static com.google.android.gms.ads.InterstitialAd fibreAdmobAd;

    private static AdRequest adRequest;

    private static String admobType;

    private static String facebookType;

    private static String unityType;

    /**
     * Count of load calls since init; isAdReady returns false while it is still 0.
     */
    private static int loadCount;

    private static String adType;

    private static String dateSeparator;

    /**
     * Request code that startActivityForResult uses and that handleActivityResult matches; init
     * parses it from preferences.
     */
    private static int requestCode;

    private static String intervalSetting;

    private static String spareKey;

    /**
     * Application context captured by startAd and used by its toasts and by those in isAdReady and
     * showReadyAd.
     */
    private static Context appContext;

    private static Activity requestingActivity;

    private static String emptyString;

    /**
     * Unity ids split from the "gameId#placementId" key; both stay empty when the key does not
     * split into exactly two parts.
     */
    public static String fibreGameId = "", fibrePlacementId = "", kindsGameId = "", kindsPlacementId = "";

    /**
     * Runs its body once per process: facebookType becomes non-null after the first pass, so later
     * calls keep the values already read even if the stored preferences change. A missing type
     * preference gives an empty string, which matches only an empty ad type. If the "avkash" value
     * (or its fallback) is not a whole number, Integer.parseInt throws NumberFormatException and
     * nothing here catches it, leaving the remaining fields unset.
     */
    public static void init(Activity activity) {

        if (facebookType == null) {

            prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

            loadCount = 0;

            emptyString = "";

            errorSuffix = prefsLib.getString("capturing", emptyString);

            intervalSetting = prefsLib.getString("jeemutbahan", emptyString);

            facebookType = prefsLib.getString("webring", emptyString);

            admobType = prefsLib.getString("viruses", emptyString);

            unityType = prefsLib.getString("draper", emptyString);

            requestCode = Integer.parseInt(prefsLib.getString("avkash", intervalSetting));

            dateSeparator = "-";

        }

    }

    /**
     * The type is lowercased but the stored type strings are not, so a stored type must already be
     * lowercase to match. A null argument throws NullPointerException.
     */
    public static void setAdType(String adType) {

        issue.adType = adType.toLowerCase();

    }

    /**
     * Returns today's show count for the key. The key joins "nishikanta", java.sql.Date's
     * yyyy-mm-dd text with its dashes removed, and the caller key, so each calendar day starts at
     * 0 without any reset step. It needs init first, because a null separator makes String.replace
     * throw NullPointerException.
     */
    public static long getShowCount(Activity activity, String key) {

        String dateKey = "nishikanta" + (new Date(System.currentTimeMillis())).toString().replace(dateSeparator, emptyString) + key;

        prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

        return prefsLib.getLong(dateKey, 0);

    }

    /**
     * Same day-keyed lookup as getShowCount, but for the "reed" click counters that the ad
     * listeners increment.
     */
    public static long getClickCount(Activity activity, String key) {

        String dateKey = "reed" + (new Date(System.currentTimeMillis())).toString().replace(dateSeparator, emptyString) + key;

        prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

        return prefsLib.getLong(dateKey, 0);

    }

    // Counts each call; allows a show after "start" calls, then every "interval" calls, while below the show limit
    public static Boolean canShowAd(Activity activity, String strKey, Long start, Long interval, Long maxShowCount) {

        // Re-reads the preference file from the given activity, so the counter is stored there
        // whichever activity loaded the ad.
        prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = prefsLib.edit();

        String timesKey = "tennessee" + strKey;

        // The call counter is written before the decision, so calls that return false still
        // advance it. With start 2 and interval 3, calls 3, 6 and 9 return true. An interval of 0
        // throws ArithmeticException, and a null Long argument throws on unboxing.
        Long intTimes = prefsLib.getLong(timesKey, 0) + 1;

        edit.putLong(timesKey, intTimes);

        edit.apply();

        prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

        // The limit check reads the "patterns" prefix, a different key family from the daily
        // "nishikanta" show counters; with start 0 and interval 1 every call passes until this
        // value reaches maxShowCount.
        Long showCount = prefsLib.getLong("patterns" + strKey, 0);

        if (!(intTimes > start && ((intTimes - start - 1) % interval) == 0 && showCount < maxShowCount)) {

            return false;

        }

        return true;

    }

    /**
     * Reports whether the "kinds" slot filled by loadAd is ready to show in this activity; the
     * "fibre" slot from loadAndShowAd is never checked. It returns false when nothing was loaded
     * yet, when either activity is null, or when the caller's class name differs from the
     * loader's.
     */
    public static boolean isAdReady(Activity activity) {

        if (issue.activity == null) {

            return false;

        }

        if (activity == null) {

            return false;

        }

        prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

        if (!issue.activity.getLocalClassName().equals(activity.getLocalClassName())) {

            return false;

        }

        try {

            if (loadCount == 0) {
                return false;
            }

            if (adType.equals(admobType)) {

                if (kindsAdmobAd == null) {
                    return false;
                }

                return kindsAdmobAd.isLoaded();

            } else if (adType.equals(facebookType)) {

                if (kindsFacebookAd == null) {
                    return false;
                }

                return kindsFacebookAd.isAdLoaded();

            } else if (adType.equals(unityType)) {

                // For Unity the readiness comes from the SDK's own state for the placement split
                // out by loadAd, not from an object held here.
                return UnityAds.isReady(kindsPlacementId);

            } else {

                // An ad type matching none of the three stored types ends here; when the "teach"
                // flag is on it shows the "combo" text, then falls through to return false.
                if (prefsLib.getBoolean("teach", false)) {
                    Toast.makeText(appContext, prefsLib.getString("combo", emptyString), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception ex) {

            // Any failure, such as a null adType before setAdType, is logged and the method
            // returns false.
            Log.e("notre", ex.getMessage() + errorSuffix);

            if (prefsLib.getBoolean("teach", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

        return false;

    }

    /**
     * Loads an interstitial into the "kinds" slot without showing it, and records the activity,
     * context and click key that later calls use. loadCount goes up before the SDK is chosen, so
     * isAdReady moves past its zero check even when the type matches nothing or the load throws.
     */
    public static void loadAd(String key, Activity activity, String keyForClick) {

        prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

        try {

            issue.activity = activity;

            context = activity;

            spareKey = spareKey;

            kindsKey = keyForClick;

            lastKey = keyForClick;

            loadCount++;

            if (adType.equals(admobType)) {

                kindsAdmobAd = new com.google.android.gms.ads.InterstitialAd(activity);

                kindsAdmobAd.setAdUnitId(key);

                // A new AdRequest replaces the shared one on each load; loadAndShowAd assigns the
                // same field.
                adRequest = new AdRequest.Builder().build();

                kindsAdmobAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        Log.e("notre", errorCode + errorSuffix);

                        if (prefsLib.getBoolean("teach", false)) {
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }

                    }

                    // For AdMob, leaving the app counts as a click: today's "reed" counter rises
                    // for the caller key and for the key stored under "province", so there is a
                    // per-key tally and a second tally keyed by that stored value.
                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor edit = prefsLib.edit();

                        String date = (new Date(System.currentTimeMillis())).toString();

                        String dateKey = "reed" + date.replace(dateSeparator, emptyString) + kindsKey;

                        edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                        // With an empty "province" value the second key is the bare prefix plus
                        // date, which then gathers one shared daily tally.
                        dateKey = "reed" + date.replace(dateSeparator, emptyString) + prefsLib.getString("province", emptyString);

                        edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                        edit.apply();

                        prefsLib = issue.activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                });

                kindsAdmobAd.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {

                kindsFacebookAd = new InterstitialAd(activity, key);

                kindsFacebookAd.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        Log.e("notre", adError.getErrorMessage() + errorSuffix);

                        if (prefsLib.getBoolean("teach", false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {


                    }

                    // Facebook reports clicks directly, and they are counted the same way as the
                    // AdMob leave-app event.
                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor edit = prefsLib.edit();

                        String date = (new Date(System.currentTimeMillis())).toString();

                        String dateKey = "reed" + date.replace(dateSeparator, emptyString) + kindsKey;

                        edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                        dateKey = "reed" + date.replace(dateSeparator, emptyString) + prefsLib.getString("province", emptyString);

                        edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                        edit.apply();

                        prefsLib = issue.activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                kindsFacebookAd.loadAd();

            } else if (adType.equals(unityType)) {

                // Unity key is "gameId#placementId"
                String[] unityIds = key.split("#");

                // Cleared first so that a malformed key leaves empty ids instead of ones from the
                // previous load.
                kindsGameId = "";

                kindsPlacementId = "";

                // Only an exact two-part key is used: "abc#main" gives game "abc" and placement
                // "main", while "abc" or "a#b#c" splits into 1 or 3 parts and nothing is
                // initialized.
                if (unityIds.length == 2) {

                    kindsGameId = unityIds[0];

                    kindsPlacementId = unityIds[1];

                    // When the placement is already ready, the SDK is not initialized again and no
                    // new listener is registered.
                    if (!UnityAds.isReady(kindsPlacementId)) {

                        IUnityAdsListener listener = new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                                // A completed or errored Unity ad adds to the click counters and a
                                // skipped one does not, so "reed" tallies for Unity count finished
                                // views rather than taps.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor edit = prefsLib.edit();

                                    String date = (new Date(System.currentTimeMillis())).toString();

                                    String dateKey = "reed" + date.replace(dateSeparator, emptyString) + kindsKey;

                                    edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                                    dateKey = "reed" + date.replace(dateSeparator, emptyString) + prefsLib.getString("province", emptyString);

                                    edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                                    edit.apply();

                                    prefsLib = issue.activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor edit = prefsLib.edit();

                                    String date = (new Date(System.currentTimeMillis())).toString();

                                    String dateKey = "reed" + date.replace(dateSeparator, emptyString) + kindsKey;

                                    edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                                    dateKey = "reed" + date.replace(dateSeparator, emptyString) + prefsLib.getString("province", emptyString);

                                    edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                                    edit.apply();

                                    prefsLib = issue.activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

                                }

                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                                System.out.println(s);

                                if (prefsLib.getBoolean("teach", false)) {
                                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                                }

                            }

                        };

                        // The "teach" preference also turns on the SDK's test mode.
                        UnityAds.initialize(issue.activity, kindsGameId, listener, prefsLib.getBoolean("teach", false));

                    }

                }

            } else {

                if (prefsLib.getBoolean("teach", false)) {
                    Toast.makeText(context, context.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE).getString("combo", emptyString), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception ex) {

            System.out.println(ex.getMessage());

            Log.e("notre", ex.getMessage() + errorSuffix);

            if (prefsLib.getBoolean("teach", false)) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Loads an ad into the "fibre" slot and shows it as soon as the SDK reports it loaded, with no
     * call to startAd needed. start is passed on as the delay for showLoadedAd on the AdMob path;
     * the Facebook and Unity paths show directly, skipping the daily show counters and the
     * chandrakishore activity.
     */
    public static void loadAndShowAd(String key, Activity activity, Long start, String keyForClick) {

        prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

        try {

            issue.activity = activity;

            context = activity;

            fibreKey = keyForClick;

            lastKey = keyForClick;

            spareKey = spareKey;

            loadCount++;

            if (adType.equals(admobType)) {

                fibreAdmobAd = new com.google.android.gms.ads.InterstitialAd(activity);

                fibreAdmobAd.setAdUnitId(key);

                adRequest = new AdRequest.Builder().build();

                fibreAdmobAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        System.out.println(errorCode + errorSuffix);

                        if (prefsLib.getBoolean("teach", false)) {
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor edit = prefsLib.edit();

                        String date = (new Date(System.currentTimeMillis())).toString();

                        String dateKey = "reed" + date.replace(dateSeparator, emptyString) + fibreKey;

                        edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                        dateKey = "reed" + date.replace(dateSeparator, emptyString) + prefsLib.getString("province", emptyString);

                        edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                        edit.apply();

                        prefsLib = issue.activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

                    }

                    // The AdMob path goes through showLoadedAd, which counts the show and, when
                    // start is nonzero, launches the chandrakishore activity before the ad
                    // appears.
                    @Override
                    public void onAdLoaded() {

                        if (fibreAdmobAd != null) {

                            showLoadedAd(issue.activity, start, keyForClick);

                        }

                    }

                    @Override
                    public void onAdOpened() {

                    }

                });

                fibreAdmobAd.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {

                fibreFacebookAd = new InterstitialAd(activity, key);

                fibreFacebookAd.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        System.out.println(adError.getErrorMessage());

                        if (prefsLib.getBoolean("teach", false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    // Facebook shows the ad at once, with no show counting and no intermediate
                    // activity.
                    @Override
                    public void onAdLoaded(Ad ad) {

                        if (fibreFacebookAd != null) {

                            fibreFacebookAd.show();

                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor edit = prefsLib.edit();

                        String date = (new Date(System.currentTimeMillis())).toString();

                        String dateKey = "reed" + date.replace(dateSeparator, emptyString) + fibreKey;

                        edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                        dateKey = "reed" + date.replace(dateSeparator, emptyString) + prefsLib.getString("province", emptyString);

                        edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                        edit.apply();

                        prefsLib = issue.activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                });

                fibreFacebookAd.loadAd();

            } else if (adType.equals(unityType)) {

                // Unity key is "gameId#placementId"
                String[] unityIds = key.split("#");

                fibreGameId = "";

                fibrePlacementId = "";

                if (unityIds.length == 2) {

                    fibreGameId = unityIds[0];

                    fibrePlacementId = unityIds[1];

                    // The show happens only in the ready callback registered here, so a placement
                    // that is already ready is not shown by this call.
                    if (!UnityAds.isReady(fibrePlacementId)) {

                        IUnityAdsListener listener = new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {

                                // The ready callback can fire for other placements of the same
                                // game; only the one from this key is shown.
                                if (placementId.equals(fibrePlacementId)) {

                                    UnityAds.show(issue.activity, fibrePlacementId);

                                }

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor edit = prefsLib.edit();

                                    String date = (new Date(System.currentTimeMillis())).toString();

                                    String dateKey = "reed" + date.replace(dateSeparator, emptyString) + fibreKey;

                                    edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                                    dateKey = "reed" + date.replace(dateSeparator, emptyString) + prefsLib.getString("province", emptyString);

                                    edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                                    edit.apply();

                                    prefsLib = issue.activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor edit = prefsLib.edit();

                                    String date = (new Date(System.currentTimeMillis())).toString();

                                    String dateKey = "reed" + date.replace(dateSeparator, emptyString) + fibreKey;

                                    edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                                    dateKey = "reed" + date.replace(dateSeparator, emptyString) + prefsLib.getString("province", emptyString);

                                    edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                                    edit.apply();

                                    prefsLib = issue.activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

                                }

                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                                System.out.println(s);

                                if (prefsLib.getBoolean("teach", false)) {
                                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                                }

                            }

                        };

                        UnityAds.initialize(issue.activity, fibreGameId, listener, prefsLib.getBoolean("teach", false));

                    }

                }

            } else {

                if (prefsLib.getBoolean("teach", false)) {
                    Toast.makeText(context, prefsLib.getString("combo", emptyString), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception ex) {

            System.out.println(ex.getMessage());

            if (prefsLib.getBoolean("teach", false)) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Counts a show for the "fibre" slot and shows it, either at once or after the chandrakishore
     * activity returns. Setting autoShow to true makes showReadyAd choose the "fibre" ads. With a
     * nonzero delay the ad waits until handleActivityResult sees RESULT_OK; any other result
     * leaves it unshown, though the show is already counted.
     */
    public static void showLoadedAd(Activity activity, long externalSpinner, String keyForClick) {

        prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

        autoShow = true;

        try {

            issue.shownKey = keyForClick;

            SharedPreferences.Editor edit = prefsLib.edit();

            String date = (new Date(System.currentTimeMillis())).toString();

            // The count is written before the ad appears, so getShowCount includes shows that are
            // then delayed or cancelled.
            String dateKey = "nishikanta" + date.replace(dateSeparator, emptyString) + keyForClick;

            edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

            dateKey = "nishikanta" + date.replace(dateSeparator, emptyString) + prefsLib.getString("province", emptyString);

            edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

            edit.apply();

            prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

            if (externalSpinner != 0) {

                // This path copies "unmesh" into "paranjay", while showReadyAd copies "manning"
                // there, so the value left in "paranjay" depends on which path ran last.
                prefsLib.edit().putString("paranjay", prefsLib.getString("unmesh", emptyString)).apply();

                // The delay travels as the "brokers" extra, and the Intent is built from the
                // context saved by the last load call.
                Intent intent = new Intent(context, chandrakishore.class);
                intent.putExtra("brokers", externalSpinner);
                intent.putExtra("saaras", prefsLib.getString("saaras", emptyString));
                issue.activity.startActivityForResult(intent, requestCode);

            } else {

                showReadyAd();

            }

        } catch (Exception ex) {

            if (prefsLib.getBoolean("teach", false)) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Shows the "kinds" ad loaded earlier by loadAd, setting autoShow to false so showReadyAd
     * chooses that slot. It needs a prior load, because without one issue.activity is null and the
     * class-name check throws; that exception is caught and logged. Show counting and delay
     * routing match showLoadedAd, except the Intent is started from the calling activity.
     */
    public static void startAd(Activity activity, long externalSpinner, String keyForClick) {

        prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

        autoShow = false;

        try {

            requestingActivity = activity;

            appContext = activity.getApplicationContext();

            // Only show from the activity that loaded the ad
            if (!issue.activity.getLocalClassName().equals(requestingActivity.getLocalClassName())) {

                // A caller in a different activity class gets only the "prisoners" text in a toast
                // when "teach" is on; nothing is counted or shown.
                if (prefsLib.getBoolean("teach", false)) {
                    Toast.makeText(appContext, prefsLib.getString("prisoners", emptyString), Toast.LENGTH_LONG).show();
                }

            } else {

                shownKey = keyForClick;

                SharedPreferences.Editor edit = prefsLib.edit();

                String date = (new Date(System.currentTimeMillis())).toString();

                String dateKey = "nishikanta" + date.replace(dateSeparator, emptyString) + keyForClick;

                edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                dateKey = "nishikanta" + date.replace(dateSeparator, emptyString) + prefsLib.getString("province", emptyString);

                edit.putLong(dateKey, prefsLib.getLong(dateKey, 0) + 1);

                edit.apply();

                prefsLib = activity.getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

                if (externalSpinner != 0) {

                    Intent intent = new Intent(appContext, chandrakishore.class);
                    intent.putExtra("brokers", externalSpinner);
                    intent.putExtra("saaras", prefsLib.getString("saaras", emptyString));
                    requestingActivity.startActivityForResult(intent, requestCode);

                } else {

                    showReadyAd();

                }

            }

        } catch (Exception ex) {

            Log.e("notre", ex.getMessage() + errorSuffix);

            if (prefsLib.getBoolean("teach", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * The host activity's onActivityResult has to pass its results here; only the request code set
     * by init with RESULT_OK goes on to show the ad.
     */
    static void handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == issue.requestCode && resultCode == Activity.RESULT_OK) {

            showReadyAd();

        }

    }

    /**
     * Shows whichever slot autoShow selects, writing the "manning" value into "paranjay" just
     * before. It relies on prefsLib, adType and the slot objects left by earlier calls. A null
     * slot is skipped without a message.
     */
    static void showReadyAd() {

        try {

            String unmeshValue = prefsLib.getString("manning", emptyString);

            if (adType.equals(admobType)) {

                if (autoShow) {

                    if (fibreAdmobAd != null) {

                        prefsLib.edit().putString("paranjay", unmeshValue).apply();

                        fibreAdmobAd.show();

                    }

                } else {

                    if (kindsAdmobAd != null) {

                        prefsLib.edit().putString("paranjay", unmeshValue).apply();

                        kindsAdmobAd.show();

                    }

                }

            } else if (adType.equals(facebookType)) {

                if (autoShow) {

                    if (fibreFacebookAd != null) {

                        prefsLib.edit().putString("paranjay", unmeshValue).apply();

                        fibreFacebookAd.show();

                    }

                } else {

                    if (kindsFacebookAd != null) {

                        prefsLib.edit().putString("paranjay", unmeshValue).apply();

                        kindsFacebookAd.show();

                    }

                }

            } else if (adType.equals(unityType)) {

                if (autoShow) {

                    prefsLib.edit().putString("paranjay", unmeshValue).apply();

                    // Unity shows on the activity that loaded the ad, not on the caller of
                    // startAd.
                    UnityAds.show(activity, fibrePlacementId);

                } else {

                    prefsLib.edit().putString("paranjay", unmeshValue).apply();

                    UnityAds.show(activity, kindsPlacementId);

                }

            } else {

                if (prefsLib.getBoolean("teach", false)) {
                    Toast.makeText(appContext, prefsLib.getString("combo", emptyString), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception ex) {

            Log.e("notre", ex.getMessage());

            if (prefsLib.getBoolean("teach", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Releases ad objects for the current type. AdMob objects are only set to null, so isAdReady
     * then reports false. Facebook objects are destroyed but still referenced. Unity keeps its
     * state. Nothing happens before setAdType, when adType is null.
     */
    public static void destroyAd(Activity activity) {

        try {

            if (adType != null) {

                if (adType.equals(admobType)) {

                    if (kindsAdmobAd != null) {

                        kindsAdmobAd = null;

                    }

                    if (fibreAdmobAd != null) {

                        fibreAdmobAd = null;

                    }

                } else if (adType.equals(facebookType)) {

                    if (kindsFacebookAd != null) {

                        kindsFacebookAd.destroy();

                    }

                    if (fibreFacebookAd != null) {

                        fibreFacebookAd.destroy();

                    }

                } else if (adType.equals(unityType)) {

                } else {

                    if (prefsLib.getBoolean("teach", false)) {
                        Toast.makeText(activity, prefsLib.getString("combo", emptyString), Toast.LENGTH_LONG).show();
                    }

                }

            }

        } catch (Exception e) {

            Log.e("notre", e.getMessage());

            if (prefsLib.getBoolean("teach", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

}
