// Stand-in for the AdMob SDK: it reaches no ad service.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad
{
    private final Activity activity;
    private AdListener listener;
    public AdRequest request;
    public boolean shown;

    public InterstitialAd(Activity activity, String adUnitId)
    {
        this.activity = activity;
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    /** Reports the ad as received, on the main thread. */
    public void loadAd(AdRequest request)
    {
        this.request = request;
        activity.runOnUiThread(() -> listener.onReceiveAd(this));
    }

    public void show()
    {
        shown = true;
        listener.onPresentScreen(this);
    }
}
