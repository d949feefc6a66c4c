package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Maps' GoogleMap, kept in memory. */
public class GoogleMap {

	public CameraPosition camera;
	public final List<Marker> markers = new ArrayList<Marker>();
	public OnMarkerDragListener onMarkerDrag;

	public interface OnMarkerDragListener {
		void onMarkerDragStart(Marker marker);
		void onMarkerDrag(Marker marker);
		void onMarkerDragEnd(Marker marker);
	}

	/**
	 * Jumps at once, with no animation.
	 */
	public void animateCamera(CameraPosition update) { camera = update; }

	public void setOnMarkerDragListener(OnMarkerDragListener listener) { onMarkerDrag = listener; }

	/**
	 * Returns the options themselves; Google Maps returns a new Marker.
	 */
	public Marker addMarker(MarkerOptions options) {
		options.map = markers;
		markers.add(options);
		return options;
	}

}
