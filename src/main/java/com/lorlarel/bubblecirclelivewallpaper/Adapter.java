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
	 * Labels and drawables are added in matching order, so index i of each list must describe the
	 * same row. getCount reads only the label list.
	 */
	ArrayList<String> list1 = new ArrayList<String>();
	ArrayList<Integer> list1_img = new ArrayList<Integer>();
	private Activity mContext;

	public Adapter(Activity mContext) {
		list1.add("Background 1");
		list1.add("Background 2");
		list1.add("Background 3");
		list1.add("Background 4");
		list1.add("Background 5");
		list1.add("Background 6");
		list1.add("Background 7");
		
		
		list1_img.add(R.drawable.back1);
		list1_img.add(R.drawable.back2);
		list1_img.add(R.drawable.back3);
		list1_img.add(R.drawable.back4);
		list1_img.add(R.drawable.back5);	
		list1_img.add(R.drawable.back6);	
		list1_img.add(R.drawable.back7);
		
		this.mContext = mContext;
		
	}

	@Override
	public int getCount() {
		return list1.size();
	}

	@Override
	public Object getItem(int position) {
		return list1.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		CompleteListViewHolder viewHolder;
		// A new row is inflated and tagged with its holder once. A recycled row reuses the holder
		// from its tag.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.select_dialog_item, null);
			viewHolder = new CompleteListViewHolder(v);
			v.setTag(viewHolder);
		} else
			viewHolder = (CompleteListViewHolder) v.getTag();

		viewHolder.mTVItem.setText(list1.get(position));
		viewHolder.mIVItem.setImageResource(list1_img.get(position));
		// Listeners are replaced on every bind, so a recycled row reports its current position.
		viewHolder.mTVItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// mContext must be an ImageList_Activity, or this cast throws at click time.
				ImageList_Activity obj = (ImageList_Activity) mContext;
				obj.onclick(position);
			}
		});
		viewHolder.mIVItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageList_Activity obj = (ImageList_Activity) mContext;
				obj.onclick(position);
			}
		});
		
		return v;
	}
	class CompleteListViewHolder {
		public TextView mTVItem;
		public ImageView mIVItem;

		public CompleteListViewHolder(View base) {
			mTVItem=(TextView)base.findViewById(R.id.listTV);
			mIVItem=(ImageView)base.findViewById(R.id.img_list);
		}
	}
}
