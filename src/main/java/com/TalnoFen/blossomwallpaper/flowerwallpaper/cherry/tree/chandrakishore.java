package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class chandrakishore extends Activity {

    Bundle extras;
    long durationMillis;
    String message;
    SharedPreferences prefs;
    String resultKey;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        // With no extras the duration is 0, so no timer starts and the screen stays open until
        // closed another way.
        if (extras == null) {
            durationMillis = 0;
            message = "";
        } else {
            durationMillis = extras.getLong("brokers");
            message = extras.getString("saaras");
        }
        this.prefs = getSharedPreferences("abdulhameed", MODE_PRIVATE);
        resultKey = prefs.getString("harvest", "");
        // Copies "unmesh" into "paranjay". When hockey resumes and finds "paranjay" equal to its
        // unmesh value, it stays open.
        prefs.edit().putString("paranjay", prefs.getString("unmesh", "")).apply();
        // Must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout rel = new RelativeLayout(this);
        TextView textView = new TextView(this);

        RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rel.setLayoutParams(relativeParam);
        textView.setText(message);

        float textSize = 20.0f;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        rel.addView(textView, textParam);

        setContentView(rel);
        if (durationMillis > 0) {
            // Closes the screen with a result once the duration has passed.
            timer = new CountDownTimer(durationMillis, durationMillis) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Intent intent = new Intent();
                    // The result extra is keyed by the stored "harvest" string. The interval
                    // equals the duration, so only onFinish does any work.
                    intent.putExtra(resultKey, "");

                    setResult(RESULT_OK, intent);
                    finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
