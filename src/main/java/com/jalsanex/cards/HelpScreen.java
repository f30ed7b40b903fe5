package com.jalsanex.cards;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Shows what each button of the card editor does.
 */
public class HelpScreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// It must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);
	}
}
