package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Objects;

/** Stand-in for Google Maps' CameraUpdateFactory. */
public class CameraUpdateFactory {

	/**
	 * Returns the position itself; Google Maps returns a CameraUpdate.
	 */
	public static CameraPosition newCameraPosition(CameraPosition position) { return Objects.requireNonNull(position); }

}
