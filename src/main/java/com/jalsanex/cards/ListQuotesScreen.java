/*
 * Shows a fixed list of ten Christmas quotes in a ListView; tapping a row stores that quote in
 * CommonFunctions.message and closes the screen. onCreate adds a banner ad and wires the back
 * button. It then shows a progress dialog and fills arrQuotes on a worker thread. Building the
 * adapter, attaching it and dismissing the dialog are posted back through handler to the main
 * thread. The inner ListAdapter takes its row count from the array it is given, but takes row text
 * from the outer arrQuotes.
 */
package com.jalsanex.cards;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ListQuotesScreen extends Activity  {

	private String[] arrQuotes;

	private Button btnBack;
	private ListView listView;
	private Handler handler = null;
	private ProgressDialog m_ProgressDialog = null;
	private ListAdapter m_adapter;
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_quotes);

        // The banner is built in code and added to the frmAddView container, and loadAd starts the
        // request once it is in the layout.
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

        LinearLayout layout = (LinearLayout)findViewById(R.id.frmAddView);
        layout.addView(adView);
        adView.loadAd(new AdRequest());
		 
        btnBack = (Button) findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener() {
	       public void onClick(View v) {
	    	   finish();
	       }
	     });        
        
        listView = (ListView) findViewById(R.id.ListView01);
     	// The Handler is created here on the main thread, so runnables posted to it run on that
     	// thread, where the list and the dialog can be touched.
     	handler = new Handler();
       	try{
               // The dialog is indeterminate and is dismissed only inside the posted runnable. If
               // loadQuotes throws, the catch prints the trace and the dialog stays up.
               m_ProgressDialog = ProgressDialog.show(ListQuotesScreen.this,"Please wait...", "Retrieving data ...", true);

               new Thread(new Runnable(){
                       public void run(){
                               try{
                            	   loadQuotes();                                        
                                       handler.post(new Runnable(){
                                       public void run(){

                                    				m_adapter = new  ListAdapter(ListQuotesScreen.this,  arrQuotes);
                                                    listView.setAdapter(m_adapter);
                                       				m_ProgressDialog.dismiss();
                                       }
                               });
                       }catch(Exception e)     {
                               e.printStackTrace();
                       }
               }
               }).start();

          // The listener is registered right away, but rows exist only after the posted runnable
          // sets the adapter. The row position indexes straight into arrQuotes.
          listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  		    public void onItemClick(AdapterView parent, View v, int position, long id) {
  		    	// For example, tapping the third row sets message to arrQuotes[2], and finish
  		    	// returns to the previous activity.
  		    	CommonFunctions.message = arrQuotes[position];
  		    	finish();
  		    }
  		  }); 

       	}catch(Exception e){
       			Log.e("error", e.toString());
               }
             
				
     }

	/**
	 * Replaces arrQuotes with a new ten-slot array, so the list always shows exactly these ten
	 * entries in this order.
	 */
	private void loadQuotes() {
		arrQuotes = new String[10];
		arrQuotes[0] = "Christmas waves a magic wand over this world, and behold, everything is softer and more beautiful.";
		arrQuotes[1] = "He who has not Christmas in his heart will never find it under a tree.";
		arrQuotes[2] = "Christmas is the gentlest, loveliest festival of the revolving year - and yet, for all that, when it speaks, its voice has strong authority.";
		arrQuotes[3] = "The best of all gifts around any Christmas tree:  the presence of a happy family all wrapped up in each other.";
		arrQuotes[4] = "One of the most glorious messes in the world is the mess created in the living room on Christmas day.  Don't clean it up too quickly.";
		arrQuotes[5] = "Christmas is a necessity.  There has to be at least one day of the year to remind us that we're here for something else besides ourselves.";
		arrQuotes[6] = "May Peace be your gift at Christmas and your blessing all year through!";
		arrQuotes[7] = "I will honor Christmas in my heart, and try to keep it all the year.";
		arrQuotes[8] = "Christmas is the season for kindling the fire of hospitality in the hall, the genial flame of charity in the heart.";
		arrQuotes[9] = "Gifts of time and love are surely the basic ingredients of a truly merry Christmas.";
		
	}

	/**
	 * Count, items and ids come from the array passed to the constructor, while getView reads
	 * arrQuotes directly; here both refer to the same array.
	 */
	class  ListAdapter extends BaseAdapter{

        private String[] list = null;
        private Activity  activity         = null;
        
         
        public ListAdapter(Activity activity, String[] list){
                super();
                this.activity = activity;
                this.list = list;                
         }

        public int getCount(){
                return list.length;
         }

        public Object getItem(int pos){
                return list[pos];
         }

        public long getItemId(int pos){
                // The row position doubles as the stable id.
                return pos;
         }
     
         /**
          * Reuses the recycled row view when the ListView supplies one. Otherwise it inflates
          * list_row through the outer activity's getSystemService.
          */
         public View getView(int position, View convertView, ViewGroup parent) {
                 
                View v = convertView;   
                if (v == null) {
                      LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                      v = inflater.inflate(R.layout.list_row, null);
                }                
                
                TextView txtQuote = (TextView) v.findViewById(R.id.txtQuote);
                
                txtQuote.setText(arrQuotes[position]);
                
                 return v;
        }
        
	}
	
	/**
	 * The banner is destroyed before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		// Destroy the AdView.
		adView.destroy();
		super.onDestroy();
	}

	
}
