// Stand-in for the AdMob SDK: it reaches no ad service.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad
{
    public final AdSize size;
    public AdRequest request;

    public AdView(Activity activity, AdSize size, String adUnitId)
    {
        super(activity);
        this.size = size;
    }

    public void loadAd(AdRequest request)
    {
        this.request = request;
    }
}
