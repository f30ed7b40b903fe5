/*
 * Holds one card's state in static fields that every activity of the process shares, and renders
 * that state into a TextView. SettingsScreen writes the colour, transparency, size and place.
 * applyTextStyle reads all the fields each time it runs, so a screen shows the latest state by
 * calling it again after the fields change.
 */
package com.jalsanex.cards;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * State shared by the screens of one card: the picked message and the text style that
 * SettingsScreen sets and the editor and DoneScreen show.
 */
public class CommonFunctions {

	/**
	 * An empty string means no message is picked; applyTextStyle then leaves the view's current
	 * text alone.
	 */
	public static String message = "";
	public static String imagePath = "";
	/**
	 * A colour code matched by the switch in applyTextStyle: 0 white, 1 red, 2 green, 3 blue. Any
	 * other value leaves the view's colour unchanged.
	 */
	public static int txtColor = 0;
	/**
	 * The alpha from 0 to 255 that is used for the text colour; 255 is fully opaque.
	 */
	public static int txtTransperency = 255;
	/**
	 * Passed to TextView.setTextSize, which reads it in scaled pixels.
	 */
	public static int txtSize = 24;
	/**
	 * When both place flags are false the text sits at the bottom.
	 */
	public static boolean isTop = false;
	public static boolean isMiddle = false;

	/**
	 * Shows the shared message in txtMessageDet with the shared colour, transparency, size and place.
	 */
	public static void applyTextStyle(TextView txtMessageDet) {
		String text = CommonFunctions.message;
		
		Log.e("log txtColor",String.valueOf(CommonFunctions.txtColor) );
		switch (CommonFunctions.txtColor) {
			case 0: 
											// An alpha of 0 draws the text opaque instead of
											// invisible. For example, 128 with red gives
											// 0x80FF0000, while 0 with red gives 0xFFFF0000.
											if(CommonFunctions.txtTransperency != 0)
												txtMessageDet.setTextColor(Color.argb(CommonFunctions.txtTransperency, 255, 255, 255));
											else
												txtMessageDet.setTextColor(Color.rgb(255, 255, 255));
											break;
			
			case 1: 	if(CommonFunctions.txtTransperency != 0)
												txtMessageDet.setTextColor(Color.argb(CommonFunctions.txtTransperency, 255, 0, 0));
											else
												txtMessageDet.setTextColor(Color.rgb(255, 0, 0));
											break;
			
			case 2: 	
									if(CommonFunctions.txtTransperency != 0)
										txtMessageDet.setTextColor(Color.argb(CommonFunctions.txtTransperency, 0, 255, 0));
									else
										txtMessageDet.setTextColor(Color.rgb(0, 255, 0));
									break;
			
			case 3:  
										if(CommonFunctions.txtTransperency != 0)
											txtMessageDet.setTextColor(Color.argb(CommonFunctions.txtTransperency, 0, 0, 255));
										else
											txtMessageDet.setTextColor(Color.rgb(0, 0, 255));
										break;
			}

		
		txtMessageDet.setTextSize(CommonFunctions.txtSize);
		// A null or empty message keeps whatever text the view already shows.
		if(text!=null && !text.equals("") )
			txtMessageDet.setText(text);
		
		// isTop is tested first, so it wins if both flags are set.
		if(CommonFunctions.isTop)
			txtMessageDet.setGravity(Gravity.TOP|Gravity.LEFT);
		else if(CommonFunctions.isMiddle)
			txtMessageDet.setGravity(Gravity.CENTER|Gravity.LEFT);
		else
			txtMessageDet.setGravity(Gravity.BOTTOM|Gravity.LEFT);
	}
}
