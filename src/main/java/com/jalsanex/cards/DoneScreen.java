package com.jalsanex.cards;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The finished card: the picked picture with the message over it, in the editor's style.
 * "type" true means "imagePath" holds a drawable id as a decimal string; false, a file path.
 */
public class DoneScreen extends Activity {

	private FrameLayout frmFinal = null;
	private TextView txtMessageDet = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main2);

		frmFinal = (FrameLayout) findViewById(R.id.frmFinal);
		txtMessageDet = (TextView) findViewById(R.id.txtMessageDet);

		String imagePath = getIntent().getStringExtra("imagePath");
		// When "type" is true, an imagePath that is not a decimal number makes parseInt throw and
		// the screen fails to open.
		if (getIntent().getBooleanExtra("type", false))
			frmFinal.setBackgroundResource(Integer.parseInt(imagePath));
		else
			frmFinal.setBackgroundDrawable(new BitmapDrawable(imagePath));

		CommonFunctions.applyTextStyle(txtMessageDet);
	}
}
