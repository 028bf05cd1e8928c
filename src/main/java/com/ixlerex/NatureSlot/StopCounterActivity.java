/*
 * Runs a three-round bonus game in which a four-digit counter races upward and the player stops
 * it, earning credits by how close it lands to 1000. The start button alternates between starting
 * a round (runCounter schedules IncrementTask on a Timer) and stopping it (stopCounter cancels the
 * timer, then waitCounter scores the digits through calculateCredits and schedules startCounter
 * two seconds later). The digit fields, isStart and the credit totals are shared by the click
 * handlers and the ticks, all of which run on the main thread. The running total is read from the
 * private file "Scores" at creation and rewritten after every winning stop, and startCounter
 * closes the activity once gameCount passes 3.
 */
package com.ixlerex.NatureSlot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class StopCounterActivity extends Activity {
	TextView onesText;
	TextView tensText;
	TextView hundredsText;
	TextView thousandsText;
	TextView totalWinnings;
	TextView currentWinnings;
	/**
	 * Ones digit of the counter; with tensCounter, hundredsCounter and thousandsCounter it forms a
	 * value from 0 to 9999, each field kept in 0–9 by IncrementTask's carries.
	 */
	int counter;
	int tensCounter;
	int hundredsCounter;
	int thousandsCounter;
	/**
	 * Running credit balance, loaded from "Scores" in onCreate and written back there by
	 * calculateCredits after each win.
	 */
	int totalCredits;
	/**
	 * Credits won in the current round; runCounter zeroes it, so a losing stop leaves 0 on screen.
	 */
	int currentCredits;
	/**
	 * Starts at 1 and each start press adds one, so the third round brings it to 4 and the
	 * startCounter that follows that round's stop finishes the activity.
	 */
	int gameCount;
	private static int width;
	/**
	 * True while a round runs; ticks already queued on the main thread check it and do nothing
	 * once a stop press clears it.
	 */
	boolean isStart;
	ImageButton startButton;
	ImageButton soundButton;
	/**
	 * A new Timer is made for every round, since a cancelled Timer cannot schedule further tasks.
	 */
	Timer timer;

	ImageView baseLight;
	ImageView leftLt;
	ImageView rightLt;
	
	/**
	 * Created on the main thread when the activity is constructed, so the delayed next-round
	 * runnable runs there and may touch views.
	 */
	private Handler mHandler = new Handler();

	// Audio

	boolean isAudioEnabled;

	/**
	 * The player most recently handed out by playSlotSound; the sound toggle, stopCounter and
	 * finish stop and release it through this field.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Cache of players keyed by raw resource id; it is cleared whenever the shared player is
	 * released, so a released player is never fetched again.
	 */
	private Map<Integer, MediaPlayer> mediaPlayers_ = new HashMap<Integer, MediaPlayer>(
			20);
	private Map<Integer, MediaPlayer> mediaPlayers1_ = new HashMap<Integer, MediaPlayer>(
			20);

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		System.gc();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.stop_counter);

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		width = display.getWidth();

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/crasns.ttf");
		Typeface tf1 = Typeface.createFromAsset(getAssets(),
				"fonts/digital.ttf");
		
		totalWinnings = (TextView)findViewById(R.id.total);
		currentWinnings = (TextView)findViewById(R.id.current);
		currentCredits = 0;
		
		isAudioEnabled = true;
		
		// If the file does not exist, totalCredits keeps its default of 0.
		File scFile = this.getFileStreamPath("Scores");
		if(scFile.exists()){
			try{
				BufferedReader inFile = 
					new BufferedReader(new InputStreamReader(openFileInput("Scores")));
				// Lines are joined with no separator, so a file holding one integer parses as that
				// integer; unparseable text leaves totalCredits at 0 and is only logged.
				StringBuffer data = new StringBuffer();
				String str;
				while((str = inFile.readLine()) != null){
					data.append(str);
				}
				inFile.close();
				//read the score
				try{
					totalCredits = Integer.parseInt(data.toString());
				}	catch (NumberFormatException nfe){
					System.out.println("Could not parse " + nfe);
				}
			} catch(Exception ex){ 
				ex.printStackTrace();
			}
			
		}
		
		totalWinnings.setText(Integer.toString(totalCredits));
		currentWinnings.setText(Integer.toString(currentCredits));
		gameCount = 1;
		isStart = false;
		onesText = (TextView) findViewById(R.id.ones);
		onesText.setTypeface(tf);
		tensText = (TextView) findViewById(R.id.tens);
		tensText.setTypeface(tf);
		hundredsText = (TextView) findViewById(R.id.hundreds);
		hundredsText.setTypeface(tf);
		thousandsText = (TextView) findViewById(R.id.thousands);
		thousandsText.setTypeface(tf);
		// Animation lights
		baseLight = (ImageView) findViewById(R.id.baseanim);
		baseLight.setBackgroundResource(R.anim.base_lights);
		// The animations are started from a posted Runnable, because an AnimationDrawable started
		// during onCreate, before the window is attached, may not run. Each of the three posts
		// starts all three drawables; starting one that is already running has no effect.
		baseLight.post(new Starter());
		leftLt = (ImageView) findViewById(R.id.liteleft);
		leftLt.setBackgroundResource(R.anim.left_lights);
		leftLt.post(new Starter());
		rightLt = (ImageView) findViewById(R.id.literight);
		rightLt.setBackgroundResource(R.anim.right_lights);
		rightLt.post(new Starter());
		
		soundButton = (ImageButton)findViewById(R.id.sound);
		soundButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(isAudioEnabled){
					// Audio is enabled. Turn it off.
					isAudioEnabled = false;
					// Only a playing player is released here; one that has finished stays cached
					// and is reused by the next round.
					if(mediaPlayer != null && mediaPlayer.isPlaying()){
						mediaPlayer.pause();
						mediaPlayer.stop();
						// A stopped player can't start again, so the next round makes a new one.
						mediaPlayer.release();
						mediaPlayer = null;
						mediaPlayers_.clear();
					}
					soundButton.setImageResource(R.drawable.mskoff);
				}else{	
					// Audio is disabled. Turn it on.
					isAudioEnabled = true;
					// Turning sound on starts nothing by itself; the next runCounter plays the
					// round's sound.
					soundButton.setImageResource(R.drawable.mskon);			
				}
			}
		});
		
		startButton = (ImageButton) findViewById(R.id.start);
		startButton.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("static-access")
			public void onClick(View v) {
				// isStart decides whether this press starts a round or stops the running one.
				if (!isStart) {
					isStart = true;
					startButton.setImageResource(0);
					startButton.setImageResource(R.drawable.ststopcounter_button);
					gameCount++;
					runCounter();
				} else {
					isStart = false;
					// The button stays disabled through the two-second pause until startCounter
					// re-enables it, so a new round cannot begin while the last one is still on
					// screen.
					startButton.setEnabled(false);
					startButton.setImageResource(0);
					startButton.setImageResource(R.drawable.ststartcounter_button);
					stopCounter();
				}
			}
		});
	}

	// Awards credits depending on where the counter stopped
	public void calculateCredits() {

		// The digits read as one number: exactly 1000 pays 25000; 990–999 and 1001–1010 (one to
		// ten away from 1000) pay 5000; 980–989 and 1011–1020 (eleven to twenty away) pay 1000;
		// anything else pays nothing and writes no file. Example: ones 0, tens 9, hundreds 9,
		// thousands 0 is 990 and takes the 5000 branch.
		if (counter == 0 && tensCounter == 0 && hundredsCounter == 0
				&& thousandsCounter == 1) {
			totalCredits = totalCredits + 25000;
			currentCredits = 25000;
			
			totalWinnings.setText(Integer.toString(totalCredits));
			currentWinnings.setText(Integer.toString(currentCredits));
			
			// The file is overwritten in MODE_PRIVATE with the new total, which onCreate reads on
			// the next launch; a write failure is only logged, and the displayed total is kept.
			try{
			    BufferedWriter outFile =
			                  new BufferedWriter(new OutputStreamWriter(openFileOutput("Scores", MODE_PRIVATE)));
			    outFile.write(Integer.toString(totalCredits));
			    outFile.close();
			} catch(Exception ex){
			    ex.printStackTrace();
			}
		} else if((counter == 0 && tensCounter == 9 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 1 && tensCounter == 9 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 2 && tensCounter == 9 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 3 && tensCounter == 9 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 4 && tensCounter == 9 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 5 && tensCounter == 9 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 6 && tensCounter == 9 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 7 && tensCounter == 9 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 8 && tensCounter == 9 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 9 && tensCounter == 9 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 1 && tensCounter == 0 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 2 && tensCounter == 0 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 3 && tensCounter == 0 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 4 && tensCounter == 0 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 5 && tensCounter == 0 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 6 && tensCounter == 0 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 7 && tensCounter == 0 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 8 && tensCounter == 0 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 9 && tensCounter == 0 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 0 && tensCounter == 1 && hundredsCounter == 0 && thousandsCounter == 1)){
			currentCredits = 5000;
			totalCredits = totalCredits + 5000;
			
			totalWinnings.setText(Integer.toString(totalCredits));
			currentWinnings.setText(Integer.toString(currentCredits));
			
			try{
			    BufferedWriter outFile =
			                  new BufferedWriter(new OutputStreamWriter(openFileOutput("Scores", MODE_PRIVATE)));
			    outFile.write(Integer.toString(totalCredits));
			    outFile.close();
			} catch(Exception ex){
			    ex.printStackTrace();
			}
		} else if((counter == 0 && tensCounter == 8 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 1 && tensCounter == 8 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 2 && tensCounter == 8 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 3 && tensCounter == 8 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 4 && tensCounter == 8 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 5 && tensCounter == 8 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 6 && tensCounter == 8 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 7 && tensCounter == 8 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 8 && tensCounter == 8 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 9 && tensCounter == 8 && hundredsCounter == 9 && thousandsCounter == 0)
				||(counter == 1 && tensCounter == 1 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 2 && tensCounter == 1 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 3 && tensCounter == 1 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 4 && tensCounter == 1 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 5 && tensCounter == 1 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 6 && tensCounter == 1 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 7 && tensCounter == 1 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 8 && tensCounter == 1 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 9 && tensCounter == 1 && hundredsCounter == 0 && thousandsCounter == 1)
				||(counter == 0 && tensCounter == 2 && hundredsCounter == 0 && thousandsCounter == 1)){
			currentCredits = 1000;
			totalCredits = totalCredits + 1000;
			
			totalWinnings.setText(Integer.toString(totalCredits));
			currentWinnings.setText(Integer.toString(currentCredits));
			
			try{
			    BufferedWriter outFile =
			                  new BufferedWriter(new OutputStreamWriter(openFileOutput("Scores", MODE_PRIVATE)));
			    outFile.write(Integer.toString(totalCredits));
			    outFile.close();
			} catch(Exception ex){
			    ex.printStackTrace();
			}
		}
	}

	/**
	 * Scores the stopped digits at once, then posts startCounter on mHandler two seconds later, so
	 * the result stays on screen for that pause.
	 */
	public void waitCounter() {
		calculateCredits();
		Runnable nextRound = new Runnable() {
			   public void run() {
			       startCounter();
			   }
			};
        mHandler.postDelayed(nextRound, 2000);
	}

	/**
	 * Resets the four digit views to 0 and re-enables the start button, or finishes the activity
	 * instead; the digit fields themselves are reset only in runCounter.
	 */
	public void startCounter() {
		// End the bonus game after three rounds
		if (gameCount > 3) {
				finish();
		} else {
			onesText.setText(Integer.toString(0));
			tensText.setText(Integer.toString(0));
			hundredsText.setText(Integer.toString(0));
			thousandsText.setText(Integer.toString(0));
			startButton.setEnabled(true);
		}
	}

	/**
	 * Starts a round: plays the bonus sound, zeroes the round's credits and the four digit fields,
	 * and runs IncrementTask every 5 ms on a new Timer. That is nominally 200 ticks a second, so
	 * 1000 comes after about five seconds, though ticks queued to the main thread may lag.
	 */
	public void runCounter() {
		
		playSlotSound(R.raw.bonusgame);
		
		currentCredits = 0;
		currentWinnings.setText(Integer.toString(currentCredits));
		
		// The ones view is looked up again and handed to IncrementTask, which keeps only a weak
		// reference to it.
		onesText = (TextView) findViewById(R.id.ones);
		
		counter = 0;
		tensCounter = 0;
		hundredsCounter = 0;
		thousandsCounter = 0;
		timer = new Timer();
		IncrementTask task = new IncrementTask(onesText);
		timer.scheduleAtFixedRate(task, 0, 5);

	}
	/**
	 * Reports "returnKey1" = "YES" to the calling activity, stops a running counter and stops
	 * and releases any cached sound before closing.
	 */
	@Override
	public void finish() {
		Intent data = new Intent();
	    data.putExtra("returnKey1", "YES");
	    setResult(RESULT_OK, data);
		if(timer != null){
			timer.cancel();
		}
		// A non-empty cache is taken to mean that mediaPlayer still holds a player that has not
		// been released.
		if(!mediaPlayers_.isEmpty()){
			if(mediaPlayer.isPlaying()){
				mediaPlayer.pause();
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayers_.clear();
		}
	    super.finish();
	}
	/**
	 * Runs on a stop press after isStart is cleared; it scores the round, and if the round's sound
	 * is still playing, stops and releases that player so the next round creates a new one.
	 */
	public void stopCounter() {
		// Cancelling before scoring stops new ticks, and ticks already queued see isStart false,
		// so no tick can change the digits after they are read.
		timer.cancel();
		waitCounter();
		if(!mediaPlayers_.isEmpty()){
			if(mediaPlayer.isPlaying()){
				mediaPlayer.pause();
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
				mediaPlayers_.clear();
			}
		}
	};

	// Playing Slot Sound

	private void playSlotSound(int sound) {
		// Does nothing while sound is off. Otherwise it reuses the cached player for this resource
		// id, or creates and caches one, and starts it; if MediaPlayer.create returns null,
		// nothing is cached or played.
		if (isAudioEnabled) {
			synchronized (mediaPlayers_) {
				mediaPlayer = mediaPlayers_.get(sound);
				if (mediaPlayer == null) {
					mediaPlayer = MediaPlayer.create(StopCounterActivity.this,
							sound);
					if (mediaPlayer != null)
						mediaPlayers_.put(sound, mediaPlayer);
				}

				if (mediaPlayer != null)
					mediaPlayer.start();
			}
		}
	}

	/**
	 * On each run on the Timer's thread, posts one tick to the main thread, where the digits
	 * advance like an odometer and are redrawn. The handler is created when runCounter constructs
	 * the task on the main thread, so the posted ticks run there.
	 */
	class IncrementTask extends TimerTask {

		/**
		 * Only the ones view is held here; the other digit views are reached through the
		 * activity's fields.
		 */
		WeakReference<TextView> mRef;

		Handler handler = new Handler();

		public IncrementTask(TextView text) {
			mRef = new WeakReference<TextView>(text);
		}

		@Override
		public void run() {

			handler.post(new Runnable() {
				public void run() {
					if (!isStart) {
						return;
					}
					// Carry example: from 999 (ones 9, tens 9, hundreds 9, thousands 0) the ones,
					// tens and hundreds digits each wrap to 0 and thousands becomes 1, giving
					// 1000. A digit's view is redrawn only when that digit changed, and after 9999
					// the thousands digit wraps too, giving 0000.
					counter++;
					if (counter > 9) {
						counter = 0;
						tensCounter++;
						if (tensCounter > 9) {
							tensCounter = 0;
							hundredsCounter++;
							if (hundredsCounter > 9) {
								hundredsCounter = 0;
								thousandsCounter++;
								if (thousandsCounter > 9) {
									thousandsCounter = 0;
								}
								thousandsText
										.setText(Integer.toString(thousandsCounter));
							}
							hundredsText
									.setText(Integer.toString(hundredsCounter));
						}
						tensText.setText(Integer.toString(tensCounter));
					}
					// The ones digit is shown once advanced, so the digits shown are the ones
					// that calculateCredits pays for.
					mRef.get().setText(Integer.toString(counter));
				}
			});
		}
	}
	
	/**
	 * Casts each light view's background to AnimationDrawable and starts it; the backgrounds set
	 * in onCreate must be frame animations, or the casts fail.
	 */
	class Starter implements Runnable {
		public void run() {
			AnimationDrawable frameAnimation1 = (AnimationDrawable) baseLight
					.getBackground();
			frameAnimation1.start();
			AnimationDrawable frameAnimation2 = (AnimationDrawable) leftLt
					.getBackground();
			frameAnimation2.start();
			AnimationDrawable frameAnimation3 = (AnimationDrawable) rightLt
					.getBackground();
			frameAnimation3.start();
		}
	}
}
