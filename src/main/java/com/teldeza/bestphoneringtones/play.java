/*
 * Plays the sound of the row passed in the intent and lets playcontrolview's buttons pause or
 * resume it, make it the default ringtone, notification or alarm sound, or leave. onCreate
 * resolves the sound, builds the content URI that settone later stores, and starts a MediaPlayer
 * that the button callbacks share. onDestroy releases that player.
 */
package com.teldeza.bestphoneringtones;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

/**
 * Plays the sound of the row that was tapped ("ordno" n plays raw sound n+1) and sets it as the
 * phone's ringtone, notification or alarm sound from the buttons of playcontrolview.
 */
public class play extends Activity implements playcontrolview.mplaycontollerviewListener
{
	MediaPlayer mp;
	private Uri sounduri;
	private playcontrolview pcv;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play);
		pcv = (playcontrolview) findViewById(R.id.playcontrolview1);
		pcv.mlistener = this;

		// A missing extra gives 0, which plays sound1; ordno 5 resolves the raw name "sound6".
		int ordno = getIntent().getIntExtra("ordno", 0);
		int soundid = getResources().getIdentifier("sound" + (ordno + 1), "raw", getPackageName());
		// The URI names the resource by its numeric id. All three setters store this same URI.
		sounduri = Uri.parse("android.resource://" + getPackageName() + "/" + soundid);
		mp = MediaPlayer.create(this, soundid);
		mp.start();
	}

	@Override
	protected void onDestroy()
	{
		// The field is nulled after release, so a second pass through here releases nothing twice.
		if (mp != null)
		{
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}

	@Override
	public void playstopclicked()
	{
		if (mp.isPlaying())
			mp.pause();
		else
			mp.start();
		// The icon state is read back from the player after the toggle, so it follows what the
		// player really does; invalidate makes the view redraw it.
		pcv.setPlaying(mp.isPlaying());
		pcv.invalidate();
	}

	@Override
	public void setringtoneclicked()
	{
		settone(RingtoneManager.TYPE_RINGTONE, "Ringtone set");
	}

	@Override
	public void setnattoneclicked()
	{
		settone(RingtoneManager.TYPE_NOTIFICATION, "Notification sound set");
	}

	@Override
	public void setalarmtoneclicked()
	{
		settone(RingtoneManager.TYPE_ALARM, "Alarm sound set");
	}

	@Override
	public void gericlicked()
	{
		// Stopping comes before finishing; the player itself is released only later, in onDestroy.
		mp.stop();
		finish();
	}

	/** Without the write-settings permission, asks for it and sets nothing. */
	private void settone(int type, String done)
	{
		// Without permission this returns at once. After granting it, the user has to press the
		// button again.
		if (!Settings.System.canWrite(this))
		{
			startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
					Uri.parse("package:" + getPackageName())));
			return;
		}
		RingtoneManager.setActualDefaultRingtoneUri(this, type, sounduri);
		Toast.makeText(this, done, Toast.LENGTH_SHORT).show();
	}
}
