package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for Google Maps' MapView. */
public class MapView extends View {

	private final GoogleMap map = new GoogleMap();

	public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

	/**
	 * Map kept only in memory; this view draws nothing.
	 */
	public GoogleMap getMap() { return map; }

}
