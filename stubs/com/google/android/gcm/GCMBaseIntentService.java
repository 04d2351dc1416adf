// Stand-in for Google's GCM client library (no registry serves it): hands each intent from the push service to the app's callbacks.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService() {
		super("GCMIntentService");
	}

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	@Override
	protected final void onHandleIntent(Intent intent) {
		// Unlike the GCM library, this stub sends every RECEIVE intent to onMessage, with no
		// deleted-messages check or wake-lock release.
		if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			onMessage(this, intent);
		} else if (intent.hasExtra("registration_id")) {
			onRegistered(this, intent.getStringExtra("registration_id"));
		} else if (intent.hasExtra("unregistered")) {
			onUnregistered(this, intent.getStringExtra("unregistered"));
		} else if (intent.hasExtra("error")) {
			onError(this, intent.getStringExtra("error"));
		}
	}
}
