/*
 * Adds ad overlays on top of the game activity and exposes static methods that the game side calls
 * to show or remove them. onCreate stores the instance and builds two full-screen layouts, one
 * centering its children and one pinning them to the bottom. Every static method relies on those
 * fields, so none may run before onCreate. Show and hide calls post their view work to the UI
 * thread. The activity listens only to the interstitial it creates, showing it once it loads and
 * putting a medium rectangle in the centered layout when loading fails.
 */
package com.dornetor.MonsterTruckWar;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import org.haxe.nme.GameActivity;

public class MainActivity extends GameActivity implements AdListener
{
    /**
     * Static fields let the static entry points reach the live instance and its views; a newly
     * created activity overwrites them.
     */
    static MainActivity activity;
	static InterstitialAd interstitial;
	static AdView admob;
	static AdView main_admob;
    static String id;
    static LinearLayout layout;
    static LinearLayout mainlayout;
    
	@Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
        
        layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        // addContentView layers this layout over the game's existing content instead of replacing
        // it.
        activity.addContentView(layout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)); 
        
        mainlayout = new LinearLayout(activity);
        mainlayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        activity.addContentView(mainlayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)); 
        
		id = "YOUR_ADMOB_PUBLISHER_ID";
	}
	
	@Override protected void onStart()
	{
		super.onStart();
	}
	
	public static void showAD()
	{
		activity.runOnUiThread(new Runnable()
		{						
			public void run() {
		        // Each call builds a fresh interstitial and rectangle view, and both loads share
		        // one request object.
		        interstitial = new InterstitialAd(activity, id);
		        interstitial.setAdListener(activity);

		        AdRequest adRequest = new AdRequest();
				interstitial.loadAd(adRequest);
				
		        main_admob = new AdView(activity, AdSize.IAB_MRECT, id);
		        // Earlier views are not removed here, so repeated calls stack views until a hide
		        // clears the layout.
		        mainlayout.addView(main_admob);
				main_admob.loadAd(adRequest);
			}
			});
	}
	
	public static void hideAD()
	{
		activity.runOnUiThread(new Runnable()
		{						
			public void run() {
				if (main_admob != null)
				{
					// Clears every child of the bottom layout, while main_admob keeps its
					// reference.
					mainlayout.removeAllViews();
					main_admob.loadAd(new AdRequest());
				}
			}
			});
	}
	
	public static void showMainAD()
	{
		activity.runOnUiThread(new Runnable()
		{						
			public void run() {
	        	// Masking keeps only the size bits, and since sizes rise from small to
	        	// extra-large, the test matches large and extra-large screens.
	        	int screenSize = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;	           
	        	if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE)
	        	{
	        // on a large screen device ...
	        		main_admob = new AdView(activity, AdSize.IAB_MRECT, id);
	        	}
	        	else
	        	{
	        		main_admob = new AdView(activity, AdSize.BANNER, id);
	        	}
							
				mainlayout.addView(main_admob);		
				main_admob.loadAd(new AdRequest());
			}
			});
	}
	
	public static void hideMainAD()
	{
		activity.runOnUiThread(new Runnable()
		{						
			public void run() {
				if (main_admob != null)
				{
					mainlayout.removeAllViews();
					main_admob.loadAd(new AdRequest());
				}
			}
			});
	}
	
	public static void showMarket()
	{
		// Unlike the other static methods, this runs on the calling thread.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio")));
	}

	public void onDismissScreen(Ad ad) {
	}

	/**
	 * Each failure replaces the medium-rectangle view in the centered layout with a new one.
	 */
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		// fall back to an in-layout banner when the interstitial fails
		activity.runOnUiThread(new Runnable()
		{						
			public void run() {
				// Removing the previous rectangle first keeps repeated failures from piling views
				// into the centered layout.
				layout.removeView(admob);
		        admob = new AdView(activity, AdSize.IAB_MRECT, id);
		        layout.addView(admob);
				admob.loadAd(new AdRequest());
			}
			});
	}

	public void onLeaveApplication(Ad ad) {
	}

	public void onPresentScreen(Ad ad) {
	}

	public void onReceiveAd(Ad ad) {
		// The reference comparison picks out the interstitial, which is shown as soon as it loads.
		if (ad == interstitial)
		{
			interstitial.show();
		}
	}
}
