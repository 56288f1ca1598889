/*
 * Adds a settings entry drawn from its own layout that sends the user to a Play Store page when
 * tapped. Because the constructor sets the entry as its own listener, onPreferenceClick fires on
 * each tap without any caller setup.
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

public class AD2 extends Preference implements Preference.OnPreferenceClickListener{

	public AD2(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPreferenceClickListener(this);
	}

	@Override
    protected View onCreateView(ViewGroup parent) {
      LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated without a parent, so layout parameters on the layout's root are not applied
      // against a container.
      View view = inflater.inflate(R.layout.ad2, null);
   
    
      return view;
   }

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.snowlivewallpaper&hl=en"));
		getContext().startActivity(intent);	
		// True marks the click as consumed.
		return true;
	}

}
