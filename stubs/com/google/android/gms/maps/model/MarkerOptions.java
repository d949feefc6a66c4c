package com.google.android.gms.maps.model;

import java.util.Objects;

/** Stand-in for Google Maps' MarkerOptions. */
public class MarkerOptions extends Marker {

	public MarkerOptions position(LatLng position) { this.position = Objects.requireNonNull(position); return this; }
	/**
	 * The icon and the draggable flag are discarded.
	 */
	public MarkerOptions icon(int icon) { return this; }
	public MarkerOptions title(String title) { this.title = title; return this; }
	public MarkerOptions draggable(boolean draggable) { return this; }

}
