package cn.jpush.android.service;

/**
 * Stand-in for the JPush SDK's push service, reduced to the clock and thread values the bundled code
 * reads. No service runs: the server time offset is zero and no thread is the service thread.
 */
public class PushService {
	/** Server time in seconds at localTime. */
	public static long serverTime = 0;
	/** Local time in seconds when serverTime was taken. */
	public static long localTime = 0;
	public static long serviceThreadId = -1;
}
