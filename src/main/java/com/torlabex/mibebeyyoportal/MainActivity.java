/*
 * Shows the portal in a full-screen WebView with JavaScript on, asks the push service for a
 * registration on each creation, and loads the page named by the current intent's target_url
 * extra, falling back to Constants.URL.
 */
package com.torlabex.mibebeyyoportal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gcm.GCMRegistrar;

public class MainActivity extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain client keeps link taps inside this view instead of handing them to a browser.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);

		GCMRegistrar.register(this, Constants.PROJECT_ID);
		loadTargetUrl(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadTargetUrl(intent);
	}

	/**
	 * Shared by onCreate and onNewIntent so a tapped push notification loads its page in the
	 * already-open activity too.
	 */
	private void loadTargetUrl(Intent intent) {
		String target_url = intent.getStringExtra("target_url");
		webView.loadUrl(target_url != null ? target_url : Constants.URL);
	}
}
