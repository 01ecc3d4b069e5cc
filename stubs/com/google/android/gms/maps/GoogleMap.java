// Stand-in for Google Play services maps, which no registry serves: it draws no map, but keeps
// the map type, the camera's target and zoom and the markers it is given, for a run to read.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;

	private int mapType;
	private LatLng cameraTarget;
	private float zoom;
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();

	public void setMapType(int type) {
		mapType = type;
	}

	public int getMapType() {
		return mapType;
	}

	/**
	 * Moves the camera at once; the real GoogleMap animates the move over time.
	 */
	public void animateCamera(CameraUpdate update) {
		cameraTarget = update.target;
		zoom = update.zoom;
	}

	public LatLng getCameraTarget() {
		return cameraTarget;
	}

	public float getZoom() {
		return zoom;
	}

	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}
}
