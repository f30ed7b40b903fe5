package com.jalsanex.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

/**
 * Launcher screen. It shows the app's name for SPLASH_DELAY milliseconds, then opens the card
 * editor and closes itself.
 */
public class SplashScreen extends Activity {

	/**
	 * The tests let exactly this much time pass before they expect the editor.
	 */
	public static final int SPLASH_DELAY = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		// Runs on the main thread. finish() takes the splash off the back stack, so Back from the
		// editor does not return to it.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent(SplashScreen.this, MainScreen.class);
				startActivity(intent);
				finish();
			}
		}, SPLASH_DELAY);
	}
}
