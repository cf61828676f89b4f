/*
 * Feeds the clistitem list to a ListView. The count and the items come straight from the list, and
 * each item's id is its position. getView builds a row from R.layout.listitem showing the item's
 * baslik text and its imgNota image.
 */
package com.teldeza.bestphoneringtones;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class mylistAdapter extends BaseAdapter 
{

	private LayoutInflater mInflater;
	private List<clistitem> mlistitems;
	
	public mylistAdapter(Activity actcontext,List<clistitem> mlistitems)
	{
		super();
		this.mInflater = (LayoutInflater) actcontext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// The list is stored as given rather than copied, so it is the same object MainActivity
		// filled.
		this.mlistitems = mlistitems;
	}
	
	@Override
	public int getCount() {
		
		return mlistitems.size();
	}

	@Override
	public Object getItem(int position) {
		
		return mlistitems.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View satirView;
		satirView =  mInflater.inflate(R.layout.listitem, null);
		
		TextView textView1 = (TextView) satirView.findViewById(R.id.textView1);
		
		ImageView imgNota = (ImageView) satirView.findViewById(R.id.imageView1);
		
		// position must lie between 0 and getCount()-1, or the list's get throws.
		clistitem citem = mlistitems.get(position);
		
		textView1.setText(citem.getBaslik());
		imgNota.setImageResource(citem.getImgNota());
		
		return satirView;
	}

	
	
}
