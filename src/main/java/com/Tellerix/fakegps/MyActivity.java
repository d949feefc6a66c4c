package com.Tellerix.fakegps;

import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

public class MyActivity extends Activity {

	public static Context context;
	public static GoogleMap googleMap;
	public static String adress = "";
	public static Double latstatic;
	public static Double lngstatic;
	public static EditText adressText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_my);
		googleMap = ((MapView) findViewById(R.id.map)).getMap();
		adressText = findViewById(R.id.adress);
	}

	// The buttons' onClick (layout).
	public void search(View v) {
		new Effect().getClickEffect((ImageButton) v);
		adress = adressText.getText().toString();
		new GetCoords().execute();
	}

	// A null lat or lon throws NullPointerException.
	public static void SaveLoc(Double lat, Double lon) {
		String gps = LocationManager.GPS_PROVIDER;
		Location location = new Location(gps);
		location.setLatitude(lat);
		location.setLongitude(lon);
		location.setAccuracy(1);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		LocationManager locationManager = context.getSystemService(LocationManager.class);
		locationManager.addTestProvider(gps, false, false, false, false, true, true, true, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
		locationManager.setTestProviderEnabled(gps, true);
		locationManager.setTestProviderLocation(gps, location);
	}

}
