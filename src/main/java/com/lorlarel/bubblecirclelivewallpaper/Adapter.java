/*
 * Feeds a fixed list of seven labelled background thumbnails to a list widget and passes taps back
 * to the hosting activity. Labels and drawable ids sit in two parallel lists filled in the
 * constructor, so entry i of one matches entry i of the other. Rows are recycled through a view
 * holder kept in each row's tag, and tapping either the text or the image calls the activity's
 * onclick with that row's position.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapter extends BaseAdapter {
	/**
	 * Its size sets the row count, so images must hold at least as many entries.
	 */
	ArrayList<String> labels = new ArrayList<String>();
	ArrayList<Integer> images = new ArrayList<Integer>();
	private Activity mContext;

	/**
	 * The activity must be an ImageList_Activity, since row taps cast it to that type.
	 */
	public Adapter(Activity mContext) {
		labels.add("Background 1");
		labels.add("Background 2");
		labels.add("Background 3");
		labels.add("Background 4");
		labels.add("Background 5");
		labels.add("Background 6");
		labels.add("Background 7");
		
		
		images.add(R.drawable.back1);
		images.add(R.drawable.back2);
		images.add(R.drawable.back3);
		images.add(R.drawable.back4);
		images.add(R.drawable.back5);	
		images.add(R.drawable.back6);	
		images.add(R.drawable.back7);
		
		this.mContext = mContext;
		
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		CompleteListViewHolder viewHolder;
		// A null view means no recycled row, so one is inflated and its holder cached in the tag;
		// otherwise the cached holder avoids new lookups.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.select_dialog_item, null);
			viewHolder = new CompleteListViewHolder(v);
			v.setTag(viewHolder);
		} else
			viewHolder = (CompleteListViewHolder) v.getTag();

		viewHolder.mTVItem.setText(labels.get(position));
		viewHolder.mIVItem.setImageResource(images.get(position));
		// Listeners are replaced on every bind because a recycled row would otherwise keep the
		// position of an earlier row.
		viewHolder.mTVItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((ImageList_Activity) mContext).onclick(position);
			}
		});
		viewHolder.mIVItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((ImageList_Activity) mContext).onclick(position);
			}
		});
		
		return v;
	}
	class CompleteListViewHolder {
		public TextView mTVItem;
		public ImageView mIVItem;

		public CompleteListViewHolder(View base) {
			mTVItem=base.findViewById(R.id.listTV);
			mIVItem=base.findViewById(R.id.img_list);
		}
	}
}
