/*
 * Robolectric tests that drive MyActivity through its buttons, using in-memory map stubs and a
 * local GeocodeServer, and check the mocked GPS location, the marker, the camera and the address
 * field. Each test starts a server and sets http.proxyPort to its port. AsyncTasks run inline, so
 * a tap has done its lookup before the main looper is idled.
 */
package com.Tellerix.fakegps;

import static com.Tellerix.fakegps.GetCoords.*;
import static com.Tellerix.fakegps.MyActivity.*;
import static org.junit.Assert.*;

import android.location.*;
import android.widget.*;

import com.google.android.gms.maps.model.*;

import geocode.GeocodeServer;

import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyActivityTest.TestProviders.class)
public class MyActivityTest {

	/**
	 * Routes setTestProviderLocation to simulateLocation, so getLastKnownLocation("gps") in gps()
	 * returns what SaveLoc set.
	 */
	@Implements(LocationManager.class)
	public static class TestProviders extends ShadowLocationManager {

		@Implementation
		protected void setTestProviderLocation(String provider, Location location) {
			simulateLocation(location);
		}

	}

	MyActivity activity;

	@Before
	public void open() throws Exception {
		System.setProperty("http.proxyPort", "" + GeocodeServer.start());
		// Tasks run at once; the app's statics outlive a test.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		auto = 0;
		// Cleared so that addfavori before any search sees no chosen point.
		latstatic = null;
		activity = Robolectric.buildActivity(MyActivity.class).setup().get();
	}

	/**
	 * Sets the field, then clicks; idling the main looper runs what the click posted to it.
	 */
	void tap(int id, String address) {
		adressText.setText(address);
		activity.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	Location gps() {
		return activity.getSystemService(LocationManager.class).getLastKnownLocation("gps");
	}

	/**
	 * The GPS fix, the single marker and the field must agree. The 1e-4 tolerance covers the
	 * server's minute-precision coordinates: Paris 48°52' gives 48 + 52/60 = 48.8667.
	 */
	void assertAt(double lat, String address) {
		assertEquals(lat, gps().getLatitude(), 1e-4);
		assertEquals(lat, marker.position.latitude, 1e-4);
		assertEquals(1, googleMap.markers.size());
		assertEquals(address, adressText.getText().toString());
	}

	// The README's start: searches each address of -Dsearch, printing the screen.
	@Test
	public void start() {
		// Without -Dsearch, "" splits into one empty address, so a single empty search runs.
		for (String address : System.getProperty("search", "").split(";")) {
			tap(R.id.search, address);
			CameraPosition camera = googleMap.camera;
			System.out.println("markers " + googleMap.markers.stream().map(m -> m.title + " at " + m.position.latitude + "," + m.position.longitude).toList()
					+ "; camera " + (camera == null ? "none" : camera.target.latitude + "," + camera.target.longitude + " zoom " + camera.zoom)
					+ "; GPS " + gps()
					+ "; field " + adressText.getText() + "; toast " + ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void search() {
		// No tzdata city name occurs in "Atlantis", so the server gives ZERO_RESULTS, a toast and
		// no GPS fix.
		tap(R.id.search, "Atlantis");
		assertEquals(activity.getString(R.string.checkconnection), ShadowToast.getTextOfLatestToast());
		assertNull(gps());
		tap(R.id.search, "Paris");
		assertAt(48.8667, "Paris, FR");
		assertEquals(activity.getString(R.string.hold), marker.title);
		assertEquals(6, googleMap.camera.zoom, 0);
		// Lowercase still matches, since the server compares names case-insensitively.
		tap(R.id.search, "tokyo");
		assertAt(35.6544, "Tokyo, JP");
		assertEquals(15, googleMap.camera.zoom, 0);
	}

	@Test
	public void favourites() {
		tap(R.id.addfavori, "");
		assertEquals(activity.getString(R.string.choosefirst), ShadowToast.getTextOfLatestToast());
		tap(R.id.search, "Paris");
		tap(R.id.addfavori, "");
		tap(R.id.search, "Tokyo");
		tap(R.id.addfavori, "");
		tap(R.id.favoriler, "");
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(2, list.getCount());
		// The newest favourite is listed first, with Tokyo's full-precision latitude 35 + 39/60 +
		// 16/3600.
		assertEquals("(35.654444444444444,139.7447222222222) - Tokyo, JP", list.getItemAtPosition(0));
		// Picks position 1, the older Paris entry.
		list.performItemClick(null, 1, 1);
		ShadowLooper.idleMainLooper();
		assertAt(48.8667, "Paris, FR");

		// After stopShow the drawable must still change once within two seconds and then stay the
		// same over the next 500 ms.
		Object shown = star.mImageView.getDrawable();
		star.stopShow();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertNotSame(shown, shown = star.mImageView.getDrawable());
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertSame(shown, star.mImageView.getDrawable());
	}

	@Test
	public void dragTheMarker() {
		tap(R.id.search, "Paris");
		// The stub map has no gestures, so the test moves the marker and calls the registered
		// listener itself.
		marker.setPosition(new LatLng(35.6544, 139.7447));
		googleMap.onMarkerDrag.onMarkerDragEnd(marker);
		ShadowLooper.idleMainLooper();
		assertAt(35.6544, "Tokyo, JP");
	}

}
