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

	public void animateCamera(CameraPosition update) { camera = update; }

	public Marker addMarker(MarkerOptions options) {
		options.map = markers;
		markers.add(options);
		return options;
	}

}
