/*
 * Calls GCMIntentService's callbacks directly under Robolectric and checks what they leave behind:
 * the notification posted under the app_name id, the page its tap intent opens in MainActivity,
 * the stored token and the TokenEvent posts. The test object registers itself on the default
 * EventBus so onEvent can count those posts.
 */
package com.torlabex.mibebeyyoportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

	/**
	 * JUnit builds a new test object for each test, so the service and the event counter start
	 * fresh each time.
	 */
	private final GCMIntentService service = Robolectric.setupService(GCMIntentService.class);

	private int tokenEvents;

	/**
	 * The greenrobot bus finds subscriber methods by the name onEvent and the event type.
	 */
	public void onEvent(TokenEvent event) {
		tokenEvents++;
	}

	private Notification posted() {
		return shadowOf(service.getSystemService(NotificationManager.class)).getNotification(R.string.app_name);
	}

	@Test
	public void pushMessageNotifiesAndOpensItsPage() {
		service.onMessage(service, new Intent().putExtra("message", "Oferta").putExtra("url", "http://www.mibebeyyo.com/a"));
		Notification notification = posted();
		assertEquals("Mibebeyyo", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Oferta", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(Color.parseColor("#F35264"), notification.color);
		Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
		assertEquals("http://www.mibebeyyo.com/a", MainActivityTest.shownUrl(activity));

		// An intent with no extras still gives a notification, with empty text and a tap intent
		// without target_url, so MainActivity would show its home URL.
		service.onMessage(service, new Intent());
		notification = posted();
		assertEquals("", notification.extras.getString(Notification.EXTRA_TEXT));
		assertFalse(shadowOf(notification.contentIntent).getSavedIntent().hasExtra("target_url"));
	}

	@Test
	public void registrationKeepsFirstTokenAndPostsEventOnce() {
		EventBus.getDefault().register(this);
		// Two registrations in a row: preferences keep the first token, Constants.TOKEN takes the
		// latest, and only one TokenEvent arrives.
		service.onRegistered(service, "first");
		service.onRegistered(service, "second");
		EventBus.getDefault().unregister(this);

		assertEquals("first", service.getSharedPreferences("reskyt.custom.app.mibebeyyoportal", 0).getString("token", null));
		assertEquals("second", Constants.TOKEN);
		assertEquals(1, tokenEvents);
	}
}
