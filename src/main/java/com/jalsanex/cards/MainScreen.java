/*
 * Card composition screen: each button opens another activity, and Done sends the chosen picture
 * to DoneScreen. The quote chosen on ListQuotesScreen comes back through the static
 * CommonFunctions.message. Both message and imagePath are cleared when this screen is created and
 * again on Back. The picture choice arrives in onActivityResult, which fills imgPath and
 * chkResource; Done checks these together with the message TextView. onResume reapplies
 * CommonFunctions.applyTextStyle to the message every time the screen returns to the front.
 */
package com.jalsanex.cards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainScreen extends Activity {
	
	private Button btnInsertText, btnInsertPhoto, btnBack, btnEditText, btnHelp, btnDone;
	public FrameLayout frm01 = null;
	private TextView txtMessageDet = null;
	/**
	 * Request code passed to GalleryPage and matched again in onActivityResult.
	 */
	private int ACT_PICKIMAGE = 30;
	/**
	 * True when imgPath holds a drawable resource id instead of a file path.
	 */
	private boolean chkResource = false;
	/**
	 * Stays null until a picture is picked, which is how Done detects that no image was chosen.
	 */
	private String imgPath = null;
	private AdView adView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

        LinearLayout layout = (LinearLayout)findViewById(R.id.frmAdMob);
		 layout.addView(adView);
		 adView.loadAd(new AdRequest());
        
        btnInsertText = (Button) findViewById(R.id.btnInsertText);
        btnInsertPhoto = (Button) findViewById(R.id.btnInsertPhoto);
        btnBack = (Button) findViewById(R.id.btnBack);
        btnEditText = (Button) findViewById(R.id.btnEditText);
        btnHelp = (Button) findViewById(R.id.btnHelp);
        btnDone = (Button) findViewById(R.id.btnDone);
        
        
        txtMessageDet = (TextView) findViewById(R.id.txtMessageDet);
        
        frm01 = (FrameLayout) findViewById(R.id.FrameLayout01);
        
        // Clears quote and image state so nothing from an earlier visit carries into a new card.
        CommonFunctions.message = "";
    	CommonFunctions.imagePath = "";

        btnBack.setOnClickListener(new View.OnClickListener() {
 	       public void onClick(View v) {
 	    	  CommonFunctions.message = "";
 	     	  CommonFunctions.imagePath = "";
 	     	  
 	    	  // Back explicitly starts SplashScreen and then finishes, instead of relying on the
 	    	  // back stack.
 	    	  Intent intent = new Intent(MainScreen.this,SplashScreen.class);
           	  startActivity(intent);
           	  
 	    	  finish();
 	       }
 	     });
        
        
        btnInsertText.setOnClickListener(new View.OnClickListener() {
  	       public void onClick(View v) {
  	    	   Intent i = new Intent(MainScreen.this,ListQuotesScreen.class);
			   startActivity(i);
  	       }
  	     });
        
        btnInsertPhoto.setOnClickListener(new View.OnClickListener() {
    	       public void onClick(View v) {
    	    	   Intent i = new Intent(MainScreen.this,GalleryPage.class);
    	    	   // Started for a result, so the picked picture is delivered to onActivityResult
    	    	   // under ACT_PICKIMAGE.
    	    	   startActivityForResult(i, ACT_PICKIMAGE);
    	       }
    	     });
        
        btnEditText.setOnClickListener(new View.OnClickListener() {
     	       public void onClick(View v) {
     	    	   Intent i = new Intent(MainScreen.this,SettingsScreen.class);
     			   startActivity(i);
     	       }
     	     });
        
        btnHelp.setOnClickListener(new View.OnClickListener() {
   	       public void onClick(View v) {
   	    	   Intent i = new Intent(MainScreen.this,HelpScreen.class);
   			   startActivity(i);
   	       }
   	     });
        
        btnDone.setOnClickListener(new View.OnClickListener() {
     	       public void onClick(View v) {
     	    	 String txt = txtMessageDet.getText().toString();
     	    	 
     	    	  // Both parts are required. For example, text "Merry" with imgPath still null
     	    	  // shows the toast and stays here.
     	    	  if(imgPath == null || txt == null || txt.equals(""))
     	    	  {
     	    		  Toast.makeText(MainScreen.this, "Image and Text both should be selected", Toast.LENGTH_LONG).show();
     	    	  }
     	    	  else
     	    	  {
	     	    	  Intent i = new Intent(MainScreen.this,DoneScreen.class);
	     	    	  // Tells DoneScreen whether imagePath is a resource id (true) or a file path
	     	    	  // (false).
	     	    	  i.putExtra("type", chkResource);
	     	    	  i.putExtra("imagePath", imgPath);
	  	    		  startActivity(i);
     	    	  }	    	  
     	       }
     	     });
        
 
	}
	
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	     // result 1: image file path, result 2: bundled drawable resource
	     if(requestCode == ACT_PICKIMAGE && resultCode == 1) 
	     {
	    	 // Result code 1 carries a file path, which is kept and also decoded into a
	    	 // BitmapDrawable for the frame background.
	    	 imgPath = data.getStringExtra("ImagePath");
	    	 frm01.setBackgroundDrawable(new BitmapDrawable(data.getStringExtra("ImagePath")));
	    	 chkResource = false; 
	     }
	     else if(requestCode == ACT_PICKIMAGE && resultCode == 2)
	     {
	    	 // Result code 2 carries a resource id, stored as its decimal string. If the extra is
	    	 // absent, the value defaults to 0.
	    	 imgPath = String.valueOf(data.getIntExtra("Drawable", 0));
	    	 frm01.setBackgroundResource(data.getIntExtra("Drawable", 0));
	    	 chkResource = true;
	     }
	 }


	@Override
	protected void onResume() {
		super.onResume();
		
		// This runs on each return, for example from ListQuotesScreen or SettingsScreen, so the
		// message picks up the current style.
		CommonFunctions.applyTextStyle(txtMessageDet);
	}

}
