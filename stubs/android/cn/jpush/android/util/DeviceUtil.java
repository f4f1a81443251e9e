package cn.jpush.android.util;

/**
 * Stand-in for the JPush SDK's device helper. No hardware address or serial is read: it answers a
 * fixed placeholder of a zero MAC address and an unknown serial.
 */
public class DeviceUtil {

	public static String getMacAndSerial() {
		return "00:00:00:00:00:00,unknown";
	}
}
