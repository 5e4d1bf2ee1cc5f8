/*
 * Shows a gate screen, sets up an interstitial ad with its unit ID, and after five seconds opens
 * FrontActivity through a Handler on the main thread.
 */
package com.lordador.numberbomb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

public class GateActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    /**
     * Built on the UI thread, so the handler posts to the main looper and the delayed start runs
     * there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate);

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // GateActivity is not finished here, so it stays beneath FrontActivity on the back
                // stack.
                startActivity(new Intent(GateActivity.this,FrontActivity.class));
            }
        },5000);
    }

    @Override
    public void onBackPressed() {
        // Back opens FrontActivity at once instead of leaving, and drops the delayed start.
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(GateActivity.this,FrontActivity.class));
    }
}
