// Stand-in for the ad service's interstitial: it reaches no network. A load finishes on the main
// thread's next turn, showing a ready ad presents it and closes it at once, and uses it up.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable loaded = new Runnable()
	{
		public void run()
		{
			ready = true;
			if (listener != null)
			{
				listener.onReceiveAd(InterstitialAd.this);
			}
		}
	};
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId)
	{
	}

	public void loadAd(AdRequest request)
	{
		handler.post(loaded);
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public boolean isReady()
	{
		return ready;
	}

	public void show()
	{
		if (ready)
		{
			ready = false;
			listener.onPresentScreen(this);
			listener.onDismissScreen(this);
		}
	}

	public void stopLoading()
	{
		handler.removeCallbacks(loaded);
	}
}
