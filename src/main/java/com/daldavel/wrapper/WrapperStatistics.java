/*
 * Static wrappers around FlurryAgent sessions and events. All of them use the static context set
 * through setActivity, which must happen before FlurryStart or FlurryEnd.
 */
package com.daldavel.wrapper;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class WrapperStatistics {
	private static WrapperStatistics wrapperStatistics = new WrapperStatistics();
	public static Context context;
	
	public static WrapperStatistics getInstance(){
		return wrapperStatistics;
	}
	
	public static void FlurryStart(String apikey, boolean locationReport) {
		FlurryAgent.onStartSession(context, apikey); // Key name to flurry.
		FlurryAgent.setReportLocation(locationReport);
	}
	
	public static void FlurrySend(String funcName, int paramCount, String[] param) {
		Map parameters = new HashMap();
		// With no parameters, no event is sent at all.
		if ( paramCount == 0 )
			return;

		// param holds value/key pairs: the key follows its value
		for(int i= 0; i < paramCount ; i++ ){
			// For paramCount 2 and param {v0, k0, v1, k1}, this records k0→v0 and k1→v1. param
			// must hold at least 2 × paramCount entries, and a repeated key keeps its last value.
			parameters.put(param[2 * i + 1], param[2 * i]);
		}
		FlurryAgent.onEvent(funcName, parameters);
	}
	
	public static void FlurryEnd() {
		FlurryAgent.onEndSession(context);
	}
	
	public void setActivity(Context _context){
		context = _context;
	}
	
}
