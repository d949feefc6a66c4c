package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for Google Maps' Marker. */
public class Marker {

	public List<Marker> map;
	public LatLng position;
	public String title;

	/**
	 * Visible here means still in the list; Google Maps keeps a visibility flag.
	 */
	public boolean isVisible() { return map.contains(this); }
	public void remove() { map.remove(this); }
	public LatLng getPosition() { return position; }
	public void setPosition(LatLng position) { this.position = position; }

}
