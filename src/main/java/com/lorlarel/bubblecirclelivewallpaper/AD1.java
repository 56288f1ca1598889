/*
 * Adds a settings entry that shows its own inflated layout and, when tapped, opens a Play Store
 * listing through a view intent. The constructor registers the entry as its own click listener, so
 * the click handler runs on each tap with no outside wiring.
 */
package com.lorlarel.bubblecirclelivewallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AD1 extends Preference  implements Preference.OnPreferenceClickListener{

	public AD1(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPreferenceClickListener(this);
	}

	@Override
	    protected View onCreateView(ViewGroup parent) {
	      LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      // With a null parent, the root's layout parameters are not resolved against a container.
	      View view = inflater.inflate(R.layout.ad1, null);
	    
	     
	    
	      return view;
	   }

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoframelivewallpaper&hl=en"));
		getContext().startActivity(intent);	
		// Returning true reports the click as handled.
		return true;
	}

}
