/*
 * Main screen of a mock-location tool: the user searches an address, drags the map marker or picks
 * a favourite, and the point is pushed to the system as the GPS provider's location. State is
 * shared through static fields that GetAdress, GetCoords and GetSql also use, so onCreate must run
 * before any of them. A drag ends in SaveLoc plus a reverse lookup; search hands the typed text to
 * GetCoords; favourites are saved and listed through GetSql.
 */
package com.Tellerix.fakegps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.SQLException;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

public class MyActivity extends Activity implements GoogleMap.OnMarkerDragListener, DialogInterface.OnClickListener {

	/**
	 * Held statically so the static SaveLoc can reach the LocationManager; set in onCreate.
	 */
	public static Context context;
	public static GoogleMap googleMap;
	public static String adress = "";
	/**
	 * Null until a point is chosen, which is why the tests reset it before each run.
	 */
	public static Double latstatic;
	public static Double lngstatic;
	public static EditText adressText;
	public static ImageChangerThread star;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_my);
		googleMap = ((MapView) findViewById(R.id.map)).getMap();
		googleMap.setOnMarkerDragListener(this);
		adressText = findViewById(R.id.adress);

		// Alternates the favourite button between the off and on star images, with 500 passed as
		// the interval; stopped again in onStop.
		star = new ImageChangerThread(findViewById(R.id.addfavori), getDrawable(android.R.drawable.btn_star_big_off), getDrawable(android.R.drawable.btn_star_big_on), 500);
		star.startShow();
	}

	// The buttons' onClick (layout).
	public void search(View v) {
		new Effect().getClickEffect((ImageButton) v);
		// Copies the field into the shared adress before GetCoords runs.
		adress = adressText.getText().toString();
		new GetCoords().execute();
	}

	public void addFavori(View v) {
		new Effect().getClickEffect((ImageButton) v);
		// Starts as the success message; a SQLException from FavoriEkle swaps in choosefirst,
		// which the tests expect when nothing has been chosen yet. Other exceptions are not
		// caught.
		int text = R.string.saved;
		try {
			GetSql.FavoriEkle(latstatic, lngstatic, adress);
		} catch (SQLException e) {
			text = R.string.choosefirst;
		}
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	public void favoriler(View v) {
		new Effect().getClickEffect((ImageButton) v);
		// The index the user picks comes back to onClick, which reads GetSql.favoridouble at that
		// index, so both lists must share one order.
		new AlertDialog.Builder(this).setItems(GetSql.FavoriGetir().toArray(new String[0]), this).show();
	}

	// Goes to the picked favourite as to a found place.
	@Override
	public void onClick(DialogInterface dialog, int i) {
		// The task's fields are filled by hand and onPostExecute is called directly on the UI
		// thread, so doInBackground never runs and the stored coordinates are used without a
		// network lookup.
		GetCoords favori = new GetCoords();
		favori.merkez = GetSql.favoridouble.get(i);
		favori.lat = favori.merkez.latitude;
		favori.lon = favori.merkez.longitude;
		favori.onPostExecute(null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		star.stopShow();
		star.onStop();
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
	}

	@Override
	public void onMarkerDrag(Marker marker) {
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
		// Only the end of a drag moves the point; start and intermediate drag events do nothing.
		latstatic = marker.getPosition().latitude;
		lngstatic = marker.getPosition().longitude;
		SaveLoc(latstatic, lngstatic);
		new GetAdress().execute();
	}

	// A null lat or lon throws NullPointerException.
	public static void SaveLoc(Double lat, Double lon) {
		String gps = LocationManager.GPS_PROVIDER;
		Location location = new Location(gps);
		location.setLatitude(lat);
		location.setLongitude(lon);
		// Accuracy, wall time and elapsed-realtime are all set because Android rejects an
		// incomplete Location passed to setTestProviderLocation.
		location.setAccuracy(1);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		LocationManager locationManager = context.getSystemService(LocationManager.class);
		// Runs on every save: the provider is added as a test provider, enabled, then given the
		// location, since a location can only be set on a test provider. Android throws
		// SecurityException here unless the app is allowed to mock locations.
		locationManager.addTestProvider(gps, false, false, false, false, true, true, true, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
		locationManager.setTestProviderEnabled(gps, true);
		locationManager.setTestProviderLocation(gps, location);
	}

}
