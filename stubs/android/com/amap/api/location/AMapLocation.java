package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's location fix. The app only names the type in
 * IndexActivity.onLocationChanged, and nothing ever delivers one.
 */
public class AMapLocation {
}
