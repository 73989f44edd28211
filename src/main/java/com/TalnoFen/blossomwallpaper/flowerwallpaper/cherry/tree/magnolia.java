/*
 * Shows a horizontal gallery of bundled wallpaper thumbnails with a full-size preview, and lets
 * the user set, save or share the selected image while ad display is paced from a stored settings
 * record. onCreate fills the preference file "abdulhameed" from a raw resource via omissions(),
 * reads dozens of strings from it, resets per-launch counters, builds the gallery, then compares a
 * cached JSON record against a Firebase node by version before func() applies it. That preference
 * file is the shared state: most methods write through daddy, call apply(), and re-read opengl. A
 * gallery position indexes thumbnailIds for display and wallpaperIds for preview, set, save and
 * share, so the two lists must stay aligned.
 */
package com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class magnolia extends Activity implements
AdapterView.OnItemSelectedListener, View.OnClickListener {

	/**
	 * The gallery widget; its selected position drives the set, save and share actions and the
	 * permission follow-up.
	 */
	private Gallery gallery;
	private ImageView preview;
	/**
	 * Decode task for the current preview. onItemSelected cancels it on a new selection,
	 * onPostExecute clears it after a successful update, and onDestroy cancels it.
	 */
	private burke previewTask;
	/**
	 * Counts ImageAdapter.getView calls between gallery ads; reset by showGallery() and after each
	 * ad.
	 */
	int viewCount = 0;
	String hotjobs;
	String proficient;
	String schema;
	String balcony;
	String cher;
	String powerpc;
	DatabaseReference jonah;
	String clusters;
	String mahir;
	String apps;
	String stocks;
	String mallesh;
	String hamlet;
	String berry;
	String condoms;
	String bahamas;
	String theory;
	String violence;
	String highways;
	String rajendramohan;
	String anjasa;
	String babylon;
	String sapphire;
	/**
	 * onResume calls in this instance. The first follows onCreate, so the gallery ad reload only
	 * happens from the second one on.
	 */
	long resumeCount = 0;
	/**
	 * Gallery ads fired from getView; while it is 0 the threshold is amalesh + 5, afterwards
	 * cancers.
	 */
	long galleryAdCount = 0;
	String advisory;
	String strategies;
	String madhukanta;
	String neonatal;
	String tents;
	String delta;
	/**
	 * Parsed from "intellect". It bounds every random pick (1..beaded) and is passed as the PNG
	 * quality in shareWallpaper(); Random.nextInt throws unless it is positive.
	 */
	int beaded;
	String kazaa;
	/**
	 * The preference file. It is reassigned after each apply(), and the methods read it directly
	 * rather than keeping copies.
	 */
	SharedPreferences opengl;
	/**
	 * Version stamped on default records, and the minimum cached version that lets func() run
	 * without a matching remote version.
	 */
	long defaultVersion;
	long bogus;
	/**
	 * Record last parsed from the "arsenal" preference, refreshed by func(), showGalleryAd() and
	 * getView before each use.
	 */
	blades config;
	blades mLocalConfig;
	String coldplay;
	SharedPreferences.Editor daddy;
	/**
	 * Version read from the Firebase "janak" child; null until the listener answers.
	 */
	Long remoteVersion;
	/**
	 * Version of the cached record from "harris", or 0 when there is no cache, then raised to
	 * defaultVersion once a default is stored.
	 */
	Long cachedVersion;
	/**
	 * Request code for the storage permission request; onRequestPermissionsResult doesn't read it
	 * and uses oldest instead.
	 */
	int carlton;
	boolean buckingham;
	boolean gandhar;
	/**
	 * Pending action while permission is requested: 1 means save, 2 means share.
	 */
	int oldest;
	private ArrayList<Integer> wallpaperIds;
	private ArrayList<Integer> thumbnailIds;
	String rockies;
	String monophonic;
	String sickness;
	String clipart;
	String worried;
	blades quinta;
	String teaspoon;
	String rewritten;
	/**
	 * Random value in 1..beaded picked once per launch; func() compares it with aftabaftaab to
	 * decide whether ads stay enabled.
	 */
	long contour;
	/**
	 * Set true once the Firebase version query has answered, whether with data or with an error.
	 */
	boolean wilton;
	although remoteRecord;
	although pains;
	although cachedRecord;
	/**
	 * Bitmap currently shown in the preview, recycled before a newer one replaces it.
	 */
	private Bitmap vows;

	FirebaseDatabase stringent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		resumeCount = 0;
		galleryAdCount=0;
		opengl = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);
		daddy = opengl.edit();

		// Must run before the reads below, since it writes the key/value pairs they look up; it
		// always returns "".
		sapphire = omissions();

		clusters = opengl.getString("jeemutbahan", "");
		proficient = opengl.getString("francois", "");
		schema = opengl.getString("excerpt","");
		highways = opengl.getString("dante","");
		mahir = opengl.getString("abhisumat","");
		theory = opengl.getString("heer","");
		apps = opengl.getString("croatia","");
		stocks = opengl.getString("americas","");
		delta = opengl.getString("paramhansa","");
		mallesh = opengl.getString("activex","");
		hamlet = opengl.getString("omaha","");
		anjasa = opengl.getString("woven","");
		berry = opengl.getString("discipline","");
		condoms = opengl.getString("etiquette","");
		bahamas = opengl.getString("libc","");
		madhukanta = opengl.getString("manning","");
		balcony = opengl.getString("unmesh","");
		clipart = opengl.getString("starbucks","");
		teaspoon = opengl.getString("spinning","");
		monophonic = opengl.getString("capturing","");
		sickness = opengl.getString("imagined","");
		rockies = opengl.getString("nested","");
		babylon = opengl.getString("patterson","");
		violence = opengl.getString("mithilesh","");
		rewritten = opengl.getString("madhu","");
		hotjobs = opengl.getString("symantec","");
		powerpc = opengl.getString("merrill","");
		cher = opengl.getString("wrapping","");
		tents = opengl.getString("fewer","");
		kazaa = opengl.getString("stranger","");
		worried = opengl.getString("editorial","");
		proficient = opengl.getString("francois","");
		strategies = opengl.getString("microscopy","");
		rajendramohan = opengl.getString("madanapal","");
		advisory = opengl.getString("shaped","");

		// Parsing throws NumberFormatException if the key is missing and clusters is not a number,
		// ending onCreate.
		defaultVersion = Long.parseLong(opengl.getString("intellect",clusters));
		bogus = Long.parseLong(opengl.getString("scales",clusters));
		beaded = Integer.parseInt(opengl.getString("intellect",clusters));
		beaded = Integer.parseInt(opengl.getString("intellect",clusters));
		int ashraf = 0;
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			ashraf = info.versionCode;
            
		} catch (PackageManager.NameNotFoundException e) {
		    e.printStackTrace();
		}
		viewCount = 0;
		// Initialised here, before any path through func(), showGalleryAd() or onResume() calls
		// into it.
		issue.init(this);

		Random random = new Random();
		// With beaded 100 this gives 1..100; nextInt's upper bound is exclusive, hence the +1.
		contour = random.nextInt(beaded)+1;

		daddy = opengl.edit();
		daddy.putString("paranjay",theory);
		// "murders" counts launches across sessions, while the three counters below restart at 0
		// on every launch.
		daddy.putLong("murders", opengl.getLong("murders",0) + 1);
		daddy.putLong("nielsen", 0);
		daddy.putLong("slayer", 0);
		daddy.putLong("numerical", 0);

		final Random HIGHWAYS = new Random();
		int highwaysInt = HIGHWAYS.nextInt(beaded) + 1;
		// Each key is "patterns" plus a preference string, holding a value in 1..beaded. If two of
		// these strings are equal, the later put overwrites the earlier one.
		daddy.putLong("patterns" + highways, highwaysInt);

		final Random MAHIR = new Random();
		int mahirInt = MAHIR.nextInt(beaded) + 1;
		daddy.putLong("patterns" + mahir, mahirInt);

		final Random APPS = new Random();
		int appsInt = APPS.nextInt(beaded) + 1;
		daddy.putLong("patterns" + apps, appsInt);

		final Random STOCKS = new Random();
		int stocksInt = STOCKS.nextInt(beaded) + 1;
		daddy.putLong("patterns" + stocks, stocksInt);

		final Random MALLESH = new Random();
		int malleshInt = MALLESH.nextInt(beaded) + 1;
		daddy.putLong("patterns" + mallesh, malleshInt);

		final Random HAMLET = new Random();
		int hamletInt = HAMLET.nextInt(beaded) + 1;
		daddy.putLong("patterns" + hamlet, hamletInt);

		final Random BERRY = new Random();
		int berryInt = BERRY.nextInt(beaded) + 1;
		daddy.putLong("patterns" + berry, berryInt);

		final Random CONDOMS = new Random();
		int condomsInt = CONDOMS.nextInt(beaded) + 1;
		daddy.putLong("patterns" + condoms, condomsInt);

		// Ads start enabled on every launch; func() may turn "hollow" off, and "teach" (which
		// gates error toasts) starts off.
		daddy.putBoolean("hollow", true);
		daddy.putBoolean("teach", false);
		daddy.putString("saaras", opengl.getString("chithayu", ""));
		// apply() updates the in-memory preferences at once, so the reads that follow see these
		// values even before the disk write ends.
		daddy.apply();
		opengl = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

		// The gallery is built before any record handling, so browsing works even if no record is
		// ever applied.
		showGallery();


        Gson gson = new Gson();
        String arsenal = opengl.getString("arsenal", "");
        cachedRecord = new although();
        cachedVersion = 0L;
        // An empty "arsenal" string means nothing is cached; cachedVersion then stays 0 and the
        // default record is stored below.
        if (!arsenal.equals("")) {
        	cachedRecord.pilates = gson.fromJson(arsenal, blades.class);
        	cachedVersion = opengl.getLong("harris", 0);
			cachedRecord.janak = cachedVersion;
		}

		// With no cached record, storeDefaultRecord() stores a default one whose version is defaultVersion.
		if (cachedVersion == 0) {
			storeDefaultRecord();
			cachedVersion = defaultVersion;
		}

		// The remote record is consulted only with a connected network and Play services.
		// Otherwise the cached record is applied only if its version is at least defaultVersion.
		if (isOnline()) {
			try {
				if (hasPlayServices(this)) {
					remoteVersion = null;
					stringent = FirebaseDatabase.getInstance();
					jonah = stringent.getReference(bahamas + opengl.getString("spokesman", "")).child("janak");
					wilton = false;
					// The callbacks run later on the main thread, after onCreate has returned, so
					// func() or downloadRecord() may run well after the gallery is showing.
					stringent.getReference(bahamas+opengl.getString("spokesman", "")).child("janak").addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							wilton = true;
							remoteVersion = dataSnapshot.getValue(Long.class);
							if (remoteVersion == null) {
								// No remote version means the node is empty, so a default record
								// is uploaded and its version is taken as defaultVersion.
								uploadDefaultRecord();
								remoteVersion = defaultVersion;
							}
							// Equal versions keep the cache. A remote 999 keeps a cache at or
							// above defaultVersion. Any other mismatch downloads the remote record
							// first.
							if (remoteVersion.longValue() == cachedVersion.longValue()) {
								// For example, cache 5 and remote 5 apply the cache, while cache 5
								// and remote 7 download the remote record, store it, and only then
								// call func().
								func();
							} else if ((remoteVersion == 999) && (cachedVersion >= defaultVersion)) {
								func();
							} else {
								downloadRecord();
							}
						}
						@Override
						public void onCancelled(DatabaseError databaseError) {
							// On a failed query an error toast appears only when "teach" is set,
							// and the cache is applied under the same version rule as offline.
							wilton = true;
							SharedPreferences prefs = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);
							boolean teach = prefs.getBoolean("teach", false);
							if (teach) {
								Toast.makeText(magnolia.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
							}
							if (cachedVersion >= defaultVersion) {

								func();

							}

						}
					});
				} else {
					// Without Play services the Firebase query is skipped and the offline rule
					// applies.
					SharedPreferences prefs = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);
					boolean teach = prefs.getBoolean("teach", false);
					if (teach) {
						Toast.makeText(magnolia.this, "fiona", Toast.LENGTH_LONG).show();
					}
					if (cachedVersion >= defaultVersion) {

						func();

					}
				}
			} catch (Exception e){
				SharedPreferences prefs = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);
				boolean teach = prefs.getBoolean("teach", false);
				if (teach) {
					Toast.makeText(magnolia.this, e.getMessage(), Toast.LENGTH_LONG).show();
				}
				if (cachedVersion >= defaultVersion) {

					func();

				}
			}
		} else {
			if (cachedVersion >= defaultVersion) {

				func();

			}
		}

	}// oncreate

    private void requestStoragePermission() {
		// WRITE_EXTERNAL_STORAGE is listed twice; the answer arrives in
		// onRequestPermissionsResult, which checks only the first result.
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE}, carlton);
	}// requestStoragePermission

	/**
	 * Only called from the version listener, so stringent is already set; Long.parseLong throws if
	 * any of the four numeric preference keys is empty or not a number.
	 */
	private void  uploadDefaultRecord(){
    	quinta = new blades();
		quinta.aftabaftaab = Long.parseLong(opengl.getString("caption","") );
		quinta.period = 0L;
		quinta.amalesh = Long.parseLong(opengl.getString("abstracts","") );
		quinta.cancers = Long.parseLong(opengl.getString("athletic","") );
		quinta.engl = Long.parseLong(opengl.getString("petersen","") );
		quinta.beech = opengl.getString("thoughts","");
		quinta.qaeda = opengl.getString("tasting","");
		quinta.swept = opengl.getString("skipped","");
		quinta.tate = teaspoon;

		quinta.utensils11 = "";
		quinta.utensils12 = "";

		quinta.utensils21 = "";
		quinta.utensils22 = "";

		quinta.utensils31 = "";
		quinta.utensils32 = "";

		quinta.utensils41 = "";
		quinta.utensils42 = "";

		although pills = new although();
		pills.janak = defaultVersion;
		pills.pilates = quinta;

		// Writes the whole record under the node whose "janak" child onCreate queries, so the next
		// launch reads defaultVersion there.
		stringent.getReference(bahamas+opengl.getString("spokesman", "")).setValue(pills);
	}// uploadDefaultRecord

    /**
     * Builds the same default record as uploadDefaultRecord() but stores it locally instead of remotely.
     */
    private void storeDefaultRecord(){

    	// The numeric fields throw NumberFormatException, as in uploadDefaultRecord(), if their
    	// preference keys are empty.
    	quinta = new blades();
		quinta.aftabaftaab = Long.parseLong(opengl.getString("caption","") );
		quinta.period = 0L;
		quinta.amalesh = Long.parseLong(opengl.getString("abstracts","") );
		quinta.cancers = Long.parseLong(opengl.getString("athletic","") );
		quinta.engl = Long.parseLong(opengl.getString("petersen","") );
		quinta.beech = opengl.getString("thoughts","");
		quinta.qaeda = opengl.getString("tasting","");
		quinta.swept = opengl.getString("skipped","");
		quinta.tate = teaspoon;

		quinta.utensils11 = "";
		quinta.utensils12 = "";

		quinta.utensils21 = "";
		quinta.utensils22 = "";

		quinta.utensils31 = "";
		quinta.utensils32 = "";

		quinta.utensils41 = "";
		quinta.utensils42 = "";

		Gson gson = new Gson();
        String json = gson.toJson(quinta);
		// Stamping defaultVersion lets this cache pass the cachedVersion >= defaultVersion checks
		// in onCreate.
		daddy.putLong("harris", defaultVersion);
		daddy.putString("arsenal", json);
		daddy.apply();
		opengl = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);
    }//storeDefaultRecord

    private void downloadRecord() {
		// Reads the full node, version and record, whereas onCreate read only its "janak" child.
		stringent.getReference(bahamas+opengl.getString("spokesman", "")).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				remoteRecord = null;
				remoteRecord = dataSnapshot.getValue(although.class);
				// A null snapshot leaves the cache as it was and func() is not called, so no
				// record is applied this launch.
				if (remoteRecord != null) {


					daddy = opengl.edit();
					Gson gson = new Gson();
					String json = gson.toJson(remoteRecord.pilates);
					daddy.putString("arsenal", json);
					daddy.putLong("harris", remoteRecord.janak);
					daddy.apply();
					opengl = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

					// func() reads the just-stored JSON back from the preferences rather than
					// using remoteRecord directly.
					func();
				}
			}
			@Override
			public void onCancelled(DatabaseError databaseError) {
				// Failure shows a toast and no record is applied, regardless of "teach".
				Toast.makeText(magnolia.this,"promotes", Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Applies the cached record. config is left set for showGalleryAd() and onResume().
	 */
	private void func() {
		String json = opengl.getString("arsenal", "");
		Gson gson8 = new Gson();

		json = opengl.getString("arsenal", "");
		// Both ad slots below depend on this parse; the record is reread so a download in the same
		// launch takes effect.
		config = gson8.fromJson(json, blades.class);

		// Turns ads off for the rest of the launch; with aftabaftaab 30 and beaded 100, contours
		// 31..100 clear "hollow", roughly 70 of 100 launches.
		if (contour > config.aftabaftaab) {
			daddy.putBoolean("hollow", false);
			daddy.apply();
			opengl = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);
		}

		// A match turns on error toasts and skips both ad slots for this call.
		if  (config.tate.equals(clipart)) {
			daddy.putBoolean("teach", true);
			daddy.apply();
			opengl = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);
		} else {

			// title is built from this slot string, so null is replaced with "" first.
			if (config.utensils21==null){
				config.utensils21 = "";
			}
			// Launch slot: under its daily show and click limits, with "washing" below 1 and
			// "hollow" set, and canShowAd agreeing, an ad is loaded and shown straight away.
			title launchSlot = new title(config.utensils21);
			if ((issue.getShowCount(this,apps) < launchSlot.dailyShowLimit)
					&& (issue.getClickCount(this,apps) < launchSlot.dailyClickLimit)
					&& opengl.getLong("washing",0) < 1
					&& opengl.getBoolean("hollow",false)) {
				if(issue.canShowAd(this,apps, launchSlot.start,launchSlot.interval,launchSlot.maxShowCount)){
					issue.setAdType(launchSlot.network);
					issue.loadAndShowAd(launchSlot.adId,this,launchSlot.waitMillis,apps);
				}
			}
			if (config.utensils22==null){
				config.utensils22 = "";
			}
			// Gallery slot is only preloaded here; showGalleryAd() or onResume() show it later.
			title gallerySlot = new title(config.utensils22);
			if ((issue.getShowCount(this,stocks) < gallerySlot.dailyShowLimit)
					&& (issue.getClickCount(this,stocks) < gallerySlot.dailyClickLimit)
					&& opengl.getLong("washing",0) < 1
					&& opengl.getBoolean("hollow",false)) {
				issue.setAdType(gallerySlot.network);
				issue.loadAd(gallerySlot.adId,this,stocks);
			}
		}
	}//func

	public boolean hasStoragePermission() {
		// Only write permission is checked; read permission isn't looked at.
		int result = ContextCompat.checkSelfPermission(magnolia.this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (result == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			return false;
		}
	}// hasStoragePermission

	/**
	 * Sets the wallpaper from the wallpaperIds entry at the gallery position, then records it through
	 * onWallpaperSet().
	 */
	private void setAsWallpaper(int position) {
		// The raw resource is streamed to setWallpaper, and onWallpaperSet() runs only if that
		// call throws no IOException.
		InputStream ims = null;
		try {
			ims = getResources().openRawResource(wallpaperIds.get(position));
			setWallpaper(ims);
			setResult(RESULT_OK);
			onWallpaperSet();
		} catch (IOException iox) {
			Log.e("ashraf", iox.getMessage());
		} finally {
			try {
				if (ims != null) ims.close();
			} catch (IOException ignored) {
			}
		}
	}//setAsWallpaper

	/**
	 * Same limit checks as func()'s gallery slot, plus canShowAd and a loaded ad; if no ad is
	 * ready nothing happens and nothing is loaded.
	 */
	private void showGalleryAd(){

		String json8 = opengl.getString("arsenal", "");
		Gson gson5 = new Gson();
		config = gson5.fromJson(json8, blades.class);

		if (config.utensils22==null){
			config.utensils22 = "";
		}
		title gallerySlot = new title(config.utensils22);
		if ((issue.getShowCount(this,stocks) < gallerySlot.dailyShowLimit)
				&& (issue.getClickCount(this,stocks) < gallerySlot.dailyClickLimit)
				&& opengl.getLong("washing",0) < 1
				&& opengl.getBoolean("hollow",false)) {

			if(issue.canShowAd(this,stocks, gallerySlot.start,gallerySlot.interval,gallerySlot.maxShowCount)) {

				if (issue.isAdReady(this)){
					issue.startAd(this,gallerySlot.waitMillis,stocks ) ;

				}
			}
		}
	}//showGalleryAd

	/**
	 * Resolves each name in the two string arrays to a resource id of type rajendramohan. A name
	 * that doesn't resolve (id 0) is dropped, shifting later entries, so positions stay aligned
	 * only while every name in both arrays resolves.
	 */
	private void addResourceIds(Resources resources, String packageName, int appListId, int recycleListId) {
        String[] appNames = resources.getStringArray(appListId);
        for (String appName : appNames) {
            int id = resources.getIdentifier(appName, rajendramohan, packageName);
            if (id != 0) {wallpaperIds.add(id);}
        }
        String[] recycleNames = resources.getStringArray(recycleListId);
        for (String recycleName : recycleNames) {
            int id = resources.getIdentifier(recycleName,rajendramohan,packageName);
            if (id != 0) {thumbnailIds.add(id);
            }}
    }// addResourceIds

	private void loadResourceIds() {
	    // 24 is only the initial capacity; the lists grow to the array sizes.
	    thumbnailIds = new ArrayList<Integer>(24);
	    wallpaperIds = new ArrayList<Integer>(24);
	    addResourceIds(getResources(), getApplication().getPackageName(), R.array.encoder, R.array.recycle);
	}// loadResourceIds

    /**
     * Counts a set wallpaper in "nielsen" (reset each launch) and "casino" (kept across launches),
     * then opens hockey.
     */
    public void onWallpaperSet() {
		daddy = opengl.edit();
		daddy.putString("graduates", opengl.getString("industrial",""));
		daddy.putLong("nielsen", opengl.getLong("nielsen",0) + 1);
		daddy.putLong("casino",opengl.getLong("casino",0) + 1);
		daddy.apply();
		opengl = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);
        startActivity(new Intent(this, hockey.class));
	}

	/**
	 * Reads coldplay, so saveWallpaper() must run first to set it for the current position.
	 */
	public void onWallpaperSaved() {
		daddy = opengl.edit();
		// Shares the tail of the saved file's path from the "versus" string onward, but starts
		// from "opteron" instead of the Downloads directory and hotjobs.
		daddy.putString("graduates", opengl.getString("opteron","") +
				opengl.getString("versus","") +
				violence + coldplay +
				babylon + cher);
		// "slayer" resets each launch while "indi" keeps growing.
		daddy.putLong("slayer",opengl.getLong("slayer",0) + 1);
		daddy.putLong("indi",opengl.getLong("indi",0) + 1);
		daddy.apply();
		opengl = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);
		startActivity(new Intent(this, hockey.class));
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The gallery position indexes wallpaperIds, while the gallery itself displays
		// thumbnailIds.
		case R.id.pressure:
				// The gallery position indexes wallpaperIds, while the gallery itself displays
				// thumbnailIds.
				setAsWallpaper(gallery.getSelectedItemPosition());
			break;
		case R.id.runoff:
			// From API 23 storage permission is granted at run time; below that it is granted at
			// install, so the action runs directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (hasStoragePermission()) {
					if (saveWallpaper(gallery.getSelectedItemPosition())) {
						onWallpaperSaved();
					}
				}
				else {
					// Records the pending action so onRequestPermissionsResult can resume it after
					// the user grants access.
					oldest = 1;
					requestStoragePermission();
				}
			} else {
				if (saveWallpaper(gallery.getSelectedItemPosition())) {
					onWallpaperSaved();
				}
			}
			break;
		case R.id.sagun:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (hasStoragePermission()) {
					shareWallpaper(gallery.getSelectedItemPosition());
				}
				else {
					oldest = 2;
					requestStoragePermission();
				}
			} else {
				shareWallpaper(gallery.getSelectedItemPosition());
			}
			break;
		}
	}

	private void shareWallpaper(int position) {

		// Decodes the full-size image into memory before writing it out again as PNG.
		InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
		Bitmap bm= BitmapFactory.decodeStream(raw);
		try {
			raw.close();

			File cachePath = new File(getCacheDir(), rockies);
			cachePath.mkdirs();
			// The output path is built by concatenating strings onto the cache subdirectory, with
			// no separator added between them.
			FileOutputStream stream = new FileOutputStream(cachePath+hotjobs+sickness+babylon+ powerpc);
			// PNG is lossless, so the quality argument is ignored for this format.
			bm.compress(Bitmap.CompressFormat.PNG, beaded, stream);
			bm.recycle();
			stream.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		File imagePath = new File(getCacheDir(), rockies);
		// The authority must match a FileProvider declared for this app, and the file must sit
		// under a path that provider exposes, or getUriForFile throws.
		Uri uri = FileProvider.getUriForFile(this, "com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.tree", new File(imagePath, sickness + babylon + powerpc));

		if (uri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			// Lets the receiving app read the content URI without storage permission.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(shareIntent, advisory));
		}
	}

	@Override
	protected void onDestroy() {
	// Ad resources are released before the activity is destroyed; an unfinished preview decode is
	// then cancelled.
	issue.destroyAd(this);
		super.onDestroy();
		if (previewTask != null
				&& previewTask.getStatus() != burke.Status.FINISHED) {
			previewTask.cancel(true);
			previewTask = null;
		}

	}//on Destroy

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
			long id) {
		if (previewTask != null
				&& previewTask.getStatus() != burke.Status.FINISHED) {
			// Cancels the previous decode so only the latest selection's bitmap reaches the
			// preview.
			previewTask.cancelDecode();
		}
		if (!gandhar) {
			previewTask = (burke) new burke(
							magnolia.this).execute(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	/**
	 * Decodes one full-size wallpaper off the main thread and shows it in the preview.
	 */
	class burke extends AsyncTask<Integer, Void, Bitmap> {

		BitmapFactory.Options sage;
        magnolia dev;

		burke(magnolia context) {
			dev = context;
			// ARGB_8888 without dithering keeps full color depth; the options object also carries
			// the cancel flag.
			sage = new BitmapFactory.Options();
			sage.inDither = false;
			sage.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		void cancelDecode() {
			// Aborts a decode already in progress, while cancel(true) marks the task so its result
			// is discarded.
			sage.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			if (isCancelled()) {
				return null;
			}

			try {
				// Out of memory yields null, which leaves the previous preview in place.
				return BitmapFactory.decodeResource(dev.getResources(), dev.wallpaperIds.get(params[0]), sage);
			} catch (OutOfMemoryError error) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap == null) {
				return;
			}
			// mCancel is set by requestCancelDecode(), catching a cancel that raced with the end
			// of decoding.
			if (!isCancelled() && !sage.mCancel) {
				if (dev.vows != null) {
					// The old bitmap is recycled before being replaced, since the preview was its
					// only user.
					dev.vows.recycle();
				}

				ImageView iv = dev.preview;
				iv.setImageBitmap(bitmap);
				dev.vows = bitmap;
				iv.getDrawable().setFilterBitmap(true);
				iv.getDrawable().setDither(true);
				iv.postInvalidate();
				dev.previewTask = null;
			} else {
				// A result that arrives after cancellation is recycled at once rather than shown.
				bitmap.recycle();
			}
		}
	}//burke

	private class ImageAdapter extends BaseAdapter {
		magnolia mActivity;
		private LayoutInflater forma;
		ImageAdapter(magnolia magnolia) {
			mActivity = magnolia;
			forma = mActivity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			// The item count comes from thumbnailIds, so a gallery position can only reach
			// wallpaperIds entries if both lists have the same size.
			return mActivity.thumbnailIds.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewgroup) {

            // Counts getView calls. The first showGalleryAd() fires once the count passes amalesh + 5,
            // so amalesh 10 triggers it on call 16. Later ones fire once the count passes cancers,
            // and the count restarts from 0 each time.
            viewCount ++;

            Gson gson6 = new Gson();
            String json6 = opengl.getString("arsenal", "");
            // The record is re-parsed on every call; a null parse, from an empty "arsenal", skips
            // ad pacing but still returns the view.
            config = gson6.fromJson(json6, blades.class);
            if (config != null) {
                if (galleryAdCount == 0 ) {
                    if ((viewCount - 5) > config.amalesh) {

                        showGalleryAd();
                        viewCount = 0;
                        galleryAdCount = galleryAdCount+1;
                    }
                } else {
                    if (viewCount > config.cancers) {

                        showGalleryAd();
                        viewCount = 0;
                        galleryAdCount = galleryAdCount+1;
                    }
                }
            }

			// A recycled view is reused when the gallery supplies one; otherwise the item layout
			// is inflated.
			ImageView imageview = view == null ? (ImageView) forma.inflate(
					R.layout.importer, viewgroup, false)
					: (ImageView) view;
			int id = mActivity.thumbnailIds.get(i);
			imageview.setImageResource(id);
			Drawable drawable = imageview.getDrawable();
			if (drawable != null) {
				// Dithering smooths the thumbnail when it is drawn at reduced color depth.
				drawable.setDither(true);
			} else {
				Log.e("genetic", String.format(
						"domains", id, i));
			}
			return imageview;
		}
	}//ImageAdapter

	@Override
	protected void onResume() {
		// Runs after onCreate and again on each return, for example from hockey, the share chooser
		// or an ad.
		super.onResume();

		opengl = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);

		resumeCount = resumeCount+1;
		opengl.getString("paranjay", "").equals(schema);

        boolean adjust = false;
		// The first resume is the initial start, so the gallery ad is reloaded only from the
		// second resume on.
		if (resumeCount>1) {
			if (resumeCount == 2) {
				if (!opengl.getString("paranjay", "").equals(balcony)){
					opengl.getString("paranjay", "").equals(balcony);
				}
				adjust = true;
			}
			if (resumeCount > 2) {


				adjust = true;
			}
			if (adjust) {

				if (config.utensils22 == null) {
					config.utensils22 = "";
				}
				title gallerySlot = new title(config.utensils22);
				// Same limit checks as the gallery slot in func().
				if ((issue.getShowCount(this, stocks) < gallerySlot.dailyShowLimit)
						&& (issue.getClickCount(this, stocks) < gallerySlot.dailyClickLimit)
						&& opengl.getLong("washing", 0) < 1
						&& opengl.getBoolean("hollow", false)) {

					if (issue.isAdReady(this)) {
						// An ad already loaded for a different key is destroyed and replaced by a
						// gallery ad; one loaded for stocks is kept.
						if (!(issue.lastKey.equals(stocks))) {
							issue.destroyAd(this);
							issue.setAdType(gallerySlot.network);
							issue.loadAd(gallerySlot.adId, this, stocks);
						}
					} else {
						issue.setAdType(gallerySlot.network);
						issue.loadAd(gallerySlot.adId, this, stocks);
					}
				}
			}


			if (!adjust) {
				finish();
			}
		}
	}//on resume

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    // Only the first result, write permission, is checked; a denial leaves the pending action
	    // undone.
	    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	        if (oldest == 1) {
				if (saveWallpaper(gallery.getSelectedItemPosition())) {
					onWallpaperSaved();
				}
			}
			if (oldest == 2) {
				shareWallpaper(gallery.getSelectedItemPosition());
			}
	    }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes results to the ad helper for the ad flows it started.
		issue.handleActivityResult(requestCode, resultCode, data);
	}

	private boolean saveWallpaper(int position) {
		InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
		BitmapFactory.decodeStream(raw);
		// Takes the resource name from the same position in the encoder array, which assumes the
		// array lines up with wallpaperIds.
		coldplay = getResources().getStringArray(R.array.encoder)[position];
		// The file goes into the public Downloads directory under a name built from preference
		// strings and the resource name.
		String path = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + hotjobs + opengl.getString("versus", "") +
				violence + coldplay +
				babylon + cher;

		File file = new File(path);
		// Reopens the same resource by name to copy its raw bytes unchanged.
		InputStream inputStream = getResources().openRawResource( getResources().getIdentifier(coldplay, rajendramohan, getPackageName()));

		try {
			raw.close();
			copyToFile(inputStream,file);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}//saveWallpaper

	/**
	 * Replaces the contents of an existing file with the same path. The file is then
	 * registered with MediaStore.
	 */
	public void copyToFile(InputStream is,File file) throws IOException {
		file.getParentFile().mkdirs();
		file.createNewFile();
		FileOutputStream fos = new FileOutputStream(file);
		byte[] buffer = new byte[1024];

		int length = 0;
		// read returns -1 at end of stream; the loop also stops on 0.
		while ((length = is.read(buffer)) > 0) {
			fos.write(buffer, 0, length);
		}
		is.close();
		fos.close();

		addToMediaStore(file);
	}

    private void addToMediaStore(File file) {
		ContentValues values = new ContentValues();
		// Column names and the MIME prefix come from preference strings; the row points MediaStore
		// at the file's absolute path.
		values.put(violence + tents, file.getAbsolutePath());
		values.put(worried, sickness + "/*");
		values.put(kazaa, System.currentTimeMillis());
		// Inserted into the external images table, with the current time in the column named by
		// kazaa.
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}//addToMediaStore

	public static boolean makeDirectories(String path) {
		File sdFile = new File(path);
		boolean ans = true;
		// Returns true if the directory already exists or mkdirs creates it, and false only when
		// creation fails.
		if (!sdFile.exists()) {
			boolean exists = sdFile.mkdirs();
			if (exists == false) {
				Log.e("determine :: ", "somehow");
				ans = false;
			}
		}
		return ans;
	}//makeDirectories

	public boolean hasPlayServices(Context context) {
		GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
		// Any status other than SUCCESS, such as missing or outdated services, counts as
		// unavailable.
		int result = googleApi.isGooglePlayServicesAvailable(context);
		if (result != ConnectionResult.SUCCESS) {
            return false;
        }
		return true;
	}//hasPlayServices

	// Decodes the bundled raw config and stores its key/value pairs in the preferences.
	private String omissions() {

        InputStream is = null;
		BufferedReader br = null;
        try {
            is = getResources().openRawResource(R.raw.integrate);
            br = new BufferedReader(new InputStreamReader(is));
            // The buffer is sized from available() and filled with a single read call.
            char[] buffer = new char[is.available()];
            br.read(buffer);
            br.close();
			// The key for xorDecode() is itself produced by xorEncode() from two fixed strings.
			String sapphire = xorDecode(new String(buffer),xorEncode("com.TalnoFen.blossomwallpaper.flowerwallpaper.cherry.treegoogle","eert.yrrehc.repapllawrewolf.repapllawmossolb.repapllaWarukaS.moc"));
			daddy=opengl.edit();
			String[] lines = sapphire.split("\n");
			for (int n=0; n<lines.length; n++){
				// A line shaped "k":"v" splits on double quotes into "", k, ":", v, so parts[1] is
				// the key and parts[3] the value; lines with fewer than four parts are skipped.
				String[] parts = lines[n].split("\"");
				if (parts.length>3){
					String key = parts[1];
					String value= parts[3];
					daddy.putString(key,value);
				}
			}
			daddy.apply();
			// Reloaded so the reads in onCreate see the stored pairs.
			opengl = getSharedPreferences("abdulhameed", Context.MODE_PRIVATE);
        } catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
        } finally {
            try {
				if (br != null) {
					br.close();
				}
            } catch (IOException e) {
				Log.e("ContentValues", e.getMessage());
            }
        }
		return "";
	}//omissions

	private void showGallery() {
		viewCount = 0;
		// loadResourceIds() must run before the adapter is set, since getCount reads thumbnailIds.
		setContentView(R.layout.trains);
		loadResourceIds();
		setContentView(R.layout.trains);
		gallery = findViewById(R.id.chandelier);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		// Selection callbacks wait until a fling stops, so a preview decode doesn't start for
		// every item passed.
		gallery.setCallbackDuringFling(false);
		findViewById(R.id.pressure).setOnClickListener(this);
		findViewById(R.id.runoff).setOnClickListener(this);
		findViewById(R.id.sagun).setOnClickListener(this);
		// The preview ImageView that burke fills.
		preview = findViewById(R.id.memo);
	}//showGallery

	private static String xorDecode(String text,String key){
		StringBuilder decrypted = new StringBuilder();
		// The key is doubled until it covers one character per hex pair of the text.
		while (key.length() < text.length() / 2) {
			key = key + key;
		}
		// Reads two hex digits at a time and XORs them with the key character at the pair's index;
		// "02" with key 'c' (99) gives 2 ^ 99 = 97, 'a'. Odd-length text makes substring throw.
		for (int i = 0; i < text.length(); i += 2) {
			int substring = (Integer.parseInt(text.substring(i, i + 2), 16));
			decrypted.append(Character.toString((char) (substring ^ key.charAt(i / 2))));
		}
		return decrypted.toString();
	}//xorDecode

	/**
	 * Builds the key for xorDecode(). Each character is XORed with the key character at the same index
	 * and written as two hex digits, zero-padded. 'a' (97) with 'c' (99) gives "02". A result
	 * above 255 gives more than two digits, which xorDecode() cannot read back.
	 */
	private static String xorEncode(String text, String key) {
		String temp = "";
		// The key is doubled until it is at least as long as the text, so every index has a key
		// character.
		while (key.length() < text.length()) {
			key = key + key;
		}
		for (int i = 0; i < text.length(); i++) {
			int a, b;
			// The boxed char is unboxed and widened, so a and b are the UTF-16 code unit values.
			a = Integer.valueOf(text.charAt(i));
			b = Integer.valueOf(key.charAt(i));
			String xor = Integer.toHexString(a ^ b);
			if (xor.length() < 2) {
				xor = "0" + xor;
			}
			if (i == 0) {
				temp = xor;
			} else {
				temp = temp + xor;
			}
		}
		return temp;
	}// xorEncode

	private boolean isOnline() {
		// Returns true only when an active network exists and reports itself connected.
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			return true;
		}
		return false;
	}

}
