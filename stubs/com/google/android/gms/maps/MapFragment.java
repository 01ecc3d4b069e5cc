// Stand-in for Google Play services maps, which no registry serves: its view is a plain blank
// view, and it hands out one GoogleMap stand-in.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(getActivity());
	}

	/**
	 * Always returns the same instance, never null; the real getMap could return null when the map
	 * was unavailable.
	 */
	public GoogleMap getMap() {
		return map;
	}
}
