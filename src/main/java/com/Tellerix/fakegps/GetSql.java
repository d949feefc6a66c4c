/*
 * Stores favourite locations (lat, lng, address) in SQLite through one static helper, v1. That
 * helper is built from MyActivity.context when the class loads, so the context must be set first.
 * FavoriGetir returns display strings and rebuilds the static favoridouble in the same order, so
 * index i in both lists refers to the same row.
 */
package com.Tellerix.fakegps;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GetSql extends SQLiteOpenHelper
{
	public static final String sqlname = "gps_favoriler";
	public static final int sqlversion = 1;
	public static GetSql v1 = new GetSql(MyActivity.context);
	public static String[] sutunlar = {"id", "lat","lng","adres"};
	public static List<LatLng> favoridouble;

	public GetSql(Context context) {
		super(context, sqlname, null, sqlversion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String create = "CREATE TABLE " + "favoriler(id INTEGER PRIMARY KEY AUTOINCREMENT,lat DOUBLE NOT NULL,lng DOUBLE NOT NULL,adres TEXT);";
		db.execSQL(create);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops every saved favourite.
		db.execSQL("DROP TABLE IF EXISTS favoriler");
		onCreate(db);
	}

	public static void FavoriEkle(Double lat, Double lng,String adres) { 

		SQLiteDatabase db = v1.getWritableDatabase();
		ContentValues dbi = new ContentValues();
		
		dbi.put("lat", lat); 
		dbi.put("lng", lng); 
		dbi.put("adres", adres); 
		
		// This throws SQLException if the insert fails, for example with a null lat or lng against
		// NOT NULL.
		db.insertOrThrow("favoriler", null, dbi);
	}

	public static ArrayList<String> FavoriGetir() {

		SQLiteDatabase db = v1.getReadableDatabase();
		// Only the 60 newest rows are read, newest first, because ids autoincrement.
		Cursor kayitlar =db.query("favoriler", sutunlar, null, null, null, null, "id DESC", "60");
		favoridouble = new ArrayList<LatLng>();

		ArrayList<String> arrayList = new ArrayList<String>();
		
		while(kayitlar.moveToNext()){

			
			
			Double lat = kayitlar.getDouble(kayitlar.getColumnIndex("lat"));
			Double lng = kayitlar.getDouble(kayitlar.getColumnIndex("lng"));
			String adres = kayitlar.getString(kayitlar.getColumnIndex("adres"));
			
	
			favoridouble.add(new LatLng(lat, lng));
			// A null address concatenates as text, giving "(1.5,2.5) - null".
			arrayList.add("("+lat+","+lng+")"+" - "+adres);
			
		}
		kayitlar.close();
		return arrayList;

	}

}
