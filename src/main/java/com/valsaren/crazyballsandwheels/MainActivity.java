/*
 * Hosts the game, keeps static references the screen classes use, saves progress and best score in
 * preferences, and routes the back button by screen flag. State is loaded in onCreate and onResume
 * and saved in onPause and before each exit from the back dialog, so user_level and BestScore
 * survive restarts. The ad service starts and stops with resume and pause.
 */
package com.valsaren.crazyballsandwheels;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.mga.googlelogin.BaseGameActivity;

import utility.AdService;
import utility.Defaultdata;

public class MainActivity extends BaseGameActivity {

	public static MainActivity mainActivity;
	public static GoogleApiClient apiclient;
	/**
	 * user_level is the highest unlocked level number, counted from 1; it stays 1 until saved
	 * state is loaded.
	 */
	public static int user_level=1;
	public static int BestScore;
	static Context context;
	RelativeLayout rl;
	public static AdService adService;
	/**
	 * The constructor publishes this instance in static fields so screen classes can reach the
	 * activity and a Context.
	 */
	public MainActivity() {
		
		context=this;
		mainActivity=this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setContentView(R.layout.activity_main);
		Defaultdata.store(getApplicationContext());
		rl = findViewById(R.id.rl);
		// adService must exist before onResume runs, because onResume calls StartAdService on it.
		adService = new AdService();
		adService.addView(MainActivity.this, rl, true, true, 106,1001, true);
		getState();
	}
	public void saveState()
	{
		// Both values are stored as strings in this activity's private preferences, and commit
		// writes them synchronously.
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("Level",String.valueOf(user_level));
		editor.putString("score",String.valueOf(BestScore));
		editor.commit();
	}
	public void getState()
	{
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		// saveState always writes both keys together, so the presence of "Level" is taken to mean
		// "score" exists too. On first run the defaults stay in place.
		if (prefs.contains("Level"))
		{
			user_level = Integer.parseInt(prefs.getString("Level",null));
			BestScore= Integer.parseInt(prefs.getString("score",null));
		}
	}
	@Override
	public void onBackPressed() {
		
		try 
		{
			// These checks are separate ifs. The home check comes first, so a press that sends
			// another screen home does not also open the exit dialog in the same press.
			if(GameCanvas.Homepageboolean)
			{
				AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
					alert.setTitle("Want to exit ?").setIcon(R.drawable.icons);
					     alert.setCancelable(false).setPositiveButton("Yes",
					     new DialogInterface.OnClickListener() 
					     {
					     public void onClick(DialogInterface dialog, int which)
					     {
					    		 // System.exit ends the process without onPause, so progress is
					    		 // saved just before it.
					    		 saveState();
					    		 System.exit(0);     
					     }
					     });
					 alert.setNegativeButton("No",  null);
					 alert.setNeutralButton("Rate It",
								new DialogInterface.OnClickListener() {
									@SuppressWarnings("deprecation")
									@Override
									public void onClick(DialogInterface arg0,
											int arg1) {
										saveState();
										Intent l = new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.RateUrl));
										startActivity(l);
										System.exit(0);
									}
								}); 
					     AlertDialog alert1 = alert.create();
						 alert1.show();
			}
			// From play, the back button returns home and resets the round's lists, score, counter
			// and timer.
			if(GameCanvas.Gameplayboolean)
			{
				Gameplay.localScore=0;
				GameCanvas.Homepageboolean=true;
				GameCanvas.Gameplayboolean=false;
				Gameplay.list.clear();
				Gameplay.print_circle.clear();
				Gameplay.no=0f;
				Gameplay.score=0;
				Gameplay.starttime=0;
				Gameplay.list.clear();
				Gameplay.print_circle.clear();
				
			}
			if(GameCanvas.Levelfailboolean)
			{
				Gameplay.localScore=0;
				GameCanvas.Homepageboolean=true;
				GameCanvas.Levelfailboolean=false;
				Gameplay.list.clear();
				Gameplay.print_circle.clear();
				Gameplay.list.clear();
				Gameplay.print_circle.clear();
				
			}
			
			if(GameCanvas.Scorepageboolean)
			{
				Gameplay.localScore=0;
				GameCanvas.Homepageboolean=true;
				GameCanvas.Scorepageboolean=false;
				Gameplay.list.clear();
				Gameplay.print_circle.clear();
				Gameplay.list.clear();
				Gameplay.print_circle.clear();
				
			}
			// From level selection, the back button returns home.
			if(GameCanvas.levelScreenBool)
			{
				Gameplay.localScore=0;
				GameCanvas.levelScreenBool=false;
				GameCanvas.Homepageboolean=true;
				Gameplay.list.clear();
				Gameplay.print_circle.clear();
				Gameplay.list.clear();
				Gameplay.print_circle.clear();
			}
		
				
		} 
		 catch (Exception e)
		{
				
		} 		
	}
	@Override
	public void onResume() {		
		super.onResume();
		getState();
		adService.StartAdService();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		saveState();
		adService.StopAdService();
	}
	@Override
	public void onSignInFailed() {
		
	} 
	@Override
	public void onSignInSucceeded() {
		// Stores the client that Levelfail and Scorepage pass to leaderboard requests; it keeps
		// its earlier value, null at start, until sign-in succeeds.
		apiclient=getApiClient();
	}
}
