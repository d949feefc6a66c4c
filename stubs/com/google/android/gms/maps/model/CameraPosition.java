package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' CameraPosition. */
public class CameraPosition {

	public LatLng target;
	public float zoom, bearing;

	public static class Builder extends CameraPosition {
		public Builder target(LatLng target) { this.target = target; return this; }
		public Builder zoom(float zoom) { this.zoom = zoom; return this; }
		public Builder bearing(float bearing) { this.bearing = bearing; return this; }
		/**
		 * Returns the builder itself; Google Maps builds a new immutable position.
		 */
		public CameraPosition build() { return this; }
	}

}
