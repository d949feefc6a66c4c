/*
 * Reverse-geocodes the chosen point in the background. doInBackground fetches the geocoding JSON
 * through ServiceHandler and takes the first result's formatted_address, and onPostExecute, on the
 * UI thread, stores it in MyActivity.adress and shows it in adressText.
 */
package com.Tellerix.fakegps;

import android.os.AsyncTask;

import org.json.JSONObject;

/** Looks up and shows the address of latstatic, lngstatic. */
public class GetAdress extends AsyncTask<Void, Void, String> {

	/**
	 * Built when the task is created, so it holds latstatic and lngstatic as they were then; each
	 * new point needs a new task.
	 */
	public String url = "http://maps.google.com/maps/api/geocode/json?latlng=" + MyActivity.latstatic + "," + MyActivity.lngstatic + "&sensor=false";

	@Override
	protected String doInBackground(Void... arg0) {
		try {
			// Any exception, such as a failed fetch or an empty results array, ends here as null.
			return new JSONObject(new ServiceHandler().makeServiceCall(url, 1)).getJSONArray("results").getJSONObject(0).getString("formatted_address");
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// On null the field and adress keep their previous text.
		if (result != null) {
			MyActivity.adress = result;
			MyActivity.adressText.setText(result);
		}
	}

}
