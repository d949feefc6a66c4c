package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' BitmapDescriptorFactory. */
public class BitmapDescriptorFactory {

	/**
	 * Gives back the id, not a BitmapDescriptor.
	 */
	public static int fromResource(int resourceId) { return resourceId; }

}
