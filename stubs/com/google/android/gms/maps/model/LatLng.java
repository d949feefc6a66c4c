package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' LatLng. */
public class LatLng {

	public final double latitude, longitude;

	public LatLng(double latitude, double longitude) {
		// Stored as given; Google Maps clamps latitude and wraps longitude.
		this.latitude = latitude;
		this.longitude = longitude;
	}

}
