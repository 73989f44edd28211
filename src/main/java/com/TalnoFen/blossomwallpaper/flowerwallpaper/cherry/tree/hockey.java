package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

/**
 * Prompt screen driven by strings, counters and the "arsenal" JSON in the "abdulhameed"
 * preferences. The "washing" and "numerical" counters decide whether the prompt is offered again.
 */
public class hockey extends Activity {

    String activexKey;
    String axleValue;
    String capturingValue;
    long casinoCount;
    blades config;
    SharedPreferences.Editor editor;
    int flags;
    String hyundaiValue;
    String imaginedValue;
    long indiCount;
    private InterstitialAd interstitial;
    String janitorValue;
    String keywordsValue;
    String madhuValue;
    String manningValue;
    String merrillValue;
    String microscopyValue;
    long murdersCount;
    String needValue;
    long numericalCount;
    String omahaKey;
    String pattersonValue;
    Button playInstantButton;
    SharedPreferences prefs;
    String provinceKey;
    Button remindLaterButton;
    long resumeCount;
    String shareUrlPrefix;
    long slayerCount;
    long starsValue;
    String swapValue;
    String symantecValue;
    String targetPackage;
    String treatmentValue;
    String unmesh;
    String version;
    long washingCount;
    String webUrlPrefix;
    String wrappingValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resumeCount = 0;
        this.config = new blades();
        this.prefs = getSharedPreferences("abdulhameed", MODE_PRIVATE);
        this.version = this.prefs.getString("paramhansa", "");
        this.activexKey = this.prefs.getString("activex", "");
        this.omahaKey = this.prefs.getString("omaha", "");
        this.unmesh = this.prefs.getString("unmesh", "");
        this.manningValue = this.prefs.getString("manning", "");
        this.axleValue = this.prefs.getString("axle", "");
        this.provinceKey = this.prefs.getString("province", "");
        this.hyundaiValue = this.prefs.getString("hyundai", "");
        this.treatmentValue = this.prefs.getString("treatment", "");
        this.targetPackage = this.prefs.getString("offended", "");
        this.needValue = "";
        this.capturingValue = this.prefs.getString("capturing", "");
        this.imaginedValue = this.prefs.getString("imagined", "");
        this.pattersonValue = this.prefs.getString("patterson", "");
        this.madhuValue = this.prefs.getString("madhu", "");
        this.symantecValue = this.prefs.getString("symantec", "");
        this.merrillValue = this.prefs.getString("merrill", "");
        this.wrappingValue = this.prefs.getString("wrapping", "");
        this.janitorValue = this.prefs.getString("janitorial", "");
        this.webUrlPrefix = this.prefs.getString("brooklyn", "");
        this.shareUrlPrefix = this.prefs.getString("bradford", "");
        this.swapValue = this.prefs.getString("swap", "");
        this.keywordsValue = this.prefs.getString("francois", "");
        this.microscopyValue = this.prefs.getString("microscopy", "");
        // "ports", or "francois" when "ports" is absent, must parse as an int, or onCreate throws
        // NumberFormatException. RevisedClickListener adds the value as Intent flags.
        this.flags = Integer.parseInt(this.prefs.getString("ports", this.keywordsValue));
        // Marks this screen as the current one. onResume compares "paranjay" against version,
        // unmesh and manning.
        getSharedPreferences("abdulhameed", MODE_PRIVATE).edit().putString("paranjay", this.version).apply();
        // Gson returns null for an empty string, so "arsenal" must hold JSON before this screen
        // opens, or the field access below throws.
        blades adConfig = new Gson().fromJson(this.prefs.getString("arsenal", ""), blades.class);
        this.starsValue = this.prefs.getLong("nielsen", 0);
        this.slayerCount = this.prefs.getLong("slayer", 0);
        this.casinoCount = this.prefs.getLong("casino", 0);
        this.indiCount = this.prefs.getLong("indi", 0);
        this.murdersCount = this.prefs.getLong("murders", 0);
        this.washingCount = this.prefs.getLong("washing", 0);
        this.numericalCount = this.prefs.getLong("numerical", 0);
        setContentView(R.layout.chronology);
        this.playInstantButton = findViewById(R.id.segment);
        this.playInstantButton.setText(this.prefs.getString("describes", ""));
        this.remindLaterButton = findViewById(R.id.cardinals);
        this.remindLaterButton.setText(this.prefs.getString("rainforest", ""));
        this.playInstantButton.setOnClickListener(new RevisedClickListener(this));
        this.remindLaterButton.setOnClickListener(new GlobeClickListener(this));
        findViewById(R.id.advanced).setOnClickListener(new FinishClickListener(this));
        boolean open = false;
        boolean paused = false;
        RatingBar myStar = findViewById(R.id.illegally);
        myStar.setVisibility(View.GONE);
        if (adConfig.utensils31 == null) {
            adConfig.utensils31 = "";
        }
        issue.init(this);
        title openSlot = new title(adConfig.utensils31);
        // paused needs all five conditions: both counts for activexKey under the utensils31
        // limits, nothing recorded in "washing", "hollow" set, and canShowAd true.
        if (issue.getShowCount(this, this.activexKey) < openSlot.dailyShowLimit && issue.getClickCount(this, this.activexKey) < openSlot.dailyClickLimit && this.prefs.getLong("washing", 0) < 1 && this.prefs.getBoolean("hollow", false) && issue.canShowAd(this, this.activexKey, openSlot.start, openSlot.interval, openSlot.maxShowCount)) {
            paused = true;
        } else {
            paused = false;
        }
        // The prompt opens only when getShowCount for provinceKey is 0, paused is false, "washing" is
        // below 1 and it has been shown fewer than 5 times.
        if (issue.getShowCount(this, this.provinceKey) == 0) {
            if (!paused && this.washingCount < 1 && this.numericalCount < 5) {
                open = true;
            }
        }
        if (open) {
            ((TextView) findViewById(R.id.capsule)).setText(this.prefs.getString("street", ""));
            myStar.setVisibility(View.VISIBLE);
            // Re-parsed here, so the utensils32 defaulting below applies to this copy whenever
            // open is true.
            adConfig = new Gson().fromJson(this.prefs.getString("arsenal", ""), blades.class);
            if (adConfig.utensils32 == null) {
                adConfig.utensils32 = "";
            }
            new title(adConfig.utensils32);
            // && binds tighter than ||, so the last pair alone is enough. For example, casino 10 +
            // indi 6 = 16 > 15 and stars 1 + slayer 1 = 2 > 1 hides the button whatever "hollow",
            // engl or beech hold.
            if ((!this.prefs.getBoolean("hollow", false) || issue.getShowCount(this, this.provinceKey) == 0)
                    && this.starsValue + this.slayerCount > adConfig.engl && adConfig.beech.equals(this.microscopyValue)
                    || this.casinoCount + this.indiCount > 15 && this.starsValue + this.slayerCount > 1) {
                // Hide the second button and center the remaining one.
                this.remindLaterButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) this.playInstantButton.getLayoutParams();
                // Drops the right-alignment rule and centers the remaining button in its parent.
                params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                this.playInstantButton.setLayoutParams(params2);
                this.editor = this.prefs.edit();
                // Each time the single-button form is shown the count rises. Once it reaches 5,
                // open is never set again.
                this.editor.putLong("numerical", this.prefs.getLong("numerical", 0) + 1);
                this.editor.apply();
                this.prefs = getSharedPreferences("abdulhameed", MODE_PRIVATE);
                // Keeps the field in step with the stored count.
                this.numericalCount++;
            }
        } else {
            ((TextView) findViewById(R.id.capsule)).setText(this.prefs.getString("require", ""));
        }
        ((TextView) findViewById(R.id.titanium)).setText(this.prefs.getString("rheumatoid", ""));
        ((TextView) findViewById(R.id.seasons)).setText(this.prefs.getString("graduates", ""));
        if (paused) {
            issue.setAdType(openSlot.network);
            issue.loadAndShowAd(openSlot.adId, this, openSlot.waitMillis, this.activexKey);
        }
        // When open was false, adConfig is still the first parse, so its utensils32 may be null
        // here.
        if (adConfig.utensils32 == null) {
            adConfig.utensils32 = "";
        }
        title buttonSlot = new title(adConfig.utensils32);
        // Same limits as paused, but checked against omahaKey and the utensils32 settings, without
        // the canShowAd condition.
        if (issue.getShowCount(this, this.omahaKey) < buttonSlot.dailyShowLimit && issue.getClickCount(this, this.omahaKey) < buttonSlot.dailyClickLimit && this.prefs.getLong("washing", 0) < 1 && this.prefs.getBoolean("hollow", false)) {
            issue.setAdType(buttonSlot.network);
            issue.loadAd(buttonSlot.adId, this, this.omahaKey);
        }
    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("abdulhameed", MODE_PRIVATE).edit().putString("paranjay", this.version).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate and skips the checks. Only later returns to this
        // screen are examined.
        this.resumeCount++;
        if (this.resumeCount > 1) {
            // Stay open only when the stored screen marker is one of the expected values.
            int open2;
            if (this.resumeCount > 1) {
                // Stays open when "paranjay" equals unmesh or version, or equals manning while
                // issue.shownKey equals activexKey. Any other value finishes the screen.
                if (getSharedPreferences("abdulhameed", MODE_PRIVATE).getString("paranjay", "").equals(this.unmesh)) {
                    open2 = 1;
                } else if (getSharedPreferences("abdulhameed", MODE_PRIVATE).getString("paranjay", "").equals(this.manningValue)) {
                    if (!issue.shownKey.equals(this.activexKey)) {
                        issue.shownKey.equals(this.omahaKey);
                        open2 = 0;
                    } else {
                        open2 = 1;
                    }
                } else if (!getSharedPreferences("abdulhameed", MODE_PRIVATE).getString("paranjay", "").equals(this.version)) {
                    open2 = 0;
                } else {
                    open2 = 1;
                }
            } else {
                open2 = 0;
            }
            if (open2 != 0) {
                blades adConfig = new Gson().fromJson(this.prefs.getString("arsenal", ""), blades.class);
                if (adConfig.utensils32 == null) {
                    adConfig.utensils32 = "";
                }
                title buttonSlot = new title(adConfig.utensils32);
                // Same limits as in onCreate. When isAdReady is true the calls run only if
                // issue.lastKey differs from omahaKey.
                if (issue.getShowCount(this, this.omahaKey) < buttonSlot.dailyShowLimit && issue.getClickCount(this, this.omahaKey) < buttonSlot.dailyClickLimit && this.prefs.getLong("washing", 0) < 1 && this.prefs.getBoolean("hollow", false)) {
                    if (issue.isAdReady(this)) {
                        if (!issue.lastKey.equals(this.omahaKey)) {
                            issue.destroyAd(this);
                            issue.setAdType(buttonSlot.network);
                            issue.loadAd(buttonSlot.adId, this, this.omahaKey);
                        }
                    } else {
                        issue.setAdType(buttonSlot.network);
                        issue.loadAd(buttonSlot.adId, this, this.omahaKey);
                    }
                }
            }
            if (open2 == 0) {
                // "paranjay" is reset to version on both paths, so the next resume starts from the
                // default marker.
                getSharedPreferences("abdulhameed", MODE_PRIVATE).edit().putString("paranjay", this.version).apply();
                finish();
                return;
            }
            getSharedPreferences("abdulhameed", MODE_PRIVATE).edit().putString("paranjay", this.version).apply();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        issue.handleActivityResult(requestCode, resultCode, data);
    }

    class FinishClickListener implements View.OnClickListener {
        final hockey activity;

        FinishClickListener(hockey p_activity) {
            this.activity = p_activity;
        }

        @Override
        public void onClick(View v) {
            this.activity.finish();
        }
    }

    class RevisedClickListener implements View.OnClickListener {
        /**
         * Parsed once when onCreate builds the listener. qaeda must be non-null, or the second
         * branch of onClick throws.
         */
        blades config = new Gson().fromJson(hockey.this.prefs.getString("arsenal", ""), blades.class);
        final hockey activity;

        RevisedClickListener(hockey p_activity) {
            this.activity = p_activity;
        }

        @Override
        public void onClick(View v) {
            // Same gate as the open prompt in onCreate. A successful store launch bumps "washing",
            // which closes that gate for later clicks.
            if (issue.getShowCount(this.activity, hockey.this.provinceKey) == 0 && this.activity.washingCount < 1 && this.activity.numericalCount < 5) {
                try {
                    hockey.this.doing(this.activity, this.activity.getPackageName());
                    this.activity.editor = this.activity.prefs.edit();
                    this.activity.editor.putLong("washing", 1 + this.activity.prefs.getLong("washing", 0));
                    this.activity.editor.apply();
                    hockey.this.prefs = hockey.this.getSharedPreferences("abdulhameed", MODE_PRIVATE);
                    this.activity.washingCount += 1;
                } catch (ActivityNotFoundException e) {
                    this.activity.finish();
                }
            } else if ((this.activity.starsValue + this.activity.slayerCount) % 2 == 0
                    && this.config.qaeda.toLowerCase().equals(hockey.this.hyundaiValue)
                    || this.config.qaeda.toLowerCase().equals(hockey.this.treatmentValue)) {
                Intent myViewIntent2 = new Intent("android.intent.action.VIEW", Uri.parse(hockey.this.shareUrlPrefix + this.activity.prefs.getString("skipped", "")));
                myViewIntent2.addFlags(hockey.this.flags);
                try {
                    // Stores axle as the marker before leaving. On return, onResume finishes this
                    // screen unless axle equals unmesh, manning or version.
                    hockey.this.getSharedPreferences("abdulhameed", MODE_PRIVATE).edit().putString("paranjay", hockey.this.axleValue).apply();
                    this.activity.startActivity(myViewIntent2);
                } catch (ActivityNotFoundException e) {
                    this.activity.finish();
                }
            } else {
                this.activity.startActivity(new Intent(this.activity, magnolia.class));
            }
        }
    }

    class GlobeClickListener implements View.OnClickListener {
        final hockey activity;

        GlobeClickListener(hockey p_activity) {
            this.activity = p_activity;
        }

        @Override
        public void onClick(View v) {
            // Finishes unless every limit check and canShowAd pass. Then it finishes if isAdReady is
            // false, or calls startAd and stays open if isAdReady is true.
            blades config = new Gson().fromJson(prefs.getString("arsenal", ""), blades.class);
            if (config.utensils32 == null) {
                config.utensils32 = "";
            }
            title buttonSlot = new title(config.utensils32);
            if (issue.getShowCount(this.activity, omahaKey) < buttonSlot.dailyShowLimit) {
                if (issue.getClickCount(this.activity, omahaKey) < buttonSlot.dailyClickLimit) {
                    if (prefs.getLong("washing", 0) < 1) {
                        if (prefs.getBoolean("hollow", false)) {
                            if (issue.canShowAd(this.activity, omahaKey, buttonSlot.start, buttonSlot.interval, buttonSlot.maxShowCount)) {
                                if (!issue.isAdReady(this.activity)) {
                                    this.activity.finish();
                                    return;
                                } else {
                                    issue.startAd(this.activity, buttonSlot.waitMillis, omahaKey);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            this.activity.finish();
        }
    }

    // Opens the app page in the preferred store app, or falls back to the web address.
    public void doing(Context context, String appId) {
        // The store address is janitorValue followed by the package name.
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(this.janitorValue + appId));
        PackageManager pm = context.getPackageManager();
        boolean gotPkg = false;
        for (ResolveInfo resInfo : pm.queryIntentActivities(i, 0)) {
            final String packageName = resInfo.activityInfo.applicationInfo.packageName;
            // Only the first activity from targetPackage is used. The extra flags are added only
            // on this path.
            if (packageName.equals(this.targetPackage)) {
                ActivityInfo target = resInfo.activityInfo;
                ComponentName cn = new ComponentName(target.applicationInfo.packageName, target.name);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(cn);
                context.startActivity(i);
                gotPkg = true;
                break;
            }
        }
        // With no matching store app the plain web address opens instead. If nothing handles it,
        // the ActivityNotFoundException reaches the caller's catch.
        if (!gotPkg) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.webUrlPrefix + appId)));
        }
    }
}
