/*
 * Runs one spin of a prize wheel and adds the prize to a total kept in the private file "Scores".
 * The start button begins a ten-turn rotation. SpinListener plays the wheel sound when the spin
 * starts. When it ends, SpinListener picks one of ten prizes, shows it and adds it to the total.
 * onCreate reads the total from the file, and the total is written back two seconds after the
 * spin. finish() then returns RESULT_OK with returnKey1 set to "YES" to the activity that launched
 * this one.
 */
package com.ixlerex.NatureSlot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class FortuneWheelActivity extends Activity {
	private static final float ROTATE_FROM = 0.0f;
	/**
	 * The angle is -3600 degrees, and the negative sign turns the wheel counterclockwise. Because
	 * it is a whole number of turns, the wheel stops at the same angle it started from.
	 */
	private static final float ROTATE_TO = -10.0f * 360.0f;
	private static int width;

	private Handler mHandler = new Handler();
	/**
	 * Caches players by raw resource id so that playSlotSound creates each sound only once and
	 * then reuses it. finish() uses this map to tell whether mediaPlayer was ever set.
	 */
	private Map<Integer, MediaPlayer> mediaPlayers_ = new HashMap<Integer, MediaPlayer>(20);
	private Map<Integer, MediaPlayer> mediaPlayers1_ = new HashMap<Integer, MediaPlayer>(20);
	/**
	 * Holds the player that playSlotSound fetched most recently, which is the one finish() stops
	 * and releases.
	 */
	MediaPlayer mediaPlayer;

	ImageView mainWheel;
	ImageButton startButton;
	ImageButton soundButton;
	ImageView wheelLighting;
	TextView totalWinnings, currentWinnings;
	/**
	 * currentCredits holds this spin's prize. totalCredits holds the saved total, and it stays 0
	 * when the file is missing or cannot be parsed.
	 */
	int currentCredits, totalCredits;
	boolean isAudioEnabled;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.gc();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.fortune_wheel);
		final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		width = display.getWidth();
		isAudioEnabled = true;

		mainWheel = (ImageView) findViewById(R.id.wheel);
		startButton = (ImageButton) findViewById(R.id.startwheel);
		startButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Ten full turns around the wheel's centre
				RotateAnimation r = new RotateAnimation(ROTATE_FROM, ROTATE_TO,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				// Fill-after keeps the wheel at its final angle instead of snapping back. The
				// accelerate interpolator makes the spin speed up over the 4500 ms.
				r.setFillAfter(true);
				r.setInterpolator(new AccelerateInterpolator());
				r.setDuration(4500);
				r.setRepeatCount(0);
				r.setAnimationListener(new SpinListener());
				mainWheel.startAnimation(r);
				// The button is never enabled again, so each visit gets one spin before the
				// activity finishes.
				startButton.setEnabled(false);
			}
		});

		totalWinnings = (TextView) findViewById(R.id.total);
		currentWinnings = (TextView) findViewById(R.id.current);
		currentCredits = 0;
		File f = getFileStreamPath("Scores");
		if (f.exists()) {
			try {
				BufferedReader input = new BufferedReader(new InputStreamReader(
						this.openFileInput("Scores")));

				String line;
				StringBuffer buffer = new StringBuffer();
				// Lines are joined without separators, so a file holding "1500" parses as 1500. An
				// empty file gives "", and the resulting NumberFormatException leaves totalCredits
				// unchanged.
				while ((line = input.readLine()) != null) {
					buffer.append(line);
				}
				input.close();
				try {
					totalCredits = Integer.parseInt(buffer.toString());
				} catch (final NumberFormatException nfe) {
					System.out.println("Could not parse " + nfe);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		totalWinnings.setText(Integer.toString(totalCredits));
		currentWinnings.setText(Integer.toString(currentCredits));

		wheelLighting = (ImageView) findViewById(R.id.outerringglow);
		wheelLighting.setBackgroundResource(R.anim.wheel_lights);
		// Posting delays the start of the frame animation until the view is attached. Starter then
		// casts the background set from R.anim.wheel_lights to an AnimationDrawable.
		wheelLighting.post(new Starter());

	}

	class Starter implements Runnable {
		public void run() {
			final AnimationDrawable frameAnimation = (AnimationDrawable) wheelLighting.getBackground();
			frameAnimation.start();
		} // end of run() method defination
	} // end of inner class

	@Override
	public void finish() {
		Intent data = new Intent();
		data.putExtra("returnKey1", "YES");
		setResult(RESULT_OK, data);
		// The cache check comes first because mediaPlayer stays null until a sound has been
		// played. A sound that has already ended is released too.
		if (!mediaPlayers_.isEmpty()) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayers_.clear();
		}

		super.finish();
	}

	private final class SpinListener implements Animation.AnimationListener {
		public void onAnimationStart(Animation animation) {
			playSlotSound(R.raw.fortunewheel);
		}

		public void onAnimationRepeat(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {

			Random r = new Random();
			// nextInt(10) returns 0 to 9, so randomNum is 1 to 10 and each branch has a one-in-ten
			// chance. For example, 3 awards 3500 and turns a total of 1000 into 4500. Each branch
			// also swaps the wheel image for the picture of its prize.
			int randomNum = r.nextInt(10) + 1;
			if (randomNum == 1) {
				mainWheel.setImageResource(R.drawable.tenthousand);
				currentCredits = 10000;
				currentWinnings.setText(Integer.toString(currentCredits));
				totalCredits += 10000;
				totalWinnings.setText(Integer.toString(totalCredits));
			} else if (randomNum == 2) {
				mainWheel.setImageResource(R.drawable.thousand);
				currentCredits = 1000;
				currentWinnings.setText(Integer.toString(currentCredits));
				totalCredits += 1000;
				totalWinnings.setText(Integer.toString(totalCredits));
			} else if (randomNum == 3) {
				currentCredits = 3500;
				currentWinnings.setText(Integer.toString(currentCredits));
				totalCredits += 3500;
				totalWinnings.setText(Integer.toString(totalCredits));
				mainWheel.setImageResource(R.drawable.thirtyfivehundred);
			} else if (randomNum == 4) {
				mainWheel.setImageResource(R.drawable.zero);
				currentCredits = 0;
				currentWinnings.setText(Integer.toString(currentCredits));
				totalCredits += 0;
				totalWinnings.setText(Integer.toString(totalCredits));
			} else if (randomNum == 5) {
				mainWheel.setImageResource(R.drawable.twentyfivehundred);
				currentCredits = 2500;
				currentWinnings.setText(Integer.toString(currentCredits));
				totalCredits += 2500;
				totalWinnings.setText(Integer.toString(totalCredits));
			} else if (randomNum == 6) {
				mainWheel.setImageResource(R.drawable.fourthousand);
				currentCredits = 4000;
				currentWinnings.setText(Integer.toString(currentCredits));
				totalCredits += 4000;
				totalWinnings.setText(Integer.toString(totalCredits));
			} else if (randomNum == 7) {
				mainWheel.setImageResource(R.drawable.fifteenhundred);
				currentCredits = 1500;
				currentWinnings.setText(Integer.toString(currentCredits));
				totalCredits += 1500;
				totalWinnings.setText(Integer.toString(totalCredits));
			} else if (randomNum == 8) {
				mainWheel.setImageResource(R.drawable.threethousand);
				currentCredits = 3000;
				currentWinnings.setText(Integer.toString(currentCredits));
				totalCredits += 3000;
				totalWinnings.setText(Integer.toString(totalCredits));
			} else if (randomNum == 9) {
				mainWheel.setImageResource(R.drawable.fivehundred);
				currentCredits = 500;
				currentWinnings.setText(Integer.toString(currentCredits));
				totalCredits += 500;
				totalWinnings.setText(Integer.toString(totalCredits));
			} else if (randomNum == 10) {
				mainWheel.setImageResource(R.drawable.twothousand);
				currentCredits = 2000;
				currentWinnings.setText(Integer.toString(currentCredits));
				totalCredits += 2000;
				totalWinnings.setText(Integer.toString(totalCredits));
			}
			// MODE_PRIVATE replaces the old contents, so the file holds only this decimal number,
			// which is what onCreate parses on the next visit.
			Runnable saveAndFinish = new Runnable() {
				public void run() {
					try {
						BufferedWriter output = new BufferedWriter(new OutputStreamWriter(
								openFileOutput("Scores", Context.MODE_PRIVATE)));
						output.write(Integer.toString(totalCredits));
						output.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// Saving comes before finish() so the new total is on disk before the result
					// goes back to the caller.
					finish();
				}
			};
			// The two-second delay keeps the prize and the updated totals on screen before the
			// activity closes.
			mHandler.postDelayed(saveAndFinish, 2000);
		}

	}

	private void playSlotSound(final int resourceId) {
		if (isAudioEnabled) {
			synchronized (mediaPlayers_) {
				mediaPlayer = mediaPlayers_.get(resourceId);
				// A player is built only on a cache miss. If create returns null, nothing is
				// cached or played, and mediaPlayer stays null.
				if (mediaPlayer == null) {
					mediaPlayer = MediaPlayer.create(this, resourceId);
					if (mediaPlayer != null) {
						mediaPlayers_.put(resourceId, mediaPlayer);
					}
				}
				if (mediaPlayer != null) {
					mediaPlayer.start();
				}
			}
		}
	}

}
