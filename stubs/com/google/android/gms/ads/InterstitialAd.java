// Stand-in for Google's mobile ads InterstitialAd, which is not served here: an ad service is not
// rebuilt. It only keeps the ad unit id that GateActivity gives it; it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
