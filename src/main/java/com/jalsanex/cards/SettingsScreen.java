/*
 * Edits the shared text style in CommonFunctions as the user acts: each control writes its field
 * straight away, and nothing is saved on leaving. Each control is first seeded from the current
 * values, so reopening the screen shows the last choices. The editor applies them when it resumes.
 */
package com.jalsanex.cards;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.SeekBar;

/**
 * Sets the message's colour, transparency, size and place in CommonFunctions. The editor reads
 * them when it resumes.
 */
public class SettingsScreen extends Activity {

	/**
	 * Each colour button writes one code from CommonFunctions' colour switch.
	 */
	private Button btnWhite, btnRed, btnGreen, btnBlue;
	private SeekBar barTranperent, barSize;
	private RadioGroup radioGroup1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings_text);

		btnWhite = (Button) findViewById(R.id.btnWhite);
		btnRed = (Button) findViewById(R.id.btnRed);
		btnGreen = (Button) findViewById(R.id.btnGreen);
		btnBlue = (Button) findViewById(R.id.btnBlue);
		barTranperent = (SeekBar) findViewById(R.id.barTranperent);
		barSize = (SeekBar) findViewById(R.id.barSize);
		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);

		btnWhite.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonFunctions.txtColor = 0;
			}
		});
		btnRed.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonFunctions.txtColor = 1;
			}
		});
		btnGreen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonFunctions.txtColor = 2;
			}
		});
		btnBlue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonFunctions.txtColor = 3;
			}
		});

		// Seeding happens before the listener is attached, so it writes nothing back.
		barTranperent.setProgress(CommonFunctions.txtTransperency);
		barTranperent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				CommonFunctions.txtTransperency = progress;
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		// The slider's progress value is used directly as the size, in scaled pixels.
		barSize.setProgress(CommonFunctions.txtSize);
		barSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				CommonFunctions.txtSize = progress;
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		// This mirrors the order in applyTextStyle: top is checked first, then middle, and bottom
		// is the fallback.
		if (CommonFunctions.isTop)
			radioGroup1.check(R.id.radio0);
		else if (CommonFunctions.isMiddle)
			radioGroup1.check(R.id.rdbMiddle);
		else
			radioGroup1.check(R.id.radio1);
		// Both flags are rewritten on every change. Choosing radio1 clears them both, which places
		// the text at the bottom.
		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				CommonFunctions.isTop = checkedId == R.id.radio0;
				CommonFunctions.isMiddle = checkedId == R.id.rdbMiddle;
			}
		});
	}
}
