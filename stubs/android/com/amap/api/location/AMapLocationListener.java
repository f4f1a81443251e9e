package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's listener (the one-method form). The app implements it in
 * IndexActivity but creates no location client, so it is never called.
 */
public interface AMapLocationListener {

	void onLocationChanged(AMapLocation location);
}
