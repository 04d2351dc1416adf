/*
 * Checks MainActivity under Robolectric: the home page at launch, the registration request it
 * starts, and the page it switches to when a new intent arrives.
 */
package com.torlabex.mibebeyyoportal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * onCreate makes the WebView the only child of the content frame, so child 0 is it;
	 * GCMIntentServiceTest reuses this helper.
	 */
	static String shownUrl(MainActivity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		return shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl();
	}

	@Test
	public void showsHomeRegistersAndShowsPushedPage() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(Constants.URL, shownUrl(controller.get()));
		// The registration request is the next started service, with the project id in its sender
		// extra.
		assertEquals("430617375416", shadowOf(controller.get()).getNextStartedService().getStringExtra("sender"));

		controller.newIntent(new Intent().putExtra("target_url", "http://www.mibebeyyo.com/ofertas"));
		assertEquals("http://www.mibebeyyo.com/ofertas", shownUrl(controller.get()));
	}
}
