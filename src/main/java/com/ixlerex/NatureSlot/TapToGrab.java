/*
 * Runs a 30-second tap game on a grid of fifteen image cells, where each 1.8-second round lights
 * five random cells, places one or two copies of a target picture among them and gives the other
 * lit cells other pictures. The target is drawn once per game from pictures 1..12. onCreate deals
 * the first board, loads the stored credit total from the private "Scores" file and wires the
 * close button, which starts play, and the fifteen cell tap handlers. The start tap launches the
 * game timer and a self-restarting round timer whose every expiry calls reset() to redeal; taps
 * move the live win by 50 credits, and when the game timer ends that win is added to the stored
 * credits and written back. All state sits in per-cell fields (picture number, lit flag, tapped
 * flag) shared by the dealing, drawing and tap code, so a deal must run iconPosition,
 * iconFlash1..5 and iconProb before any setIconNImage call reads the result.
 */
package com.ixlerex.NatureSlot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class TapToGrab extends Activity 
{
	/**
	 * Score readouts: currentCredits shows the live round win and countTimer the seconds left; at
	 * game end iconsCounter, missCounter and wrongCounter show tapCount, missCount and
	 * wrongTapped.
	 */
	TextView currentCredits,countTimer,iconsCounter,missCounter,wrongCounter;
	/**
	 * defIcon previews the target before play and is blanked by the start tap; instrPop is blanked
	 * by the start tap and shows the tap-count panel image when the game timer ends.
	 */
	ImageView defIcon,instrPop;
	ImageButton closeButton;
	PopupWindow popupWindow;
	View view;
	/**
	 * Static, so both values belong to the class rather than to the activity instance; each
	 * onCreate overwrites them. iconValue is the target picture number, 1..12, that every deal,
	 * redraw and tap compares against.
	 */
	private static int width,iconValue;
	/**
	 * Credit arithmetic: winCredits is 50 per right tap, penalty is 50 per wrong tap, and
	 * totalCredits is the running total loaded from and saved to "Scores".
	 */
	int penalty,winCredits,totalCredits;
	/**
	 * Right taps in the whole game; the start tap zeroes it and redeals do not, so it accumulates
	 * across rounds.
	 */
	int tapCount;
	/**
	 * Picture number held by each cell. Java starts them at 0; reset() sets all of them to 15
	 * before each redeal, iconProb() writes iconValue into the target cells and iconRepN() gives
	 * the remaining lit cells a number from 1..12 other than iconValue.
	 */
	int icon1,icon2,icon3,icon4,icon5,icon6,icon7,icon8,icon9,icon10,icon11,icon12,icon13,icon14,icon15;
	/**
	 * The fifteen cell views; iconViewN pairs with iconN, tappedN and highlightedN of the same
	 * number.
	 */
	ImageView iconView1,iconView2,iconView3,iconView4,iconView5,iconView6,iconView7,iconView8,iconView9,iconView10,
	iconView11,iconView12,iconView13,iconView14,iconView15;
	/**
	 * Per-round scoring guard for each cell; a tap sets it, and reset() clears all fifteen at the
	 * start of each round.
	 */
	boolean tapped1,tapped2,tapped3,tapped4,tapped5,tapped6,tapped7,tapped8,tapped9,tapped10,tapped11,tapped12,tapped13,tapped14,tapped15;
	/**
	 * Per-round lit flags: iconFlash1..5 set exactly five of them from the drawn positions, and
	 * reset() clears them before the next draw.
	 */
	boolean highlighted1,highlighted2,highlighted3,highlighted4,highlighted5,highlighted6,highlighted7,highlighted8,highlighted9,
	highlighted10,highlighted11,highlighted12,highlighted13,highlighted14,highlighted15;
	/**
	 * flashIcon counts targets placed in the current deal and randomCount is how many to place, 1
	 * or 2. totalIconCount sums randomCount over every deal so far, and reset() sets missCount to
	 * totalIconCount - tapCount.
	 */
	int missCount,wrongTapped,totalWin,randomCount,flashIcon,totalIconCount,decreaseCounter,numLeft,iconCount,lastIndex;
	/**
	 * Cell numbers 1..15 read from list indexes 1..5 after each draw; each one lights a cell
	 * through its iconFlash method.
	 */
	int firstPlace,secondPlace,thirdPlace,fourthPlace,fifthPlace;
	int[] iconNum;
	/**
	 * Created on the main thread together with the activity, so Runnables posted to it run on the
	 * UI thread.
	 */
	final Handler handler = new Handler();	//Creates a new Handler 
	/**
	 * gameTimer ends the game after 30 s; roundTimer is replaced by a fresh timer every 1.8 s by
	 * timertick(), and finish() cancels both.
	 */
	CountDownTimer gameTimer,roundTimer;
	/**
	 * Distinct cell positions drawn by iconPosition(); after each draw it holds six numbers, and
	 * only indexes 1..5 light cells.
	 */
	List <Integer> list = new ArrayList<Integer>();
	/**
	 * True before the start tap and again once the game timer ends; the tap handlers score nothing
	 * and timertick() starts no round while it is true.
	 */
	boolean isGameOver;
     
	/**
	 * Sets up one game: deals the first board while only the target is previewed, loads the stored
	 * credits and wires the start button and cell listeners. The board's pictures are drawn only
	 * when the start tap runs the setIconNImage methods.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Only a request to the runtime's collector; nothing after it depends on memory actually
		// being freed.
		System.gc();
		// Window features must be requested before setContentView, and the fullscreen flag hides
		// the status bar for the game screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.taptograb);
		
		// Per-game counters; wrongTapped and totalWin are zeroed only here, while tapCount and
		// missCount are also cleared by the start tap.
		lastIndex = -1;
		wrongTapped = 0;
		winCredits = 0;
		penalty = 0;
		totalWin = 0;
		totalIconCount = 0;
		iconCount =0;
		
		// (int)(Math.random() * 12) yields 0..11, so after the +1 the target is 1..12; e.g. a draw
		// of 0.5 gives 6, then 7. It can therefore never equal 15, the number reset() gives every
		// cell.
		iconValue = (int) (Math.random() * 12);
		iconValue = iconValue + 1;
		
		// Number of targets in the first deal: a draw of 0.7 gives (int)1.4 = 1, then 2.
		// totalIconCount starts from it so misses can be counted later.
		randomCount = (int) (Math.random() * 2);
		randomCount = randomCount +1;
		totalIconCount = randomCount;
		// Keeps every tap handler and timertick() idle until the start tap sets it false.
		isGameOver = true;
		
		numLeft = 15 - randomCount;
		decreaseCounter = randomCount;
		
		// The lit flags must be clear before iconFlash1..5 run, because those methods only ever
		// set flags to true.
		highlighted1 = false;
		highlighted2 = false;
		highlighted3 = false;
		highlighted4 = false;
		highlighted5 = false;
		highlighted6 = false;
		highlighted7 = false;
		highlighted8 = false;
		highlighted9 = false;
		highlighted10 = false;
		highlighted11 = false;
		highlighted12 = false;
		highlighted13 = false;
		highlighted14 = false;
		highlighted15 = false;
		
		// flashIcon must be 0 before iconProb() runs, or fewer than randomCount targets would be
		// placed.
		flashIcon = 0;
		tapCount = 0;
		missCount = 0;
		
		// Draws six distinct cell numbers into the empty list; the value at index 0 is drawn but
		// lights no cell.
		iconPosition();
		
		// e.g. a list of [7, 3, 12, 1, 9, 15] lights cells 3, 12, 1, 9 and 15, and cell 7 stays
		// dark.
		firstPlace = list.get(1);
		secondPlace = list.get(2);
		thirdPlace = list.get(3);
		fourthPlace = list.get(4);
		fifthPlace = list.get(5);
		
		
		// Each iconFlash method turns one place into its highlighted flag; since the five places
		// are distinct, exactly five flags end up true.
		iconFlash1();
		iconFlash2();
		iconFlash3();
		iconFlash4();
		iconFlash5();
		
		
		// Must follow the flashes, because it only places the target in cells that are already
		// lit.
		iconProb();
		
		
		
		// Reads the default display's width in pixels into the static width field.
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay(); 
		// FLAG_DITHER asks the window to dither its drawing on displays with few colours.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		width = display.getWidth();  // deprecated
		
		// Creates the PopupWindow and inflates and measures the popup layout; this call does not
		// show it.
		initPopUpWindow();
		
		countTimer = (TextView)findViewById(R.id.countdowntimer);
		
		// getFileStreamPath resolves the name inside the app's private files directory, so
		// exists() tests the same file that openFileInput reads; without the file totalCredits
		// stays at its default 0.
		File fileS = getFileStreamPath("Scores");
		if (fileS.exists()) 
		{
			try 
			{
				BufferedReader inputS = new BufferedReader(new InputStreamReader(openFileInput("Scores")));
				String lineS;
				// All lines are joined with no separator before parsing, so a file holding "12"
				// and "34" on two lines parses as 1234.
				StringBuffer bufferS = new StringBuffer();
				while ((lineS = inputS.readLine()) != null)
				{
						bufferS.append(lineS);
				}
				inputS.close();
				try 
				{
		            // An empty or non-numeric file throws NumberFormatException here, which is
		            // caught and leaves totalCredits at 0.
		            totalCredits = Integer.parseInt(bufferS.toString());
		        } catch (NumberFormatException nfe) 
		        {
		            System.out.println("Could not parse " + nfe);
		        }	
			} catch (Exception e) 
			{
				// Any other read failure is printed and also leaves totalCredits at 0; onCreate
				// carries on with the rest of the setup.
				e.printStackTrace();
			}
		} 
		
		
		// The cell views must be found before anything draws on them; the first such call is the
		// start tap's setIconNImage run, since nothing earlier in onCreate touches a cell view.
		iconView1 = (ImageView)findViewById(R.id.iView1);
		iconView2 = (ImageView)findViewById(R.id.iView2);
		iconView3 = (ImageView)findViewById(R.id.iView3);
		iconView4 = (ImageView)findViewById(R.id.iView4);
		iconView5 = (ImageView)findViewById(R.id.iView5);
		iconView6 = (ImageView)findViewById(R.id.iView6);
		iconView7 = (ImageView)findViewById(R.id.iView7);
		iconView8 = (ImageView)findViewById(R.id.iView8);
		iconView9 = (ImageView)findViewById(R.id.iView9);
		iconView10 = (ImageView)findViewById(R.id.iView10);
		iconView11 = (ImageView)findViewById(R.id.iView11);
		iconView12 = (ImageView)findViewById(R.id.iView12);
		iconView13 = (ImageView)findViewById(R.id.iView13);
		iconView14 = (ImageView)findViewById(R.id.iView14);
		iconView15 = (ImageView)findViewById(R.id.iView15);
		
		
		instrPop = (ImageView)findViewById(R.id.iconDeclaration);
		
		defIcon = (ImageView)findViewById(R.id.isView);
		iconsCounter = (TextView)findViewById(R.id.tapcount);
		missCounter = (TextView)findViewById(R.id.misscount);
		wrongCounter = (TextView)findViewById(R.id.wrongcount);
		currentCredits = (TextView)findViewById(R.id.CurrentWinner);
		
		
		// Previews the target picture for this game, so the player sees what to tap before
		// pressing start.
		if(iconValue == 1)
		{
			defIcon.setImageResource(R.drawable.b01);   
		}else if(iconValue == 2)
		{
			defIcon.setImageResource(R.drawable.b02);
		}else if(iconValue == 3)
		{
			defIcon.setImageResource(R.drawable.b03);
		}else if(iconValue == 4)
		{
			defIcon.setImageResource(R.drawable.b04);
		}else if(iconValue == 5)
		{
			defIcon.setImageResource(R.drawable.b05);
		}else if(iconValue == 6)
		{
			defIcon.setImageResource(R.drawable.b06);
		}else if(iconValue == 7)
		{
			defIcon.setImageResource(R.drawable.b07);
		}else if(iconValue == 8)
		{
			defIcon.setImageResource(R.drawable.b08);
		}else if(iconValue == 9)
		{
			defIcon.setImageResource(R.drawable.b09);
		}else if(iconValue == 10)
		{
			defIcon.setImageResource(R.drawable.b10);
		}else if(iconValue == 11)
		{
			defIcon.setImageResource(R.drawable.b11);
		}else if(iconValue == 12)
		{
			defIcon.setImageResource(R.drawable.b12);
		}else if(iconValue == 13)
		{
			defIcon.setImageResource(R.drawable.b13);
		}else if(iconValue == 14)
		{
			defIcon.setImageResource(R.drawable.b14);
		}else if(iconValue == 15)
		{
			defIcon.setImageResource(R.drawable.b15);
		}
		
		// The close button is the start control, and it can run only once, because its handler
		// disables and hides it.
		closeButton = (ImageButton)findViewById(R.id.close);
		closeButton.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View v) 
			{
				// Zero the right-tap and miss counts for the new game; wrongTapped and totalWin
				// keep the zeros set in onCreate.
				tapCount = 0;
				missCount = 0;
				
				// Clear the instruction image so the grid is unobstructed during play.
				instrPop.setImageResource(R.drawable.emptyicon);
				closeButton.setEnabled(false);
				closeButton.setVisibility(View.GONE);
				
				
				defIcon.setImageResource(R.drawable.emptyicon);
				
				
				
				// Opens the tap handlers, and must be false before timertick() below, which
				// otherwise would not start a round.
				isGameOver = false;
				
				// Draws the first deal: lit target cells show the target, other lit cells get a
				// random other picture from iconRepN(), unlit cells 1 and 2 show b15, and unlit
				// cells 3..15 keep their layout image.
				setIcon1Image();
				setIcon2Image();
				setIcon3Image();
				setIcon4Image();
				setIcon5Image();
				setIcon6Image();
				setIcon7Image();
				setIcon8Image();
				setIcon9Image();
				setIcon10Image();
				setIcon11Image();
				setIcon12Image();
				setIcon13Image();
				setIcon14Image();
				setIcon15Image();
				
				// A 30000 ms game that ticks every 1000 ms to show whole seconds left; integer
				// division shows 12 when 12400 ms remain.
				gameTimer = new CountDownTimer(30000, 1000) 
				{
					public void onTick(long millisUntilFinished) 
					{
						countTimer.setText("Time Left:" + millisUntilFinished / 1000);
					}

					public void onFinish() 
					{
						// Setting this first closes the tap handlers, so nothing changes the
						// counts once they are shown below.
						isGameOver = true;
						countTimer.setText("done!");
						instrPop.setImageResource(R.drawable.tapcounts);
						missCounter.setText(Integer.toString(missCount));
						iconsCounter.setText(Integer.toString(tapCount));
						wrongCounter.setText(Integer.toString(wrongTapped));
						
						// Recomputed from the final counts; these equal the values the last tap
						// left behind.
						penalty = wrongTapped * 50;
						winCredits = tapCount * 50;
						// totalWin is never below 0 because the tap handlers clamp it, so the
						// stored total never drops; e.g. 4 right taps and 1 wrong tap add 200 - 50
						// = 150.
						totalCredits += totalWin;
						
						
						try {
							// MODE_PRIVATE replaces the file's contents, so it holds just the new
							// total as decimal digits, the format the onCreate reader parses back.
							BufferedWriter output = new BufferedWriter(new OutputStreamWriter(openFileOutput("Scores", MODE_PRIVATE)));
							output.write(Integer.toString(totalCredits));
							output.close();
				        } catch (Exception e)
				        {
				            // A failed write is only printed; the new total then exists only in
				            // totalCredits for the life of this activity.
				            e.printStackTrace();
				        }	
						
					}
				}.start();
				
				// Starts the 1.8 s redeal loop next to the 30 s game timer; the two timers run
				// independently of each other.
				timertick();
			}
		});
		
		// Scores a tap on cell 1 at most once per round while the game runs, then recomputes and
		// shows the live win from the totals.
		iconView1.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// Both tests gate scoring: no score before the start tap or after the game ends,
				// and none for a second tap this round until reset() clears tapped1.
				if(isGameOver == false && tapped1 == false)
				{
				
				// An unlit cell holds 0 before the first redeal or 15 after reset(), neither of
				// which iconValue can be, so tapping it always counts as wrong.
				if(iconValue == icon1)
					tapCount ++;
				else
					wrongTapped ++;
				
				// The win is rebuilt from the totals rather than adjusted per tap; e.g. 3 right
				// and 5 wrong give 150 - 250 = -100.
				penalty = wrongTapped * 50;
				winCredits = tapCount * 50;
				totalWin = winCredits - penalty;
				
				// Negative results are clamped, so the example above shows 0, and a later right
				// tap starts from the clamped count, not from -100.
				if(totalWin < 0)
					totalWin = 0;
				
				// Shows the live win; gameTimer's onFinish adds this same totalWin to the stored
				// credits.
				currentCredits.setText(Integer.toString(totalWin));
				
					// Swaps in the pressed version of whatever picture the cell holds. The
					// tapped flag keeps further taps on the cell from counting again this round.
					if(icon1 == 1)
					{
						// These branches match only 1..15; while icon1 is still 0, before the
						// first redeal, none runs, so no picture changes and tapped1 stays false.
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b01on);
					}else if(icon1 == 2)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b02on);
					}else if(icon1 == 3)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b03on);
					}else if(icon1 == 4)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b04on);
					}else if(icon1 == 5)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b05on);
					}else if(icon1 == 6)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b06on);
					}else if(icon1 == 7)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b07on);
					}else if(icon1 == 8)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b08on);
					}else if(icon1 == 9)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b09on);
					}else if(icon1 == 10)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b10on);
					}else if(icon1 == 11)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b11on);
					}else if(icon1 == 12)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b12on);
					}else if(icon1 == 13)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b13on);
					}else if(icon1 == 14)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b14on);
					}else if(icon1 == 15)
					{
						tapped1 = true;
						iconView1.setImageResource(R.drawable.b15on);
					}
				}	
			}
		});
		
		// Scores cell 2 the same way as cell 1, with its own tapped2 guard and icon2 picture.
		iconView2.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// While isGameOver is true, or after cell 2 was already scored this round, the tap
				// does nothing.
				if(isGameOver == false && tapped2 == false)
				{
				
				// Right tap only when cell 2 holds the target; icon2 is 0 or 15 when unlit, so
				// those taps count as wrong.
				if(iconValue == icon2)
					tapCount ++;
				else
					wrongTapped ++;
				
				// Penalty and win are rebuilt from the game totals, so the order of right and
				// wrong taps does not change the displayed result.
				penalty = wrongTapped * 50;
				winCredits = tapCount * 50;
				totalWin = winCredits - penalty;
				
				// Clamp at zero; e.g. 1 right and 2 wrong give -50, shown as 0.
				if(totalWin < 0)
					totalWin = 0;
				
				// The value shown here is the one saved when the game timer ends.
				currentCredits.setText(Integer.toString(totalWin));
				
					// tapped2 is set only inside a matching branch, so while icon2 is still 0 the
					// cell keeps its picture and can be scored again.
					if(icon2 == 1)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b01on);
					}else if(icon2 == 2)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b02on);
					}else if(icon2 == 3)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b03on);
					}else if(icon2 == 4)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b04on);
					}else if(icon2 == 5)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b05on);
					}else if(icon2 == 6)
					{
						tapped2 = true;	
						iconView2.setImageResource(R.drawable.b06on);
					}else if(icon2 == 7)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b07on);
					}else if(icon2 == 8)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b08on);
					}else if(icon2 == 9)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b09on);
					}else if(icon2 == 10)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b10on);
					}else if(icon2 == 11)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b11on);
					}else if(icon2 == 12)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b12on);
					}else if(icon2 == 13)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b13on);
					}else if(icon2 == 14)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b14on);
					}else if(icon2 == 15)
					{
						tapped2 = true;
						iconView2.setImageResource(R.drawable.b15on);
					}
				}	
			}
		});
		
		// Scores cell 3; unlike cells 1 and 2, an unlit cell 3 is not redrawn by setIcon3Image,
		// though reset() still gives it picture 15.
		iconView3.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// Guard against scoring outside play and against a repeat tap in the same round.
				if(isGameOver == false && tapped3 == false)
				{
					// icon3 equals iconValue only if iconProb() placed a target there in the
					// current deal.
					if(iconValue == icon3)
						tapCount ++;
					else
						wrongTapped ++;
					
					// Both figures use 50 credits per tap; e.g. 2 right and 1 wrong give 100 - 50
					// = 50.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// A negative difference is shown and saved as 0.
					if(totalWin < 0)
						totalWin = 0;
					
					// Updates the live win after every scored tap.
					currentCredits.setText(Integer.toString(totalWin));
				
					// tapped3 is set only in the branch that matches icon3, so an icon3 of 0
					// leaves the cell open for another scored tap.
					if(icon3 == 1)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b01on);
					}else if(icon3 == 2)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b02on);
					}else if(icon3 == 3)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b03on);
					}else if(icon3 == 4)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b04on);
					}else if(icon3 == 5)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b05on);
					}else if(icon3 == 6)
					{
						tapped3 = true;	
						iconView3.setImageResource(R.drawable.b06on);
					}else if(icon3 == 7)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b07on);
					}else if(icon3 == 8)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b08on);
					}else if(icon3 == 9)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b09on);
					}else if(icon3 == 10)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b10on);
					}else if(icon3 == 11)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b11on);
					}else if(icon3 == 12)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b12on);
					}else if(icon3 == 13)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b13on);
					}else if(icon3 == 14)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b14on);
					}else if(icon3 == 15)
					{
						tapped3 = true;
						iconView3.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		
		// Scores cell 4 with the same rule as the cells before it.
		iconView4.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// A tap is scored only while the game runs and only once per round for this cell.
				if(isGameOver == false && tapped4 == false)
				{
					
					// Any picture other than the target, including 15 on an unlit cell, counts as
					// a wrong tap.
					if(iconValue == icon4)
						tapCount ++;
					else
						wrongTapped ++;
					
					// Penalty mirrors the win: each wrong tap costs exactly what a right tap
					// earns.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// e.g. 0 right and 1 wrong give -50, shown as 0.
					if(totalWin < 0)
						totalWin = 0;
					
					// The live win display is shared by all fifteen cells.
					currentCredits.setText(Integer.toString(totalWin));
				
					// As in cells 1..3, tapped4 is set per branch, so it stays false if icon4
					// matches none of 1..15.
					if(icon4 == 1)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b01on);
					}else if(icon4 == 2)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b02on);
					}else if(icon4 == 3)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b03on);
					}else if(icon4 == 4)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b04on);
					}else if(icon4 == 5)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b05on);
					}else if(icon4 == 6)
					{
						tapped4 = true;	
						iconView4.setImageResource(R.drawable.b06on);
					}else if(icon4 == 7)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b07on);
					}else if(icon4 == 8)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b08on);
					}else if(icon4 == 9)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b09on);
					}else if(icon4 == 10)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b10on);
					}else if(icon4 == 11)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b11on);
					}else if(icon4 == 12)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b12on);
					}else if(icon4 == 13)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b13on);
					}else if(icon4 == 14)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b14on);
					}else if(icon4 == 15)
					{
						tapped4 = true;
						iconView4.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		
		// Scores cell 5; from this cell on, the tapped flag is set before the picture is chosen.
		iconView5.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// isGameOver blocks taps before the start tap and after the game timer ends;
				// tapped5 blocks a second tap this round.
				if(isGameOver == false && tapped5 == false)
				{
					
					// Right only if cell 5 holds iconValue; an unlit cell 5 holds 0 or 15, so it
					// scores as wrong.
					if(iconValue == icon5)
						tapCount ++;
					else
						wrongTapped ++;
					
					// Recomputed from whole-game totals, not per round; a redeal does not reset
					// them.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// e.g. 5 right and 2 wrong give 250 - 100 = 150, unchanged by the clamp.
					if(totalWin < 0)
						totalWin = 0;
					
					// Shows the live win for this game.
					currentCredits.setText(Integer.toString(totalWin));
					
					// Set before the picture is chosen, so cell 5 is closed for the round even if
					// icon5 is still 0 and no branch below runs.
					tapped5 = true;
				
					// Shows the pressed version of whatever picture the cell holds; an icon5 of 0
					// leaves the picture unchanged.
					if(icon5 == 1)
					{
						
						iconView5.setImageResource(R.drawable.b01on);
					}else if(icon5 == 2)
					{
						
						iconView5.setImageResource(R.drawable.b02on);
					}else if(icon5 == 3)
					{
						
						iconView5.setImageResource(R.drawable.b03on);
					}else if(icon5 == 4)
					{
						
						iconView5.setImageResource(R.drawable.b04on);
					}else if(icon5 == 5)
					{
						
						iconView5.setImageResource(R.drawable.b05on);
					}else if(icon5 == 6)
					{
						
						iconView5.setImageResource(R.drawable.b06on);
					}else if(icon5 == 7)
					{
						
						iconView5.setImageResource(R.drawable.b07on);
					}else if(icon5 == 8)
					{
						
						iconView5.setImageResource(R.drawable.b08on);
					}else if(icon5 == 9)
					{
						
						iconView5.setImageResource(R.drawable.b09on);
					}else if(icon5 == 10)
					{
						
						iconView5.setImageResource(R.drawable.b10on);
					}else if(icon5 == 11)
					{
						
						iconView5.setImageResource(R.drawable.b11on);
					}else if(icon5 == 12)
					{
						
						iconView5.setImageResource(R.drawable.b12on);
					}else if(icon5 == 13)
					{
						
						iconView5.setImageResource(R.drawable.b13on);
					}else if(icon5 == 14)
					{
						
						iconView5.setImageResource(R.drawable.b14on);
					}else if(icon5 == 15)
					{
						
						iconView5.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		
		// Scores cell 6, closing the cell for the round on its first scored tap.
		iconView6.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// Both guards must pass; the flag is reopened only by reset().
				if(isGameOver == false && tapped6 == false)
				{
					
					// A match with the target is a right tap; every other value is wrong.
					if(iconValue == icon6)
						tapCount ++;
					else
						wrongTapped ++;
					
					// Totals include every round of the game so far.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// e.g. 2 right and 6 wrong give 100 - 300 = -200, shown as 0.
					if(totalWin < 0)
						totalWin = 0;
					
					// Same display as every other cell.
					currentCredits.setText(Integer.toString(totalWin));
					
					// Closes cell 6 for the round whatever icon6 holds.
					tapped6 = true;
				
					// The pressed picture for icon6; no branch matches 0, so then the picture
					// stays as it was.
					if(icon6 == 1)
					{
						
						iconView6.setImageResource(R.drawable.b01on);
					}else if(icon6 == 2)
					{
						
						iconView6.setImageResource(R.drawable.b02on);
					}else if(icon6 == 3)
					{
						
						iconView6.setImageResource(R.drawable.b03on);
					}else if(icon6 == 4)
					{
						
						iconView6.setImageResource(R.drawable.b04on);
					}else if(icon6 == 5)
					{
						
						iconView6.setImageResource(R.drawable.b05on);
					}else if(icon6 == 6)
					{
						
						iconView6.setImageResource(R.drawable.b06on);
					}else if(icon6 == 7)
					{
						
						iconView6.setImageResource(R.drawable.b07on);
					}else if(icon6 == 8)
					{
						
						iconView6.setImageResource(R.drawable.b08on);
					}else if(icon6 == 9)
					{
						
						iconView6.setImageResource(R.drawable.b09on);
					}else if(icon6 == 10)
					{
						
						iconView6.setImageResource(R.drawable.b10on);
					}else if(icon6 == 11)
					{
						
						iconView6.setImageResource(R.drawable.b11on);
					}else if(icon6 == 12)
					{
						
						iconView6.setImageResource(R.drawable.b12on);
					}else if(icon6 == 13)
					{
						
						iconView6.setImageResource(R.drawable.b13on);
					}else if(icon6 == 14)
					{
						
						iconView6.setImageResource(R.drawable.b14on);
					}else if(icon6 == 15)
					{
						
						iconView6.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		
		
		// Scores cell 7 and marks it tapped for the round.
		iconView7.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// A tap outside play or a repeat tap this round is ignored.
				if(isGameOver == false && tapped7 == false)
				{
					
					// icon7 holds the target only when iconProb() chose cell 7 this deal.
					if(iconValue == icon7)
						tapCount ++;
					else
						wrongTapped ++;
					
					// Each wrong tap cancels one right tap in the win.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// The displayed win never goes below 0.
					if(totalWin < 0)
						totalWin = 0;
					
					// Shows the recomputed win.
					currentCredits.setText(Integer.toString(totalWin));
					
					// Cell 7 is closed for the round before its picture changes.
					tapped7 = true;
				
					// Picks the pressed image for the picture cell 7 holds.
					if(icon7 == 1)
					{
						
						iconView7.setImageResource(R.drawable.b01on);
					}else if(icon7 == 2)
					{
						
						iconView7.setImageResource(R.drawable.b02on);
					}else if(icon7 == 3)
					{
						
						iconView7.setImageResource(R.drawable.b03on);
					}else if(icon7 == 4)
					{
						
						iconView7.setImageResource(R.drawable.b04on);
					}else if(icon7 == 5)
					{
						
						iconView7.setImageResource(R.drawable.b05on);
					}else if(icon7 == 6)
					{
						
						iconView7.setImageResource(R.drawable.b06on);
					}else if(icon7 == 7)
					{
						
						iconView7.setImageResource(R.drawable.b07on);
					}else if(icon7 == 8)
					{
						
						iconView7.setImageResource(R.drawable.b08on);
					}else if(icon7 == 9)
					{
						
						iconView7.setImageResource(R.drawable.b09on);
					}else if(icon7 == 10)
					{
						
						iconView7.setImageResource(R.drawable.b10on);
					}else if(icon7 == 11)
					{
						
						iconView7.setImageResource(R.drawable.b11on);
					}else if(icon7 == 12)
					{
						
						iconView7.setImageResource(R.drawable.b12on);
					}else if(icon7 == 13)
					{
						
						iconView7.setImageResource(R.drawable.b13on);
					}else if(icon7 == 14)
					{
						
						iconView7.setImageResource(R.drawable.b14on);
					}else if(icon7 == 15)
					{
						
						iconView7.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		
		// Scores cell 8 once per round.
		iconView8.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// Checks play state and the per-round guard for cell 8.
				if(isGameOver == false && tapped8 == false)
				{
					
					// e.g. with iconValue 4, icon8 = 4 scores right and icon8 = 9 or 15 scores
					// wrong.
					if(iconValue == icon8)
						tapCount ++;
					else
						wrongTapped ++;	
					
					// Win and penalty are both 50 credits per tap.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// A negative result is shown as 0.
					if(totalWin < 0)
						totalWin = 0;
					
					// Updates the live win.
					currentCredits.setText(Integer.toString(totalWin));
					
					// Cell 8 can't be scored again until reset() clears tapped8.
					tapped8 = true;
				
					// Pressed image for icon8's picture; 0 matches nothing.
					if(icon8 == 1)
					{
						
						iconView8.setImageResource(R.drawable.b01on);
					}else if(icon8 == 2)
					{
						
						iconView8.setImageResource(R.drawable.b02on);
					}else if(icon8 == 3)
					{
						
						iconView8.setImageResource(R.drawable.b03on);
					}else if(icon8 == 4)
					{
						
						iconView8.setImageResource(R.drawable.b04on);
					}else if(icon8 == 5)
					{
						
						iconView8.setImageResource(R.drawable.b05on);
					}else if(icon8 == 6)
					{
						
						iconView8.setImageResource(R.drawable.b06on);
					}else if(icon8 == 7)
					{
						
						iconView8.setImageResource(R.drawable.b07on);
					}else if(icon8 == 8)
					{
						
						iconView8.setImageResource(R.drawable.b08on);
					}else if(icon8 == 9)
					{
						
						iconView8.setImageResource(R.drawable.b09on);
					}else if(icon8 == 10)
					{
						
						iconView8.setImageResource(R.drawable.b10on);
					}else if(icon8 == 11)
					{
						
						iconView8.setImageResource(R.drawable.b11on);
					}else if(icon8 == 12)
					{
						
						iconView8.setImageResource(R.drawable.b12on);
					}else if(icon8 == 13)
					{
						
						iconView8.setImageResource(R.drawable.b13on);
					}else if(icon8 == 14)
					{
						
						iconView8.setImageResource(R.drawable.b14on);
					}else if(icon8 == 15)
					{
						
						iconView8.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		
		
		// Scores cell 9 once per round.
		iconView9.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// Only a running game and an untapped cell 9 score.
				if(isGameOver == false && tapped9 == false)
				{
					
					// A right tap needs icon9 to hold the target placed by iconProb().
					if(iconValue == icon9)
						tapCount ++;
					else
						wrongTapped ++;
					
					// Recomputed from totals that persist across redeals.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// Clamped so the shown win stays at or above 0.
					if(totalWin < 0)
						totalWin = 0;
					
					// Shows the live win.
					currentCredits.setText(Integer.toString(totalWin));
					
					// Cell 9 is closed for the round even if no picture branch matches.
					tapped9 = true;
				
					// Pressed image for icon9's picture.
					if(icon9 == 1)
					{
						
						iconView9.setImageResource(R.drawable.b01on);
					}else if(icon9 == 2)
					{
						
						iconView9.setImageResource(R.drawable.b02on);
					}else if(icon9 == 3)
					{
						
						iconView9.setImageResource(R.drawable.b03on);
					}else if(icon9 == 4)
					{
						
						iconView9.setImageResource(R.drawable.b04on);
					}else if(icon9 == 5)
					{
						
						iconView9.setImageResource(R.drawable.b05on);
					}else if(icon9 == 6)
					{
						
						iconView9.setImageResource(R.drawable.b06on);
					}else if(icon9 == 7)
					{
						
						iconView9.setImageResource(R.drawable.b07on);
					}else if(icon9 == 8)
					{
						
						iconView9.setImageResource(R.drawable.b08on);
					}else if(icon9 == 9)
					{
						
						iconView9.setImageResource(R.drawable.b09on);
					}else if(icon9 == 10)
					{
						
						iconView9.setImageResource(R.drawable.b10on);
					}else if(icon9 == 11)
					{
						
						iconView9.setImageResource(R.drawable.b11on);
					}else if(icon9 == 12)
					{
						
						iconView9.setImageResource(R.drawable.b12on);
					}else if(icon9 == 13)
					{
						
						iconView9.setImageResource(R.drawable.b13on);
					}else if(icon9 == 14)
					{
						
						iconView9.setImageResource(R.drawable.b14on);
					}else if(icon9 == 15)
					{
						
						iconView9.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		
		
		// Scores cell 10 once per round.
		iconView10.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// Ignores taps outside play and repeat taps on cell 10.
				if(isGameOver == false && tapped10 == false)
				{
					
					// Target match counts right, anything else counts wrong.
					if(iconValue == icon10)
						tapCount ++;
					else
						wrongTapped ++;
					
					// e.g. 6 right and 3 wrong give 300 - 150 = 150.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// A negative difference is shown as 0.
					if(totalWin < 0)
						totalWin = 0;
					
					// Updates the live win.
					currentCredits.setText(Integer.toString(totalWin));
					
					// Cell 10 is closed until the next redeal.
					tapped10 = true;
				
					// Pressed image for icon10's picture.
					if(icon10 == 1)
					{
						
						iconView10.setImageResource(R.drawable.b01on);
					}else if(icon10 == 2)
					{
						
						iconView10.setImageResource(R.drawable.b02on);
					}else if(icon10 == 3)
					{
						
						iconView10.setImageResource(R.drawable.b03on);
					}else if(icon10 == 4)
					{
						
						iconView10.setImageResource(R.drawable.b04on);
					}else if(icon10 == 5)
					{
						
						iconView10.setImageResource(R.drawable.b05on);
					}else if(icon10 == 6)
					{
						
						iconView10.setImageResource(R.drawable.b06on);
					}else if(icon10 == 7)
					{
						
						iconView10.setImageResource(R.drawable.b07on);
					}else if(icon10 == 8)
					{
						
						iconView10.setImageResource(R.drawable.b08on);
					}else if(icon10 == 9)
					{
						
						iconView10.setImageResource(R.drawable.b09on);
					}else if(icon10 == 10)
					{
						
						iconView10.setImageResource(R.drawable.b10on);
					}else if(icon10 == 11)
					{
						
						iconView10.setImageResource(R.drawable.b11on);
					}else if(icon10 == 12)
					{
						
						iconView10.setImageResource(R.drawable.b12on);
					}else if(icon10 == 13)
					{
						
						iconView10.setImageResource(R.drawable.b13on);
					}else if(icon10 == 14)
					{
						
						iconView10.setImageResource(R.drawable.b14on);
					}else if(icon10 == 15)
					{
						
						iconView10.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		
		// Scores cell 11 once per round.
		iconView11.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// Both play state and the per-round guard must allow the tap.
				if(isGameOver == false && tapped11 == false)
				{
					
					// icon11 equals iconValue only for a target cell in this deal.
					if(iconValue == icon11)
						tapCount ++;
					else
						wrongTapped ++;
					
					// Each wrong tap costs 50, each right tap earns 50.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// The win never shows below 0.
					if(totalWin < 0)
						totalWin = 0;
					
					// Shows the live win.
					currentCredits.setText(Integer.toString(totalWin));
					
					// Closes cell 11 for the round.
					tapped11 = true;
				
					// Pressed image for icon11's picture.
					if(icon11 == 1)
					{
						
						iconView11.setImageResource(R.drawable.b01on);
					}else if(icon11 == 2)
					{
						
						iconView11.setImageResource(R.drawable.b02on);
					}else if(icon11 == 3)
					{
						
						iconView11.setImageResource(R.drawable.b03on);
					}else if(icon11 == 4)
					{
						
						iconView11.setImageResource(R.drawable.b04on);
					}else if(icon11 == 5)
					{
						
						iconView11.setImageResource(R.drawable.b05on);
					}else if(icon11 == 6)
					{
						
						iconView11.setImageResource(R.drawable.b06on);
					}else if(icon11 == 7)
					{
						
						iconView11.setImageResource(R.drawable.b07on);
					}else if(icon11 == 8)
					{
						
						iconView11.setImageResource(R.drawable.b08on);
					}else if(icon11 == 9)
					{
						
						iconView11.setImageResource(R.drawable.b09on);
					}else if(icon11 == 10)
					{
						
						iconView11.setImageResource(R.drawable.b10on);
					}else if(icon11 == 11)
					{
						
						iconView11.setImageResource(R.drawable.b11on);
					}else if(icon11 == 12)
					{
						
						iconView11.setImageResource(R.drawable.b12on);
					}else if(icon11 == 13)
					{
						
						iconView11.setImageResource(R.drawable.b13on);
					}else if(icon11 == 14)
					{
						
						iconView11.setImageResource(R.drawable.b14on);
					}else if(icon11 == 15)
					{
						
						iconView11.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		
		// Scores cell 12 once per round.
		iconView12.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// Play must be running and cell 12 untapped this round.
				if(isGameOver == false && tapped12 == false)
				{
					
					// Right tap when icon12 holds the target, wrong otherwise.
					if(iconValue == icon12)
						tapCount ++;
					else
						wrongTapped ++;
					
					// Built from whole-game totals.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// A negative result is shown as 0.
					if(totalWin < 0)
						totalWin = 0;
					
					// Updates the live win.
					currentCredits.setText(Integer.toString(totalWin));
					
					// Cell 12 stays closed until reset() reopens it.
					tapped12 = true;
				
					// Pressed image for icon12's picture.
					if(icon12 == 1)
					{
						
						iconView12.setImageResource(R.drawable.b01on);
					}else if(icon12 == 2)
					{
						
						iconView12.setImageResource(R.drawable.b02on);
					}else if(icon12 == 3)
					{
						
						iconView12.setImageResource(R.drawable.b03on);
					}else if(icon12 == 4)
					{
						
						iconView12.setImageResource(R.drawable.b04on);
					}else if(icon12 == 5)
					{
						
						iconView12.setImageResource(R.drawable.b05on);
					}else if(icon12 == 6)
					{
						
						iconView12.setImageResource(R.drawable.b06on);
					}else if(icon12 == 7)
					{
						
						iconView12.setImageResource(R.drawable.b07on);
					}else if(icon12 == 8)
					{
						
						iconView12.setImageResource(R.drawable.b08on);
					}else if(icon12 == 9)
					{
						
						iconView12.setImageResource(R.drawable.b09on);
					}else if(icon12 == 10)
					{
						
						iconView12.setImageResource(R.drawable.b10on);
					}else if(icon12 == 11)
					{
						
						iconView12.setImageResource(R.drawable.b11on);
					}else if(icon12 == 12)
					{
						
						iconView12.setImageResource(R.drawable.b12on);
					}else if(icon12 == 13)
					{
						
						iconView12.setImageResource(R.drawable.b13on);

					}else if(icon12 == 14)
					{
						
						iconView12.setImageResource(R.drawable.b14on);
					}else if(icon12 == 15)
					{
						
						iconView12.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		
		// Scores cell 13 once per round.
		iconView13.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// Taps outside play and repeat taps on cell 13 are ignored.
				if(isGameOver == false && tapped13 == false)
				{
					
					// An unlit cell 13 holds 0 or 15 and always scores wrong.
					if(iconValue == icon13)
						tapCount ++;
					else
						wrongTapped ++;
					
					// e.g. 1 right and 1 wrong give 50 - 50 = 0.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// A negative win is shown as 0.
					if(totalWin < 0)
						totalWin = 0;
					
					// Shows the live win.
					currentCredits.setText(Integer.toString(totalWin));
					
					// Closes cell 13 for the round.
					tapped13 = true;
				
					// Pressed image for icon13's picture.
					if(icon13 == 1)
					{
						
						iconView13.setImageResource(R.drawable.b01on);
					}else if(icon13 == 2)
					{
						
						iconView13.setImageResource(R.drawable.b02on);
					}else if(icon13 == 3)
					{
						
						iconView13.setImageResource(R.drawable.b03on);
					}else if(icon13 == 4)
					{
						
						iconView13.setImageResource(R.drawable.b04on);
					}else if(icon13 == 5)
					{
						
						iconView13.setImageResource(R.drawable.b05on);
					}else if(icon13 == 6)
					{
						
						iconView13.setImageResource(R.drawable.b06on);
					}else if(icon13 == 7)
					{
						
						iconView13.setImageResource(R.drawable.b07on);
					}else if(icon13 == 8)
					{
						
						iconView13.setImageResource(R.drawable.b08on);
					}else if(icon13 == 9)
					{
						
						iconView13.setImageResource(R.drawable.b09on);
					}else if(icon13 == 10)
					{
						
						iconView13.setImageResource(R.drawable.b10on);
					}else if(icon13 == 11)
					{
						
						iconView13.setImageResource(R.drawable.b11on);
					}else if(icon13 == 12)
					{
						
						iconView13.setImageResource(R.drawable.b12on);
					}else if(icon13 == 13)
					{
						
						iconView13.setImageResource(R.drawable.b13on);

					}else if(icon13 == 14)
					{
						
						iconView13.setImageResource(R.drawable.b14on);
					}else if(icon13 == 15)
					{
						
						iconView13.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		// Scores cell 14 once per round.
		iconView14.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// Only a running game and an untapped cell 14 score.
				if(isGameOver == false && tapped14 == false)
				{
					
					// A right tap needs the target in cell 14.
					if(iconValue == icon14)
						tapCount ++;
					else
						wrongTapped ++;
					
					// Win and penalty come from the game totals.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// The shown win is never negative.
					if(totalWin < 0)
						totalWin = 0;
					
					// Updates the live win.
					currentCredits.setText(Integer.toString(totalWin));
					
					// Closes cell 14 until the next redeal.
					tapped14 = true;
				
					// Pressed image for icon14's picture.
					if(icon14 == 1)
					{
						
						iconView14.setImageResource(R.drawable.b01on);
					}else if(icon14 == 2)
					{
						
						iconView14.setImageResource(R.drawable.b02on);
					}else if(icon14 == 3)
					{
						
						iconView14.setImageResource(R.drawable.b03on);
					}else if(icon14 == 4)
					{
						
						iconView14.setImageResource(R.drawable.b04on);
					}else if(icon14 == 5)
					{
						
						iconView14.setImageResource(R.drawable.b05on);
					}else if(icon14 == 6)
					{
						
						iconView14.setImageResource(R.drawable.b06on);
					}else if(icon14 == 7)
					{
						
						iconView14.setImageResource(R.drawable.b07on);
					}else if(icon14 == 8)
					{
						
						iconView14.setImageResource(R.drawable.b08on);
					}else if(icon14 == 9)
					{
						
						iconView14.setImageResource(R.drawable.b09on);
					}else if(icon14 == 10)
					{
						
						iconView14.setImageResource(R.drawable.b10on);
					}else if(icon14 == 11)
					{
						
						iconView14.setImageResource(R.drawable.b11on);
					}else if(icon14 == 12)
					{
						
						iconView14.setImageResource(R.drawable.b12on);
					}else if(icon14 == 13)
					{
						
						iconView14.setImageResource(R.drawable.b13on);

					}else if(icon14 == 14)
					{
						
						iconView14.setImageResource(R.drawable.b14on);
					}else if(icon14 == 15)
					{
						
						iconView14.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		// Scores cell 15, the last cell, once per round.
		iconView15.setOnClickListener(new OnClickListener() 
		{
			
			public void onClick(View view) 
			{
				// Taps outside play and repeat taps on cell 15 are ignored.
				if(isGameOver == false && tapped15 == false)
				{
					
					// Right only when cell 15 holds the target.
					if(iconValue == icon15)
						tapCount ++;
					else
						wrongTapped ++;
					
					// e.g. 0 right and 0 wrong give 0.
					penalty = wrongTapped * 50;
					winCredits = tapCount * 50;
					totalWin = winCredits - penalty;
					
					// A negative win is shown as 0.
					if(totalWin < 0)
						totalWin = 0;
					
					// Shows the live win.
					currentCredits.setText(Integer.toString(totalWin));
					
					// Closes cell 15 for the round.
					tapped15 = true;
				
					// Pressed image for icon15's picture.
					if(icon15 == 1)
					{
						
						iconView15.setImageResource(R.drawable.b01on);
					}else if(icon15 == 2)
					{
						
						iconView15.setImageResource(R.drawable.b02on);
					}else if(icon15 == 3)
					{
						
						iconView15.setImageResource(R.drawable.b03on);
					}else if(icon15 == 4)
					{
						
						iconView15.setImageResource(R.drawable.b04on);
					}else if(icon15 == 5)
					{
						
						iconView15.setImageResource(R.drawable.b05on);
					}else if(icon15 == 6)
					{
						
						iconView15.setImageResource(R.drawable.b06on);
					}else if(icon15 == 7)
					{
						
						iconView15.setImageResource(R.drawable.b07on);
					}else if(icon15 == 8)
					{
						
						iconView15.setImageResource(R.drawable.b08on);
					}else if(icon15 == 9)
					{
						
						iconView15.setImageResource(R.drawable.b09on);
					}else if(icon15 == 10)
					{
						
						iconView15.setImageResource(R.drawable.b10on);
					}else if(icon15 == 11)
					{
						
						iconView15.setImageResource(R.drawable.b11on);
					}else if(icon15 == 12)
					{
						
						iconView15.setImageResource(R.drawable.b12on);
					}else if(icon15 == 13)
					{
						
						iconView15.setImageResource(R.drawable.b13on);

					}else if(icon15 == 14)
					{
						
						iconView15.setImageResource(R.drawable.b14on);
					}else if(icon15 == 15)
					{
						
						iconView15.setImageResource(R.drawable.b15on);
					}
				}
			}
		});
		
		}
	
	/**
	 * Draws cell 1 for a deal from highlighted1 and icon1: a lit target cell shows the base
	 * picture for iconValue, a lit non-target cell gets a fresh other picture from iconRep1(), and
	 * an unlit cell shows b15.
	 */
	private void setIcon1Image()
	{
		if(highlighted1 == true)
		{
			// Equality means iconProb() placed the target here, so showing iconValue's picture is
			// showing icon1's.
			if(icon1 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView1.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView1.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView1.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView1.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView1.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView1.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView1.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView1.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView1.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView1.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView1.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView1.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView1.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView1.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView1.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// A lit cell without the target; iconRep1() replaces both icon1 and its picture.
				iconRep1();
			}
		}
		else
			iconView1.setImageResource(R.drawable.b15);   
		
	}
	
	/**
	 * Draws cell 2 for a deal; it follows the same three cases as cell 1, with b15 for an unlit
	 * cell.
	 */
	private void setIcon2Image()
	{
		// Only lit cells get a target or another picture; unlit cell 2 falls through to b15.
		if(highlighted2 == true)
		{
			// The target cell shows the plain picture for iconValue, not the pressed one.
			if(icon2 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView2.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView2.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView2.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView2.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView2.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView2.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView2.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView2.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView2.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView2.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView2.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView2.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView2.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView2.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView2.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Picks cell 2's non-target picture, 1..12 and never iconValue.
				iconRep2();
			}
		}
		else
			iconView2.setImageResource(R.drawable.b15); 
	}
	
	/**
	 * Draws cell 3 for a deal; an unlit cell 3 is not drawn here, so it keeps b15 after reset() or
	 * its layout image before the first redeal.
	 */
	private void setIcon3Image()
	{
		// Only a lit cell 3 is redrawn.
		if(highlighted3 == true)
		{
			// Target placed here by iconProb(); show its plain picture.
			if(icon3 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView3.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView3.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView3.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView3.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView3.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView3.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView3.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView3.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView3.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView3.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView3.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView3.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView3.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView3.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView3.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Lit without the target, so iconRep3() chooses another picture.
				iconRep3();
			}
		}
	}
	
	/**
	 * Draws cell 4 for a deal; an unlit cell 4 is left as it is.
	 */
	private void setIcon4Image()
	{
		// Only a lit cell 4 gets a picture here.
		if(highlighted4 == true)
		{
			// The target cell shows iconValue's picture.
			if(icon4 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView4.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView4.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView4.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView4.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView4.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView4.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView4.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView4.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView4.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView4.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView4.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView4.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView4.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView4.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView4.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Any other lit cell 4 gets a random non-target picture.
				iconRep4();
			}
		}
	}
	
	/**
	 * Draws cell 5 for a deal; unlit cells are left to the b15 image reset() paints.
	 */
	private void setIcon5Image()
	{
		// Only a lit cell 5 is drawn.
		if(highlighted5 == true)
		{
			// Shows the target picture in a cell that iconProb() chose.
			if(icon5 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView5.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView5.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView5.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView5.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView5.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView5.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView5.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView5.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView5.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView5.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView5.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView5.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView5.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView5.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView5.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// A lit non-target cell gets a new picture from iconRep5().
				iconRep5();
			}
		}
	}

	/**
	 * Draws cell 6 for a deal using highlighted6 and icon6.
	 */
	private void setIcon6Image()
	{
		// An unlit cell 6 is not redrawn.
		if(highlighted6 == true)
		{
			// Target cell: plain picture of iconValue.
			if(icon6 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView6.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView6.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView6.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView6.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView6.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView6.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView6.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView6.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView6.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView6.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView6.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView6.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView6.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView6.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView6.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Non-target lit cell: iconRep6() chooses 1..12 other than iconValue.
				iconRep6();
			}
		}
	}
	
	/**
	 * Draws cell 7 for a deal.
	 */
	private void setIcon7Image()
	{
		// Only a lit cell 7 changes here.
		if(highlighted7 == true)
		{
			// The target cell gets iconValue's plain picture.
			if(icon7 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView7.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView7.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView7.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView7.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView7.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView7.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView7.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView7.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView7.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView7.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView7.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView7.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView7.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView7.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView7.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Lit without the target: new non-target picture.
				iconRep7();
			}
		}
	}

	/**
	 * Draws cell 8 for a deal.
	 */
	private void setIcon8Image()
	{
		// An unlit cell 8 is left alone.
		if(highlighted8 == true)
		{
			// Target cell shows iconValue's picture.
			if(icon8 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView8.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView8.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView8.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView8.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView8.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView8.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView8.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView8.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView8.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView8.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView8.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView8.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView8.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView8.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView8.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Any other lit cell 8 gets a fresh non-target picture.
				iconRep8();
			}
		}
	}
	
	/**
	 * Draws cell 9 for a deal.
	 */
	private void setIcon9Image()
	{
		// Only a lit cell 9 is redrawn.
		if(highlighted9 == true)
		{
			// Target cell shows the plain target picture.
			if(icon9 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView9.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView9.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView9.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView9.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView9.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView9.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView9.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView9.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView9.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView9.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView9.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView9.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView9.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView9.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView9.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Lit non-target cell: iconRep9() picks its picture.
				iconRep9();
			}
		}
	}
	
	/**
	 * Draws cell 10 for a deal.
	 */
	private void setIcon10Image()
	{
		// An unlit cell 10 keeps its current image.
		if(highlighted10 == true)
		{
			// Target cell shows iconValue's picture.
			if(icon10 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView10.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView10.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView10.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView10.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView10.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView10.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView10.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView10.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView10.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView10.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView10.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView10.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView10.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView10.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView10.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Other lit cell 10 gets a random non-target picture.
				iconRep10();
			}
		}
		
	}
	
	/**
	 * Draws cell 11 for a deal.
	 */
	private void setIcon11Image()
	{
		// Only a lit cell 11 is drawn.
		if(highlighted11 == true)
		{
			// Target cell: plain picture of iconValue.
			if(icon11 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView11.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView11.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView11.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView11.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView11.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView11.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView11.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView11.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView11.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView11.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView11.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView11.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView11.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView11.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView11.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Lit non-target cell: new picture from iconRep11().
				iconRep11();
			}
		}
	}
	
	/**
	 * Draws cell 12 for a deal.
	 */
	private void setIcon12Image()
	{
		// An unlit cell 12 is not redrawn.
		if(highlighted12 == true)
		{
			// Target cell shows the target picture.
			if(icon12 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView12.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView12.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView12.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView12.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView12.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView12.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView12.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView12.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView12.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView12.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView12.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView12.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView12.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView12.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView12.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Other lit cell 12 gets a non-target picture.
				iconRep12();
			}
		}
	}
	
	/**
	 * Draws cell 13 for a deal.
	 */
	private void setIcon13Image()
	{
		// Only a lit cell 13 changes.
		if(highlighted13 == true)
		{
			// Target cell shows iconValue's picture.
			if(icon13 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView13.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView13.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView13.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView13.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView13.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView13.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView13.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView13.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView13.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView13.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView13.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView13.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView13.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView13.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView13.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Lit non-target cell: iconRep13() picks 1..12 other than iconValue.
				iconRep13();
			}
		}
	}
	
	/**
	 * Draws cell 14 for a deal.
	 */
	private void setIcon14Image()
	{
		// An unlit cell 14 keeps its image.
		if(highlighted14 == true)
		{
			// Target cell shows the plain target picture.
			if(icon14 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView14.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView14.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView14.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView14.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView14.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView14.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView14.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView14.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView14.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView14.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView14.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView14.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView14.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView14.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView14.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Other lit cell 14 gets a fresh non-target picture.
				iconRep14();
			}
		}
	}
		
	/**
	 * Draws cell 15 for a deal.
	 */
	private void setIcon15Image()
	{
		// Only a lit cell 15 is redrawn.
		if(highlighted15 == true)
		{
			// Target cell shows iconValue's picture.
			if(icon15 == iconValue)
			{
				if(iconValue == 1)
				{
					iconView15.setImageResource(R.drawable.b01);
				}else if(iconValue == 2)
				{
					iconView15.setImageResource(R.drawable.b02);
				}else if(iconValue == 3)
				{
					iconView15.setImageResource(R.drawable.b03);
				}else if(iconValue == 4)
				{
					iconView15.setImageResource(R.drawable.b04);
				}else if(iconValue == 5)
				{
					iconView15.setImageResource(R.drawable.b05);
				}else if(iconValue == 6)
				{
					iconView15.setImageResource(R.drawable.b06);
				}else if(iconValue == 7)
				{
					iconView15.setImageResource(R.drawable.b07);
				}else if(iconValue == 8)
				{
					iconView15.setImageResource(R.drawable.b08);
				}else if(iconValue == 9)
				{
					iconView15.setImageResource(R.drawable.b09);
				}else if(iconValue == 10)
				{
					iconView15.setImageResource(R.drawable.b10);
				}else if(iconValue == 11)
				{
					iconView15.setImageResource(R.drawable.b11);
				}else if(iconValue == 12)
				{
					iconView15.setImageResource(R.drawable.b12);
				}
				else if(iconValue == 13)
				{
					iconView15.setImageResource(R.drawable.b13);
				}
				else if(iconValue == 14)
				{
					iconView15.setImageResource(R.drawable.b14);
				}
				else if(iconValue == 15)
				{
					iconView15.setImageResource(R.drawable.b15);
				}
				
			}else
			{
				// Lit non-target cell: new picture from iconRep15().
				iconRep15();
			}
		}
	}
	
	/**
	 * Fills list up to six distinct cell numbers by drawing and retrying; each call adds at most
	 * one entry and then recurses while fewer than six are held. A draw already present is
	 * dropped, so with 15 values and at most 5 already taken the recursion stays shallow. list
	 * must hold fewer than six entries on entry, which is why reset() clears it first; e.g. draws
	 * 4, 9, 4, 2 give [4, 9, 2] so far.
	 */
	private void iconPosition()
	{
		
		if(list.size() <6)
		{
			// (int)(Math.random() * 15) + 1 spans 1..15, one value for each cell.
			int rand = (int) (Math.random() * 15);
			rand = rand + 1;
			if(list.contains(rand) == false)
			{
				list.add(rand);
			}
			iconPosition();
		}
	}
	
	/**
	 * Redeals the board when a round ends. It must clear every per-cell flag and picture number
	 * first, because iconFlash and iconProb only ever set values and never clear them. The order
	 * is counts, state clearing, iconPosition, iconFlash1..5, iconProb, and last the setIconNImage
	 * draws that read the new state.
	 */
	private void reset()
	{
		// A new 1 or 2 targets for the coming round, added into the running total of targets
		// dealt.
		randomCount = (int) (Math.random() * 2);
		randomCount = randomCount + 1;
		totalIconCount = totalIconCount + randomCount;
		// The total already includes the coming round; e.g. 2 dealt first, 1 tapped, then a new
		// draw of 1 gives totalIconCount 3 and missCount 2.
		missCount = totalIconCount - tapCount;
		lastIndex  = -1;
		// flashIcon goes back to 0 so iconProb() places randomCount targets again.
		flashIcon = 0;
		decreaseCounter = randomCount;
		
		// 15 marks a cell as not holding the target, since iconValue is at most 12; iconProb() and
		// iconRepN() then overwrite the lit cells.
		icon1 = 15;
		icon2 = 15;
		icon3 = 15;
		icon4 = 15;
		icon5 = 15;
		icon6 = 15;
		icon7 = 15;
		icon8 = 15;
		icon9 = 15;
		icon10 = 15;
		icon11 = 15;
		icon12 = 15;
		icon13 = 15;
		icon14 = 15;
		icon15 = 15;
		
		// Clear all lit flags so only this round's five cells end up lit.
		highlighted1 = false;
		highlighted2 = false;
		highlighted3 = false;
		highlighted4 = false;
		highlighted5 = false;
		highlighted6 = false;
		highlighted7 = false;
		highlighted8 = false;
		highlighted9 = false;
		highlighted10 = false;
		highlighted11 = false;
		highlighted12 = false;
		highlighted13 = false;
		highlighted14 = false;
		highlighted15 = false;
		
		// Reopen every cell to scoring for the new round.
		tapped1 = false;
		tapped2 = false;
		tapped3 = false;
		tapped4 = false;
		tapped5 = false;
		tapped6 = false;
		tapped7 = false;
		tapped8 = false;
		tapped9 = false;
		tapped10 = false;
		tapped11 = false;
		tapped12 = false;
		tapped13 = false;
		tapped14 = false;
		tapped15 = false;
		
		// Paint every cell b15 first; the setIconNImage calls below then redraw only the lit cells
		// for cells 3..15.
		iconView1.setImageResource(R.drawable.b15);
		iconView2.setImageResource(R.drawable.b15);
		iconView3.setImageResource(R.drawable.b15);
		iconView4.setImageResource(R.drawable.b15);
		iconView5.setImageResource(R.drawable.b15);
		iconView6.setImageResource(R.drawable.b15);
		iconView7.setImageResource(R.drawable.b15);
		iconView8.setImageResource(R.drawable.b15);
		iconView9.setImageResource(R.drawable.b15);
		iconView10.setImageResource(R.drawable.b15);
		iconView11.setImageResource(R.drawable.b15);
		iconView12.setImageResource(R.drawable.b15);
		iconView13.setImageResource(R.drawable.b15);
		iconView14.setImageResource(R.drawable.b15);
		iconView15.setImageResource(R.drawable.b15);
		
		// iconPosition() stops as soon as list holds six entries, so without this clear it would
		// return at once and the last round's cells would light again.
		list.clear();
		firstPlace = 0;
		secondPlace = 0;
		thirdPlace = 0;
		fourthPlace = 0;
		fifthPlace = 0;
		iconPosition();
		
		// Same index 1..5 reading as in onCreate; index 0 again lights nothing.
		firstPlace = list.get(1);
		secondPlace = list.get(2);
		thirdPlace = list.get(3);
		fourthPlace = list.get(4);
		fifthPlace = list.get(5);
		
		// Light the five new cells before targets are placed.
		iconFlash1();
		iconFlash2();
		iconFlash3();
		iconFlash4();
		iconFlash5();
		
		
		// Places the new targets among the freshly lit cells.
		iconProb();
		
		// Redraw all cells from the new state; lit non-target cells get fresh pictures here.
		setIcon1Image();
		setIcon2Image();
		setIcon3Image();
		setIcon4Image();
		setIcon5Image();
		setIcon6Image();
		setIcon7Image();
		setIcon8Image();
		setIcon9Image();
		setIcon10Image();
		setIcon11Image();
		setIcon12Image();
		setIcon13Image();
		setIcon14Image();
		setIcon15Image();
		
	}
	
	/**
	 * Lights the cell numbered firstPlace by setting its highlighted flag; places always come from
	 * list, so they are 1..15 and exactly one branch runs.
	 */
	private void iconFlash1()
	{
		if(firstPlace == 1)
		{
			highlighted1 = true;
		}else if(firstPlace == 2)
		{
			highlighted2 = true;
		}else if(firstPlace == 3)
		{
			highlighted3 = true;
		}else if(firstPlace == 4)
		{
			highlighted4 = true;
		}else if(firstPlace == 5)
		{
			highlighted5 = true;
		}else if(firstPlace == 6)
		{
			highlighted6 = true;
		}else if(firstPlace == 7)
		{
			highlighted7 = true;
		}else if(firstPlace == 8)
		{
			highlighted8 = true;
		}else if(firstPlace == 9)
		{
			highlighted9 = true;
		}else if(firstPlace == 10)
		{
			highlighted10 = true;
		}else if(firstPlace == 11)
		{
			highlighted11 = true;
		}else if(firstPlace == 12)
		{
			highlighted12 = true;
		}else if(firstPlace == 13)
		{
			highlighted13 = true;
		}else if(firstPlace == 14)
		{
			highlighted14 = true;
		}else if(firstPlace == 15)
		{
			highlighted15 = true;
		}
	}
	
	/**
	 * Lights the cell numbered secondPlace; list entries are distinct, so this never repeats
	 * firstPlace's cell.
	 */
	private void iconFlash2()
	{
		if(secondPlace == 1)
		{
			highlighted1 = true;
		}else if(secondPlace == 2)
		{
			highlighted2 = true;
		}else if(secondPlace == 3)
		{
			highlighted3 = true;
		}else if(secondPlace == 4)
		{
			highlighted4 = true;
		}else if(secondPlace == 5)
		{
			highlighted5 = true;
		}else if(secondPlace == 6)
		{
			highlighted6 = true;
		}else if(secondPlace == 7)
		{
			highlighted7 = true;
		}else if(secondPlace == 8)
		{
			highlighted8 = true;
		}else if(secondPlace == 9)
		{
			highlighted9 = true;
		}else if(secondPlace == 10)
		{
			highlighted10 = true;
		}else if(secondPlace == 11)
		{
			highlighted11 = true;
		}else if(secondPlace == 12)
		{
			highlighted12 = true;
		}else if(secondPlace == 13)
		{
			highlighted13 = true;
		}else if(secondPlace == 14)
		{
			highlighted14 = true;
		}else if(secondPlace == 15)
		{
			highlighted15 = true;
		}
	}
	
	/**
	 * Lights the cell numbered thirdPlace, distinct from the first two places.
	 */
	private void iconFlash3()
	{
		if(thirdPlace == 1)
		{
			highlighted1 = true;
		}else if(thirdPlace == 2)
		{
			highlighted2 = true;
		}else if(thirdPlace == 3)
		{
			highlighted3 = true;
		}else if(thirdPlace == 4)
		{
			highlighted4 = true;
		}else if(thirdPlace == 5)
		{
			highlighted5 = true;
		}else if(thirdPlace == 6)
		{
			highlighted6 = true;
		}else if(thirdPlace == 7)
		{
			highlighted7 = true;
		}else if(thirdPlace == 8)
		{
			highlighted8 = true;
		}else if(thirdPlace == 9)
		{
			highlighted9 = true;
		}else if(thirdPlace == 10)
		{
			highlighted10 = true;
		}else if(thirdPlace == 11)
		{
			highlighted11 = true;
		}else if(thirdPlace == 12)
		{
			highlighted12 = true;
		}else if(thirdPlace == 13)
		{
			highlighted13 = true;
		}else if(thirdPlace == 14)
		{
			highlighted14 = true;
		}else if(thirdPlace == 15)
		{
			highlighted15 = true;
		}
	}
	
	/**
	 * Lights the cell numbered fourthPlace.
	 */
	private void iconFlash4()
	{
		if(fourthPlace == 1)
		{
			highlighted1 = true;
		}else if(fourthPlace == 2)
		{
			highlighted2 = true;
		}else if(fourthPlace == 3)
		{
			highlighted3 = true;
		}else if(fourthPlace == 4)
		{
			highlighted4 = true;
		}else if(fourthPlace == 5)
		{
			highlighted5 = true;
		}else if(fourthPlace == 6)
		{
			highlighted6 = true;
		}else if(fourthPlace == 7)
		{
			highlighted7 = true;
		}else if(fourthPlace == 8)
		{
			highlighted8 = true;
		}else if(fourthPlace == 9)
		{
			highlighted9 = true;
		}else if(fourthPlace == 10)
		{
			highlighted10 = true;
		}else if(fourthPlace == 11)
		{
			highlighted11 = true;
		}else if(fourthPlace == 12)
		{
			highlighted12 = true;
		}else if(fourthPlace == 13)
		{
			highlighted13 = true;
		}else if(fourthPlace == 14)
		{
			highlighted14 = true;
		}else if(fourthPlace == 15)
		{
			highlighted15 = true;
		}
	}
	
	/**
	 * Lights the cell numbered fifthPlace, the last of the five lit cells in a deal.
	 */
	private void iconFlash5()
	{
		if(fifthPlace == 1)
		{
			highlighted1 = true;
		}else if(fifthPlace == 2)
		{
			highlighted2 = true;
		}else if(fifthPlace == 3)
		{
			highlighted3 = true;
		}else if(fifthPlace == 4)
		{
			highlighted4 = true;
		}else if(fifthPlace == 5)
		{
			highlighted5 = true;
		}else if(fifthPlace == 6)
		{
			highlighted6 = true;
		}else if(fifthPlace == 7)
		{
			highlighted7 = true;
		}else if(fifthPlace == 8)
		{
			highlighted8 = true;
		}else if(fifthPlace == 9)
		{
			highlighted9 = true;
		}else if(fifthPlace == 10)
		{
			highlighted10 = true;
		}else if(fifthPlace == 11)
		{
			highlighted11 = true;
		}else if(fifthPlace == 12)
		{
			highlighted12 = true;
		}else if(fifthPlace == 13)
		{
			highlighted13 = true;
		}else if(fifthPlace == 14)
		{
			highlighted14 = true;
		}else if(fifthPlace == 15)
		{
			highlighted15 = true;
		}
	}
	
	private void initPopUpWindow()
	{
		// The window is tied to this activity's context.
		popupWindow = new PopupWindow(TapToGrab.this);
		LayoutInflater layoutInflater 
		  = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root gets no layout params from the XML and takes the
		// WRAP_CONTENT params set just below.
		View inflatedView = layoutInflater.inflate(R.layout.popup, null);
		
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
		  ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		inflatedView.setLayoutParams(layoutParams);
		inflatedView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
		  ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * Chooses which lit cells hold the target. It scans cells 1..15 in order and gives each lit
	 * cell that doesn't hold it yet a 50% chance to receive iconValue. It returns as soon as
	 * randomCount targets are placed, and if a pass ends short it starts another pass. With five
	 * lit cells, each pass has a high chance of placing at least one target, so the recursion
	 * stops quickly.
	 */
	private void iconProb()
	{
		// flashIcon carries over between passes; onCreate and reset() zero it before the first
		// call of each deal. Because cells are tried in number order, lower lit cells are likelier
		// to win: with one target the lowest lit cell gets it with chance 16/31, the next 8/31.
		if (flashIcon < randomCount)
		{
			// The icon1 != iconValue test keeps a later pass from counting cell 1 a second time.
			if(highlighted1 == true && icon1 != iconValue)
			{
				// (int)(Math.random() * 2) + 1 is 1 or 2 with even chance, and 1 places the
				// target.
				int iconOdds = (int) (Math.random() * 2) + 1;
					if(iconOdds == 1)
					{
						icon1 = iconValue; 
						flashIcon ++;
						// Stop as soon as the quota is met, so later lit cells keep 0 or 15 and
						// get other pictures from setIconNImage.
						if(flashIcon >= randomCount)
						{
							return;
						}
					}
					
					
			}
			
			// Cell 2 gets the same coin flip only when it is lit and not yet a target.
			if(highlighted2 == true && icon2 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
					if(iconOdds == 1)
					{
						icon2 = iconValue; 
						flashIcon ++;
						if(flashIcon >= randomCount)
						{
							return;
						}
					}
					
			}
			
			// Cell 3 follows the same rule; unlit cells never receive the target.
			if(highlighted3 == true && icon3 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
					if(iconOdds == 1)
					{
						icon3 = iconValue; 
						flashIcon ++;
						if(flashIcon >= randomCount)
						{
							 return;
						}
					}
					
			}
			
			// Cell 4: one coin flip per pass if lit and not already a target.
			if(highlighted4 == true && icon4 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon4 = iconValue;
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
  					
			}
			
			// Cell 5: same coin flip.
			if(highlighted5 == true && icon5 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon5 = iconValue;
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
  					
			}
			
			// Cell 6: same coin flip.
			if(highlighted6 == true && icon6 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon6 = iconValue;
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
			}
			
			// Cell 7: same coin flip.
			if(highlighted7 == true && icon7 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon7 = iconValue;
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
			}
			
			// Cell 8: same coin flip.
			if(highlighted8 == true && icon8 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon8 = iconValue;
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
			}
			
			// Cell 9: same coin flip.
			if(highlighted9 == true && icon9 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon9 = iconValue; 
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
			}
			
			// Cell 10: same coin flip.
			if(highlighted10 == true && icon10 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon10 = iconValue;  
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
			}
			
			// Cell 11: same coin flip.
			if(highlighted11 == true && icon11 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon11 = iconValue;  
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
			}
			
			// Cell 12: same coin flip.
			if(highlighted12 == true && icon12 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon12 = iconValue;  
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
			}
			
			// Cell 13: same coin flip.
			if(highlighted13 == true && icon13 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon13 = iconValue;  
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
			}
			
			// Cell 14: same coin flip.
			if(highlighted14 == true && icon14 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon14 = iconValue;  
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
			}
			
			// Cell 15, the last cell tried in each pass.
			if(highlighted15 == true && icon15 != iconValue)
			{
				int iconOdds = (int) (Math.random() * 2) + 1;
  					if(iconOdds == 1)
  					{
  						icon15 = iconValue;  
  						flashIcon ++;
  						if(flashIcon >= randomCount)
						{
							return;
						}
  					}
			}
			
			// Another pass when the quota is short; e.g. randomCount 2 with only cell 4 chosen in
			// this pass starts a pass that skips cell 4.
			if(flashIcon < randomCount)
			{
				iconProb();
			}
		
		}
	}
	
	/**
	 * Gives cell 2 a non-target picture: draws 1..12 and retries while the draw equals iconValue,
	 * then shows the matching plain image. Each draw hits the target with chance 1/12, so about
	 * 12/11 draws are made on average; e.g. with iconValue 7, a draw of 7 retries and a draw of 3
	 * shows b03.
	 */
	private void iconRep2()
	{
		// (int)(Math.random() * 12) + 1 is 1..12.
		icon2 = (int) (Math.random() * 12);
		icon2 = icon2 +1;
		// Redraw on the target so a decoy cell never looks like, or scores as, a target.
		if(icon2 == iconValue)
		{
			iconRep2();
		}else
		{
			// Shows the plain picture for the accepted number.
			if(icon2 == 1)
			{
				iconView2.setImageResource(R.drawable.b01);
			}else if(icon2 == 2)
			{
				iconView2.setImageResource(R.drawable.b02);
			}else if(icon2 == 3)
			{
				iconView2.setImageResource(R.drawable.b03);
			}else if(icon2 == 4)
			{
				iconView2.setImageResource(R.drawable.b04);
			}else if(icon2 == 5)
			{
				iconView2.setImageResource(R.drawable.b05);
			}else if(icon2 == 6)
			{
				iconView2.setImageResource(R.drawable.b06);
			}else if(icon2 == 7)
			{
				iconView2.setImageResource(R.drawable.b07);
			}else if(icon2 == 8)
			{
				iconView2.setImageResource(R.drawable.b08);
			}else if(icon2 == 9)
			{
				iconView2.setImageResource(R.drawable.b09);
			}else if(icon2 == 10)
			{
				iconView2.setImageResource(R.drawable.b10);
			}else if(icon2 == 11)
			{
				iconView2.setImageResource(R.drawable.b11);
			}else if(icon2 == 12)
			{
				iconView2.setImageResource(R.drawable.b12);
			}else if(icon2 == 13)
			{
				iconView2.setImageResource(R.drawable.b13);
			}
			else if(icon2 == 14)
			{
				iconView2.setImageResource(R.drawable.b14);
			}
			else if(icon2 == 15)
			{
				iconView2.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 3 a random picture 1..12 other than iconValue and shows it.
	 */
	private void iconRep3()
	{
		icon3 = (int) (Math.random() * 12);
		icon3 = icon3 +1;
		// A draw equal to the target retries.
		if(icon3 == iconValue)
		{
			iconRep3();
		}else
		{
			if(icon3 == 1)
			{
				iconView3.setImageResource(R.drawable.b01);
			}else if(icon3 == 2)
			{
				iconView3.setImageResource(R.drawable.b02);
			}else if(icon3 == 3)
			{
				iconView3.setImageResource(R.drawable.b03);
			}else if(icon3 == 4)
			{
				iconView3.setImageResource(R.drawable.b04);
			}else if(icon3 == 5)
			{
				iconView3.setImageResource(R.drawable.b05);
			}else if(icon3 == 6)
			{
				iconView3.setImageResource(R.drawable.b06);
			}else if(icon3 == 7)
			{
				iconView3.setImageResource(R.drawable.b07);
			}else if(icon3 == 8)
			{
				iconView3.setImageResource(R.drawable.b08);
			}else if(icon3 == 9)
			{
				iconView3.setImageResource(R.drawable.b09);
			}else if(icon3 == 10)
			{
				iconView3.setImageResource(R.drawable.b10);
			}else if(icon3 == 11)
			{
				iconView3.setImageResource(R.drawable.b11);
			}else if(icon3 == 12)
			{
				iconView3.setImageResource(R.drawable.b12);
			}
			else if(icon3 == 13)
			{
				iconView3.setImageResource(R.drawable.b13);
			}
			else if(icon3 == 14)
			{
				iconView3.setImageResource(R.drawable.b14);
			}
			else if(icon3 == 15)
			{
				iconView3.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 4 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep4()
	{
		icon4 = (int) (Math.random() * 12);
		icon4 = icon4 + 1;
		// Retries on the target value.
		if(icon4 == iconValue)
		{
			iconRep4();
		}else
		{
			if(icon4 == 1)
			{
				iconView4.setImageResource(R.drawable.b01);
			}else if(icon4 == 2)
			{
				iconView4.setImageResource(R.drawable.b02);
			}else if(icon4 == 3)
			{
				iconView4.setImageResource(R.drawable.b03);
			}else if(icon4 == 4)
			{
				iconView4.setImageResource(R.drawable.b04);
			}else if(icon4 == 5)
			{
				iconView4.setImageResource(R.drawable.b05);
			}else if(icon4 == 6)
			{
				iconView4.setImageResource(R.drawable.b06);
			}else if(icon4 == 7)
			{
				iconView4.setImageResource(R.drawable.b07);
			}else if(icon4 == 8)
			{
				iconView4.setImageResource(R.drawable.b08);
			}else if(icon4 == 9)
			{
				iconView4.setImageResource(R.drawable.b09);
			}else if(icon4 == 10)
			{
				iconView4.setImageResource(R.drawable.b10);
			}else if(icon4 == 11)
			{
				iconView4.setImageResource(R.drawable.b11);
			}else if(icon4 == 12)
			{
				iconView4.setImageResource(R.drawable.b12);
			}
			else if(icon4 == 13)
			{
				iconView4.setImageResource(R.drawable.b13);
			}
			else if(icon4 == 14)
			{
				iconView4.setImageResource(R.drawable.b14);
			}
			else if(icon4 == 15)
			{
				iconView4.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 5 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep5()
	{
		icon5 = (int) (Math.random() * 12);
		icon5 = icon5 + 1;
		// Retries on the target value.
		if(icon5 == iconValue)
		{
			iconRep5();
		}else
		{
			if(icon5 == 1)
			{
				iconView5.setImageResource(R.drawable.b01);
			}else if(icon5 == 2)
			{
				iconView5.setImageResource(R.drawable.b02);
			}else if(icon5 == 3)
			{
				iconView5.setImageResource(R.drawable.b03);
			}else if(icon5 == 4)
			{
				iconView5.setImageResource(R.drawable.b04);
			}else if(icon5 == 5)
			{
				iconView5.setImageResource(R.drawable.b05);
			}else if(icon5 == 6)
			{
				iconView5.setImageResource(R.drawable.b06);
			}else if(icon5 == 7)
			{
				iconView5.setImageResource(R.drawable.b07);
			}else if(icon5 == 8)
			{
				iconView5.setImageResource(R.drawable.b08);
			}else if(icon5 == 9)
			{
				iconView5.setImageResource(R.drawable.b09);
			}else if(icon5 == 10)
			{
				iconView5.setImageResource(R.drawable.b10);
			}else if(icon5 == 11)
			{
				iconView5.setImageResource(R.drawable.b11);
			}else if(icon5 == 12)
			{
				iconView5.setImageResource(R.drawable.b12);
			}
			else if(icon5 == 13)
			{
				iconView5.setImageResource(R.drawable.b13);
			}
			else if(icon5 == 14)
			{
				iconView5.setImageResource(R.drawable.b14);
			}
			else if(icon5 == 15)
			{
				iconView5.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 6 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep6()
	{
		icon6 = (int) (Math.random() * 12);
		icon6 = icon6 + 1;
		// Retries on the target value.
		if(icon6 == iconValue)
		{
			iconRep6();
		}else
		{
			if(icon6 == 1)
			{
				iconView6.setImageResource(R.drawable.b01);
			}else if(icon6 == 2)
			{
				iconView6.setImageResource(R.drawable.b02);
			}else if(icon6 == 3)
			{
				iconView6.setImageResource(R.drawable.b03);
			}else if(icon6 == 4)
			{
				iconView6.setImageResource(R.drawable.b04);
			}else if(icon6 == 5)
			{
				iconView6.setImageResource(R.drawable.b05);
			}else if(icon6 == 6)
			{
				iconView6.setImageResource(R.drawable.b06);
			}else if(icon6 == 7)
			{
				iconView6.setImageResource(R.drawable.b07);
			}else if(icon6 == 8)
			{
				iconView6.setImageResource(R.drawable.b08);
			}else if(icon6 == 9)
			{
				iconView6.setImageResource(R.drawable.b09);
			}else if(icon6 == 10)
			{
				iconView6.setImageResource(R.drawable.b10);
			}else if(icon6 == 11)
			{
				iconView6.setImageResource(R.drawable.b11);
			}else if(icon6 == 12)
			{
				iconView6.setImageResource(R.drawable.b12);
			}
			else if(icon6 == 13)
			{
				iconView6.setImageResource(R.drawable.b13);
			}
			else if(icon6 == 14)
			{
				iconView6.setImageResource(R.drawable.b14);
			}
			else if(icon6 == 15)
			{
				iconView6.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 7 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep7()
	{
		icon7 = (int) (Math.random() * 12);
		icon7 = icon7 + 1;
		// Retries on the target value.
		if(icon7 == iconValue)
		{
			iconRep7();
		}else
		{
			if(icon7 == 1)
			{
				iconView7.setImageResource(R.drawable.b01);
			}else if(icon7 == 2)
			{
				iconView7.setImageResource(R.drawable.b02);
			}else if(icon7 == 3)
			{
				iconView7.setImageResource(R.drawable.b03);
			}else if(icon7 == 4)
			{
				iconView7.setImageResource(R.drawable.b04);
			}else if(icon7 == 5)
			{
				iconView7.setImageResource(R.drawable.b05);
			}else if(icon7 == 6)
			{
				iconView7.setImageResource(R.drawable.b06);
			}else if(icon7 == 7)
			{
				iconView7.setImageResource(R.drawable.b07);
			}else if(icon7 == 8)
			{
				iconView7.setImageResource(R.drawable.b08);
			}else if(icon7 == 9)
			{
				iconView7.setImageResource(R.drawable.b09);
			}else if(icon7 == 10)
			{
				iconView7.setImageResource(R.drawable.b10);
			}else if(icon7 == 11)
			{
				iconView7.setImageResource(R.drawable.b11);
			}else if(icon7 == 12)
			{
				iconView7.setImageResource(R.drawable.b12);
			}
			else if(icon7 == 13)
			{
				iconView7.setImageResource(R.drawable.b13);
			}
			else if(icon7 == 14)
			{
				iconView7.setImageResource(R.drawable.b14);
			}
			else if(icon7 == 15)
			{
				iconView7.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 8 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep8()
	{
		icon8 = (int) (Math.random() * 12);
		icon8 = icon8 + 1;
		// Retries on the target value.
		if(icon8 == iconValue)
		{
			iconRep8();
		}else
		{
			if(icon8 == 1)
			{
				iconView8.setImageResource(R.drawable.b01);
			}else if(icon8 == 2)
			{
				iconView8.setImageResource(R.drawable.b02);
			}else if(icon8 == 3)
			{
				iconView8.setImageResource(R.drawable.b03);
			}else if(icon8 == 4)
			{
				iconView8.setImageResource(R.drawable.b04);
			}else if(icon8 == 5)
			{
				iconView8.setImageResource(R.drawable.b05);
			}else if(icon8 == 6)
			{
				iconView8.setImageResource(R.drawable.b06);
			}else if(icon8 == 7)
			{
				iconView8.setImageResource(R.drawable.b07);
			}else if(icon8 == 8)
			{
				iconView8.setImageResource(R.drawable.b08);
			}else if(icon8 == 9)
			{
				iconView8.setImageResource(R.drawable.b09);
			}else if(icon8 == 10)
			{
				iconView8.setImageResource(R.drawable.b10);
			}else if(icon8 == 11)
			{
				iconView8.setImageResource(R.drawable.b11);
			}else if(icon8 == 12)
			{
				iconView8.setImageResource(R.drawable.b12);
			}
			else if(icon8 == 13)
			{
				iconView8.setImageResource(R.drawable.b13);
			}
			else if(icon8 == 14)
			{
				iconView8.setImageResource(R.drawable.b14);
			}
			else if(icon8 == 15)
			{
				iconView8.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 9 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep9()
	{
		icon9 = (int) (Math.random() * 12);
		icon9 = icon9 + 1;
		// Retries on the target value.
		if(icon9 == iconValue)
		{
			iconRep9();
		}else
		{
			if(icon9 == 1)
			{
				iconView9.setImageResource(R.drawable.b01);
			}else if(icon9 == 2)
			{
				iconView9.setImageResource(R.drawable.b02);
			}else if(icon9 == 3)
			{
				iconView9.setImageResource(R.drawable.b03);
			}else if(icon9 == 4)
			{
				iconView9.setImageResource(R.drawable.b04);
			}else if(icon9 == 5)
			{
				iconView9.setImageResource(R.drawable.b05);
			}else if(icon9 == 6)
			{
				iconView9.setImageResource(R.drawable.b06);
			}else if(icon9 == 7)
			{
				iconView9.setImageResource(R.drawable.b07);
			}else if(icon9 == 8)
			{
				iconView9.setImageResource(R.drawable.b08);
			}else if(icon9 == 9)
			{
				iconView9.setImageResource(R.drawable.b09);
			}else if(icon9 == 10)
			{
				iconView9.setImageResource(R.drawable.b10);
			}else if(icon9 == 11)
			{
				iconView9.setImageResource(R.drawable.b11);
			}else if(icon9 == 12)
			{
				iconView9.setImageResource(R.drawable.b12);
			}
			else if(icon9 == 13)
			{
				iconView9.setImageResource(R.drawable.b13);
			}
			else if(icon9 == 14)
			{
				iconView9.setImageResource(R.drawable.b14);
			}
			else if(icon9 == 15)
			{
				iconView9.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 10 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep10()
	{
		icon10 = (int) (Math.random() * 12);
		icon10 = icon10 + 1;
		// Retries on the target value.
		if(icon10 == iconValue)
		{
			iconRep10();
		}else
		{
			if(icon10 == 1)
			{
				iconView10.setImageResource(R.drawable.b01);
			}else if(icon10 == 2)
			{
				iconView10.setImageResource(R.drawable.b02);
			}else if(icon10 == 3)
			{
				iconView10.setImageResource(R.drawable.b03);
			}else if(icon10 == 4)
			{
				iconView10.setImageResource(R.drawable.b04);
			}else if(icon10 == 5)
			{
				iconView10.setImageResource(R.drawable.b05);
			}else if(icon10 == 6)
			{
				iconView10.setImageResource(R.drawable.b06);
			}else if(icon10 == 7)
			{
				iconView10.setImageResource(R.drawable.b07);
			}else if(icon10 == 8)
			{
				iconView10.setImageResource(R.drawable.b08);
			}else if(icon10 == 9)
			{
				iconView10.setImageResource(R.drawable.b09);
			}else if(icon10 == 10)
			{
				iconView10.setImageResource(R.drawable.b10);
			}else if(icon10 == 11)
			{
				iconView10.setImageResource(R.drawable.b11);
			}else if(icon10 == 12)
			{
				iconView10.setImageResource(R.drawable.b12);
			}
			else if(icon10 == 13)
			{
				iconView10.setImageResource(R.drawable.b13);
			}
			else if(icon10 == 14)
			{
				iconView10.setImageResource(R.drawable.b14);
			}
			else if(icon10 == 15)
			{
				iconView10.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 11 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep11()
	{
		icon11 = (int) (Math.random() * 12);
		icon11 = icon11 + 1;
		// Retries on the target value.
		if(icon11 == iconValue)
		{
			iconRep11();
		}else
		{
			if(icon11 == 1)
			{
				iconView11.setImageResource(R.drawable.b01);
			}else if(icon11 == 2)
			{
				iconView11.setImageResource(R.drawable.b02);
			}else if(icon11 == 3)
			{
				iconView11.setImageResource(R.drawable.b03);
			}else if(icon11 == 4)
			{
				iconView11.setImageResource(R.drawable.b04);
			}else if(icon11 == 5)
			{
				iconView11.setImageResource(R.drawable.b05);
			}else if(icon11 == 6)
			{
				iconView11.setImageResource(R.drawable.b06);
			}else if(icon11 == 7)
			{
				iconView11.setImageResource(R.drawable.b07);
			}else if(icon11 == 8)
			{
				iconView11.setImageResource(R.drawable.b08);
			}else if(icon11 == 9)
			{
				iconView11.setImageResource(R.drawable.b09);
			}else if(icon11 == 10)
			{
				iconView11.setImageResource(R.drawable.b10);
			}else if(icon11 == 11)
			{
				iconView11.setImageResource(R.drawable.b11);
			}else if(icon11 == 12)
			{
				iconView11.setImageResource(R.drawable.b12);
			}
			else if(icon11 == 13)
			{
				iconView11.setImageResource(R.drawable.b13);
			}
			else if(icon11 == 14)
			{
				iconView11.setImageResource(R.drawable.b14);
			}
			else if(icon11 == 15)
			{
				iconView11.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 12 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep12()
	{
		icon12 = (int) (Math.random() * 12);
		icon12 = icon12 + 1;
		// Retries on the target value.
		if(icon12 == iconValue)
		{
			iconRep12();
		}else
		{
			if(icon12 == 1)
			{
				iconView12.setImageResource(R.drawable.b01);
			}else if(icon12 == 2)
			{
				iconView12.setImageResource(R.drawable.b02);
			}else if(icon12 == 3)
			{
				iconView12.setImageResource(R.drawable.b03);
			}else if(icon12 == 4)
			{
				iconView12.setImageResource(R.drawable.b04);
			}else if(icon12 == 5)
			{
				iconView12.setImageResource(R.drawable.b05);
			}else if(icon12 == 6)
			{
				iconView12.setImageResource(R.drawable.b06);
			}else if(icon12 == 7)
			{
				iconView12.setImageResource(R.drawable.b07);
			}else if(icon12 == 8)
			{
				iconView12.setImageResource(R.drawable.b08);
			}else if(icon12 == 9)
			{
				iconView12.setImageResource(R.drawable.b09);
			}else if(icon12 == 10)
			{
				iconView12.setImageResource(R.drawable.b10);
			}else if(icon12 == 11)
			{
				iconView12.setImageResource(R.drawable.b11);
			}else if(icon12 == 12)
			{
				iconView12.setImageResource(R.drawable.b12);
			}
			else if(icon12 == 13)
			{
				iconView12.setImageResource(R.drawable.b13);
			}
			else if(icon12 == 14)
			{
				iconView12.setImageResource(R.drawable.b14);
			}
			else if(icon12 == 15)
			{
				iconView12.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 13 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep13()
	{
		icon13 = (int) (Math.random() * 12);
		icon13 = icon13 + 1;
		// Retries on the target value.
		if(icon13 == iconValue)
		{
			iconRep13();
		}else
		{
			if(icon13 == 1)
			{
				iconView13.setImageResource(R.drawable.b01);
			}else if(icon13 == 2)
			{
				iconView13.setImageResource(R.drawable.b02);
			}else if(icon13 == 3)
			{
				iconView13.setImageResource(R.drawable.b03);
			}else if(icon13 == 4)
			{
				iconView13.setImageResource(R.drawable.b04);
			}else if(icon13 == 5)
			{
				iconView13.setImageResource(R.drawable.b05);
			}else if(icon13 == 6)
			{
				iconView13.setImageResource(R.drawable.b06);
			}else if(icon13 == 7)
			{
				iconView13.setImageResource(R.drawable.b07);
			}else if(icon13 == 8)
			{
				iconView13.setImageResource(R.drawable.b08);
			}else if(icon13 == 9)
			{
				iconView13.setImageResource(R.drawable.b09);
			}else if(icon13 == 10)
			{
				iconView13.setImageResource(R.drawable.b10);
			}else if(icon13 == 11)
			{
				iconView13.setImageResource(R.drawable.b11);
			}else if(icon13 == 12)
			{
				iconView13.setImageResource(R.drawable.b12);
			}
			else if(icon13 == 13)
			{
				iconView13.setImageResource(R.drawable.b13);
			}
			else if(icon13 == 14)
			{
				iconView13.setImageResource(R.drawable.b14);
			}
			else if(icon13 == 15)
			{
				iconView13.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 14 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep14()
	{
		icon14 = (int) (Math.random() * 12);
		icon14 = icon14 + 1;
		// Retries on the target value.
		if(icon14 == iconValue)
		{
			iconRep14();
		}else
		{
			if(icon14 == 1)
			{
				iconView14.setImageResource(R.drawable.b01);
			}else if(icon14 == 2)
			{
				iconView14.setImageResource(R.drawable.b02);
			}else if(icon14 == 3)
			{
				iconView14.setImageResource(R.drawable.b03);
			}else if(icon14 == 4)
			{
				iconView14.setImageResource(R.drawable.b04);
			}else if(icon14 == 5)
			{
				iconView14.setImageResource(R.drawable.b05);
			}else if(icon14 == 6)
			{
				iconView14.setImageResource(R.drawable.b06);
			}else if(icon14 == 7)
			{
				iconView14.setImageResource(R.drawable.b07);
			}else if(icon14 == 8)
			{
				iconView14.setImageResource(R.drawable.b08);
			}else if(icon14 == 9)
			{
				iconView14.setImageResource(R.drawable.b09);
			}else if(icon14 == 10)
			{
				iconView14.setImageResource(R.drawable.b10);
			}else if(icon14 == 11)
			{
				iconView14.setImageResource(R.drawable.b11);
			}else if(icon14 == 12)
			{
				iconView14.setImageResource(R.drawable.b12);
			}
			else if(icon14 == 13)
			{
				iconView14.setImageResource(R.drawable.b13);
			}
			else if(icon14 == 14)
			{
				iconView14.setImageResource(R.drawable.b14);
			}
			else if(icon14 == 15)
			{
				iconView14.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 15 a random non-target picture 1..12 and shows it.
	 */
	private void iconRep15()
	{
		icon15 = (int) (Math.random() * 12);
		icon15 = icon15 + 1;
		// Retries on the target value.
		if(icon15 == iconValue)
		{
			iconRep15();
		}else
		{
			if(icon15 == 1)
			{
				iconView15.setImageResource(R.drawable.b01);
			}else if(icon15 == 2)
			{
				iconView15.setImageResource(R.drawable.b02);
			}else if(icon15 == 3)
			{
				iconView15.setImageResource(R.drawable.b03);
			}else if(icon15 == 4)
			{
				iconView15.setImageResource(R.drawable.b04);
			}else if(icon15 == 5)
			{
				iconView15.setImageResource(R.drawable.b05);
			}else if(icon15 == 6)
			{
				iconView15.setImageResource(R.drawable.b06);
			}else if(icon15 == 7)
			{
				iconView15.setImageResource(R.drawable.b07);
			}else if(icon15 == 8)
			{
				iconView15.setImageResource(R.drawable.b08);
			}else if(icon15 == 9)
			{
				iconView15.setImageResource(R.drawable.b09);
			}else if(icon15 == 10)
			{
				iconView15.setImageResource(R.drawable.b10);
			}else if(icon15 == 11)
			{
				iconView15.setImageResource(R.drawable.b11);
			}else if(icon15 == 12)
			{
				iconView15.setImageResource(R.drawable.b12);
			}
			else if(icon15 == 13)
			{
				iconView15.setImageResource(R.drawable.b13);
			}
			else if(icon15 == 14)
			{
				iconView15.setImageResource(R.drawable.b14);
			}
			else if(icon15 == 15)
			{
				iconView15.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Gives cell 1 a random non-target picture 1..12 and shows it; a decoy cell then scores as a
	 * wrong tap.
	 */
	private void iconRep1()
	{
		icon1 = (int) (Math.random() * 12);
		icon1 = icon1 +1;
		// Retries on the target value.
		if(icon1 == iconValue)
		{
			iconRep1();
		}else
		{
			if(icon1 == 1)
			{
				iconView1.setImageResource(R.drawable.b01);
			}else if(icon1 == 2)
			{
				iconView1.setImageResource(R.drawable.b02);
			}else if(icon1 == 3)
			{
				iconView1.setImageResource(R.drawable.b03);
			}else if(icon1 == 4)
			{
				iconView1.setImageResource(R.drawable.b04);
			}else if(icon1 == 5)
			{
				iconView1.setImageResource(R.drawable.b05);
			}else if(icon1 == 6)
			{
				iconView1.setImageResource(R.drawable.b06);
			}else if(icon1 == 7)
			{
				iconView1.setImageResource(R.drawable.b07);
			}else if(icon1 == 8)
			{
				iconView1.setImageResource(R.drawable.b08);
			}else if(icon1 == 9)
			{
				iconView1.setImageResource(R.drawable.b09);
			}else if(icon1 == 10)
			{
				iconView1.setImageResource(R.drawable.b10);
			}else if(icon1 == 11)
			{
				iconView1.setImageResource(R.drawable.b11);
			}else if(icon1 == 12)
			{
				iconView1.setImageResource(R.drawable.b12);
			}
			else if(icon1 == 13)
			{
				iconView1.setImageResource(R.drawable.b13);
			}
			else if(icon1 == 14)
			{
				iconView1.setImageResource(R.drawable.b14);
			}
			else if(icon1 == 15)
			{
				iconView1.setImageResource(R.drawable.b15);
			}
		}
	}
	
	/**
	 * Every exit reports RESULT_OK with "returnKey1" = "YES" to the activity that started this
	 * one. Leaving mid-game ends the game unscored.
	 */
	public void finish()
	{
		// gameTimer is assigned in the same start tap that calls timertick() with isGameOver
		// false, so roundTimer is set whenever gameTimer is; before the start tap neither timer
		// exists. Cancelling keeps their callbacks from redealing or saving after the activity
		// leaves.
		if(gameTimer != null)
		{
			gameTimer.cancel();
			roundTimer.cancel();
		}
		// setResult must come before super.finish() for the caller to receive it.
		Intent data = new Intent();
		data.putExtra("returnKey1", "YES");
		setResult(RESULT_OK, data);
		super.finish();
	}
	
	/**
	 * Runs one 1.8 s round and chains the next one from its own onFinish, so the redeal loop lasts
	 * until isGameOver is true. Each call builds a new CountDownTimer and stores it in roundTimer,
	 * which finish() cancels.
	 */
	private void timertick()
	{
		if(isGameOver == false)
		{
			// 1800 ms with a 1000 ms interval; onTick is left empty, since only the expiry
			// matters.
			roundTimer = new CountDownTimer(1800, 1000) 
			{
				public void onTick(long millisUntilFinished) 
				{
					
				}

				public void onFinish() 
				{
					// The posted Runnable has an empty body, so nothing waits on it and reset()
					// runs immediately in this callback.
					handler.postDelayed(new Runnable(){ 
				         public void run() { 
							 
				         }      
				    }, 100);
					
					// reset() runs before timertick() checks isGameOver, so a round that expires
					// after the game timer still redeals the board once before the loop stops.
					reset();
					
					// e.g. a 30 s game fits 16 full rounds (16 × 1.8 = 28.8 s) and ends partway
					// through the 17th.
					timertick();
				}
			}.start();
		}
	}
	
}
