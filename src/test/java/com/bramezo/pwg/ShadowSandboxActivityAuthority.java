package com.bramezo.pwg;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Lets Robolectric's ActivityThread launch the tab screens that HomeActivity's TabHost starts
 * through LocalActivityManager: the host has no system context for this SDK-sandbox check, so it
 * answers for the app's own activities, which are never sandbox activities.
 */
@Implements(SdkSandboxActivityAuthority.class)
public class ShadowSandboxActivityAuthority {
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
