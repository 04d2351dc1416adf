// Stand-in for Google's GCM client library (no registry serves it): asks the push service for a registration.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class GCMRegistrar {

	public static void register(Context context, String... senderIds) {
		Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
		intent.setPackage("com.google.android.gsf");
		// Google's registrar also adds an "app" PendingIntent extra.
		intent.putExtra("sender", TextUtils.join(",", senderIds));
		context.startService(intent);
	}
}
