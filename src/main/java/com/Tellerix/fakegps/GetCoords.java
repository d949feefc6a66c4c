/*
 * Looks up the coordinates of MyActivity.adress through the Google geocoding web API in the
 * background, then on the UI thread saves them, moves the shared map camera, replaces the single
 * static marker and starts a GetAdress task. doInBackground fills lat, lon and merkez, and
 * onPostExecute reads them. The static auto flag sets how the result is shown. While it is not 1,
 * the camera zooms to 6, the marker gets the hold title, and auto is then set to 1. After that,
 * each run zooms to 15 and titles the marker with the address. When parsing fails, errors surface
 * as a NullPointerException and show a check-connection toast.
 */
package com.Tellerix.fakegps;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCoords extends AsyncTask<Void, Void, Void> {

	private GoogleMap map;

	public static CameraPosition cameraPosition;

	public static Marker marker;

	public LatLng merkez;
	public static int auto;

	public Double lat ;
	public Double lon ;

	private ProgressDialog pDialog;

	/**
	 * The URL is built when the task is created, so MyActivity.adress must be set before
	 * construction.
	 */
	public String url = "http://maps.google.com/maps/api/geocode/json?address=" + URLEncoder.encode(MyActivity.adress) + "&sensor=false";

	JSONArray results = null;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
 
	@Override
	protected Void doInBackground(Void... arg0) {
		ServiceHandler sh = new ServiceHandler();
		String jsonStr = sh.makeServiceCall(url, 1);
		if (jsonStr != null) {
			try {
				JSONObject jsono = new JSONObject(jsonStr);

				results = jsono.getJSONArray("results");

				// Each result overwrites lat, lon and merkez, so the last match wins. For example,
				// with two results, the second one's coordinates are used.
				for (int i = 0; i < results.length(); i++) {
					JSONObject c = results.getJSONObject(i);

					JSONObject geo = c.getJSONObject("geometry");

					JSONObject location = geo.getJSONObject("location");

					 lat = location.getDouble("lat");
					 lon = location.getDouble("lng");

					if(lat != null){
						merkez = new LatLng(lat, lon);
					}	

				}

			} catch (JSONException e) {
				e.printStackTrace();
			} 
		} else {
			Log.e("ServiceHandler", "Couldn't get any data from the url");
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		super.onPostExecute(result);

		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}

		// marker is static, so removing it here keeps at most one marker across all tasks.
		if (marker != null && marker.isVisible()) {
			marker.remove();
		}

		// When no result was parsed, lat, lon and merkez stay null, and this block relies on the
		// resulting NullPointerException to show the toast.
		try{
			MyActivity.SaveLoc(lat, lon);

			if(auto != 1){
				cameraPosition = new CameraPosition.Builder().target(merkez).zoom(6).bearing(360).build();
			}
			else{
				cameraPosition = new CameraPosition.Builder().target(merkez).zoom(15).bearing(360).build(); 
			}
		}catch(NullPointerException e)
		{
			Toast.makeText(MyActivity.context, MyActivity.context.getString(R.string.checkconnection),Toast.LENGTH_LONG).show();
		}
		try{
			MyActivity.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

			if(auto != 1){
				marker = MyActivity.googleMap.addMarker(new MarkerOptions().position(merkez).icon(BitmapDescriptorFactory.fromResource(R.drawable.zimba2)).title(MyActivity.context.getString(R.string.hold)).draggable(true)); 
				// This is only the first placement; later runs take the else branch.
				auto = 1;
			}else{
				marker = MyActivity.googleMap.addMarker(new MarkerOptions().position(merkez).icon(BitmapDescriptorFactory.fromResource(R.drawable.zimba2)).title(MyActivity.adress).draggable(true));
			}

			// The coordinates are published to MyActivity statics before GetAdress starts.
			MyActivity.latstatic =lat;
			MyActivity.lngstatic = lon;	
			new GetAdress().execute();
			
		}catch(NullPointerException e){Log.d("nullerror","null"); Toast.makeText(MyActivity.context, MyActivity.context.getString(R.string.checkconnection),Toast.LENGTH_LONG).show();}

	}

}
