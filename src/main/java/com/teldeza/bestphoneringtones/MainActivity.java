/*
 * Builds a screen that lists 75 ringtone entries and starts the play activity when one is tapped.
 * Each entry gets a title from getringtext and one of four note images. onCreate fills litems,
 * gives that same list to mylistAdapter for the ListView, points the share, rate and
 * publisher-search buttons at Play Store intents, and loads a banner ad. countply lasts as long as
 * this activity instance and is increased and passed along on each tap. onPause, onResume and
 * onDestroy forward to the AdView so the ad follows the activity lifecycle.
 */
package com.teldeza.bestphoneringtones;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity 
{
	/**
	 * Number of taps on list entries since this activity instance was created; onCreate resets it
	 * to 0 and each tap increments it before sending it as the CountPlay extra, so the first tap
	 * sends 1.
	 */
	int countply;
	/**
	 * Row data in list order; the adapter is handed this same list object, so index i here is row
	 * position i.
	 */
	private List<clistitem> litems = new ArrayList<clistitem>();
	private AdView mAdView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		 
		countply=0;
		// Picks the row image by i%4, cycling n2, n3, n1, n4; for example i=5 gives 5%4=1, so row
		// 5 shows n3 with the title getringtext(6), bamboo. The starting value n4 is the same as
		// the i%4==3 result.
		for (int i=0;i<75;i++)
		{ int nota=R.drawable.n4;
			if (i%4==0)
				nota=R.drawable.n2;
			if (i%4==1)
				nota=R.drawable.n3;
			if (i%4==2)
				nota=R.drawable.n1;
			if (i%4==3)
				nota=R.drawable.n4;
			
			// getringtext numbers its titles from 1, hence i+1; every row gets the same Play Sound
			// second text.
			litems.add(new clistitem(getringtext(i+1),"Play Sound",nota));
		}
		
		ListView lv = (ListView)findViewById(R.id.listView1);
		mylistAdapter madapter = new mylistAdapter(this,litems);
		lv.setAdapter(madapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int ord,
					long id)
					 {
				Intent intentplay = new Intent(getBaseContext(),play.class);
				// The start goes through the Application context, which is not an Activity, and
				// Android refuses such a start with an exception unless this flag is set.
				intentplay.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
				countply++;
				// ord is the 0-based row position, so ordno 0 is the row titled alarm, which is
				// getringtext(1).
				intentplay.putExtra("ordno", ord);
				intentplay.putExtra("CountPlay", countply);
				getApplication().startActivity(intentplay);			
				
			}
			
		});
		
		Button btnshare = (Button)findViewById(R.id.btnshare);
		btnshare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
			String shareBody = "https://play.google.com/store/apps/details?id=com.teldeza.bestphoneringtones";
			
			// ACTION_SEND with type text/plain, wrapped in a chooser, lets the user pick any app
			// that can share plain text and passes the store link as the body.
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Nice iphone 6 Melodies ");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});
		
		
		Button btnrate = (Button)findViewById(R.id.btnrate);
		btnrate.setOnClickListener(new View.OnClickListener()
				{	@Override
					public void onClick(View v) 
					{ Intent intent = new Intent(Intent.ACTION_VIEW);
					  
						// The market scheme opens this app's store listing in whichever app
						// handles that scheme.
						intent.setData(Uri.parse("market://details?id="+"com.teldeza.bestphoneringtones"));
						startActivity(intent);  

					}
				});
		
		Button btnapp = (Button)findViewById(R.id.btnapp);
		btnapp.setOnClickListener(new View.OnClickListener()
				{	@Override
					public void onClick(View v) 
					{ Intent intent = new Intent(Intent.ACTION_VIEW);
					  // Opens a store search for the publisher's apps.
					  intent.setData(Uri.parse("market://search?q=pub:Example Studio"));
						startActivity(intent);  

					}
				});
		
		// Look up the AdView as a resource and load a request.
	    mAdView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		
	}
	
	@Override
	public void onDestroy() {
		// The null checks in these three lifecycle methods skip the ad calls if mAdView was never
		// assigned, since onCreate sets it only at its end.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		if (mAdView != null) {
			mAdView.resume();
		}
		super.onResume();
	}
	
	
	
	/**
	 * Maps a 1-based entry number to its display title with one if per value; every check runs,
	 * but at most one matches, so p=4 gives Nice Melody 1.
	 */
	private String getringtext(int p)
	{String res="";
		if (p==1)
			res="alarm";
		if (p==2)
			res="apex";
		if (p==3)
			res="ascending";
		if (p==4)
			res="Nice Melody 1";
		if (p==5)
			res="aurora";
		if (p==6)
			res="bamboo";
		if (p==7)
			res="Nice Melody 2";
		if (p==8)
			res="beacon";
		if (p==9)
			res="belltower";
		if (p==10)
			res="blues";
		if (p==11)
			res="Nice Melody 3";
		if (p==12)
			res="boing";

		if (p==13)
			res="bulletin";
		if (p==14)
			res="bytheseaside";
		if (p==15)
			res="chimes";
		if (p==16)
			res="Nice Melody 4";
		if (p==17)
			res="chord";
		if (p==18)
			res="circles";
		if (p==19)
			res="circuit";
		if (p==20)
			res="complate";
		
		if (p==21)
			res="constellation";
		
		if (p==22)
			res="Nice Melody 5";
		if (p==23)
			res="cosmic";
		if (p==24)
			res="crystals";
		if (p==25)
			res="digital";
		if (p==26)
			res="doorbell";
		if (p==27)
			res="harp";
		if (p==28)
			res="hello";
		if (p==29)
			res="hillside";
		
		if (p==30)
			res="Nice Melody 6";
		if (p==31)
			res="illuminate";
		if (p==32)
			res="keys";
		if (p==33)
			res="marimba";
		if (p==34)
			res="Nice Melody 7";
		if (p==35)
			res="motorcycle";
		if (p==36)
			res="Nice Melody 8";
		if (p==37)
			res="nightowl";
		if (p==38)
			res="note";
		if (p==39)
			res="oldcarhorn";
		if (p==40)
			res="Nice Melody 9";
		if (p==41)
			res="oldphone";
		if (p==42)
			res="opening";
		if (p==43)
			res="pianoriff";

		if (p==44)
			res="playtime";

		if (p==45)
			res="Nice Melody 10";

		if (p==46)
			res="popcorn";

		if (p==47)
			res="presto";
		if (p==48)
			res="pulse";

		if (p==49)
			res="Nice Meldoy 11";
		if (p==50)
			res="radar";
		if (p==51)
			res="radiate";
		if (p==52)
			res="ripples";
		if (p==53)
			res="robot";
		if (p==54)
			res="Nice Melody 12";
		if (p==55)
			res="scifi";
		if (p==56)
			res="sencha";
		if (p==57)
			res="signal";
		if (p==58)
			res="silk";
		if (p==59)
			res="slowrise";

		if (p==60)
			res="Nice Melody 13";
		if (p==61)
			res="sonar";
		if (p==62)
			res="stargaze";
		if (p==63)
			res="strum";
		if (p==64)
			res="summit";
		if (p==65)
			res="synth";
		if (p==66)
			res="Nice Melody 14";
		if (p==67)
			res="timba";
		if (p==68)
			res="timepassing";
		if (p==69)
			res="trill";
		if (p==70)
			res="Nice Melody 15";
		if (p==71)
			res="twinkle";
		if (p==72)
			res="uplift";
		if (p==73)
			res="Nice Melody 16";
		if (p==74)
			res="waves";
		if (p==75)
			res="xylophane";
		return res;
	}

}
