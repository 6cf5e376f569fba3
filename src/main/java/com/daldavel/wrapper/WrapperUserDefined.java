/*
 * Static hooks the game can call: an empty custom placeholder, a boot request through
 * MainActivity, opening a URL from string resources, and posting a store runnable to the UI
 * thread. The last two use the static activity, which must be set through setActivity first.
 */
package com.daldavel.wrapper;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.bringmore.snipervsniper.R;
import com.daldavel.SniperVsSniper.MainActivity;

public class WrapperUserDefined {

	private static WrapperUserDefined wrapperUserDefined = new WrapperUserDefined();
	
	static MainActivity activity = null;
	
	public static WrapperUserDefined getInstance(){
		return wrapperUserDefined;
	}
	
	public static void	YOUR_CUSTOM_FUNCTION()
	{
	    
	}
		
	public static void HTTP_POST_FUNCTION(int postType)
	{
		MainActivity.sendBootRequest();
	}
	
	public static void	GotoMoreGames(){
		Resources res = activity.getResources();
		// ACTION_VIEW with this URI lets the system choose an app that can show the link.
		Uri uri = Uri.parse( res.getString(R.string.DaldaVel_URL) );
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(it);
	}
	
	public static void	TstoreMoreGames(){
		// The runnable runs on the UI thread; if this call is already on that thread, it runs at
		// once.
		activity.runOnUiThread(new StartTstoreRunnable());
	}
	
	public void setActivity(MainActivity _activity){
		activity  = _activity;
	}
}
