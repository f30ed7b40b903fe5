/*
 * Offers two ways to pick the card's picture and ends itself with a result that tells them apart.
 * A grid cell answers at once with a bundled drawable. Browse opens the system image picker, turns
 * the returned content uri into a file path, and then answers with that path. Back ends the screen
 * without setting a result.
 */
package com.jalsanex.cards;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Lets the user pick a picture for the card. A bundled picture answers result 2 with its
 * drawable id in "Drawable"; a picture file picked with Browse answers result 1 with its path in
 * "ImagePath".
 */
public class GalleryPage extends Activity {

	/**
	 * Grid position indexes this array directly, so the order here decides which picture each cell
	 * returns.
	 */
	private int[] arrPictures = { R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4,
			R.drawable.pic5, R.drawable.pic6, R.drawable.pic7, R.drawable.pic8, R.drawable.pic9,
			R.drawable.pic10, R.drawable.pic11, R.drawable.pic12, R.drawable.pic13, R.drawable.pic14,
			R.drawable.pic15 };
	/**
	 * The request code for the system picker. It is separate from the result codes 1 and 2 that
	 * this screen answers with.
	 */
	private int ACT_BROWSE = 31;
	private Button btnBrowse, btnBack;
	private GridView gridview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gallery);

		btnBrowse = (Button) findViewById(R.id.btnBrowse);
		btnBack = (Button) findViewById(R.id.btnBack);
		gridview = (GridView) findViewById(R.id.gridview);

		gridview.setAdapter(new PictureAdapter());
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View v, int position, long id) {
				Intent data = new Intent();
				data.putExtra("Drawable", arrPictures[position]);
				// Result code 2 is used instead of RESULT_OK, so the caller can tell a bundled
				// pick (2) from a browsed file (1).
				setResult(2, data);
				finish();
			}
		});

		btnBrowse.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, ACT_BROWSE);
			}
		});

		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// No result is set, so the caller gets RESULT_CANCELED with no data and keeps its
				// current picture.
				finish();
			}
		});
	}

	/**
	 * Only an OK answer to ACT_BROWSE closes the gallery. A cancelled pick leaves it open for
	 * another choice.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The picker answers with a content uri; its DATA column holds the picture file's path.
		if (requestCode == ACT_BROWSE && resultCode == RESULT_OK) {
			Cursor cursor = getContentResolver().query(data.getData(),
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			// Only the first row is read. Column 0 is DATA, the one column requested.
			cursor.moveToFirst();
			Intent result = new Intent();
			result.putExtra("ImagePath", cursor.getString(0));
			cursor.close();
			setResult(1, result);
			finish();
		}
	}

	/**
	 * Adapter over the bundled pictures. The item id is the position itself.
	 */
	class PictureAdapter extends BaseAdapter {

		public int getCount() {
			return arrPictures.length;
		}

		public Object getItem(int pos) {
			return arrPictures[pos];
		}

		public long getItemId(int pos) {
			// Item ids are positions, the same index that onItemClick uses into arrPictures.
			return pos;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Only a newly made view gets the 200 by 200 size and crop. The image is set on every
			// call, because a recycled view may still show another picture.
			ImageView v = (ImageView) convertView;
			if (v == null) {
				v = new ImageView(GalleryPage.this);
				v.setLayoutParams(new GridView.LayoutParams(200, 200));
				v.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			v.setImageResource(arrPictures[position]);
			return v;
		}
	}
}
