package com.ixlerex.NatureSlot;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

/**
 * Five-reel slot game with sea symbols. The credits are the total in the "Scores" file that the
 * bonus games add to. JungleSlotActivity plays the same game with its own layout and symbols.
 */
public class SeaSlotActivity extends Activity implements OnWheelScrollListener {
	/**
	 * Subclasses replace layout, symbols and betImages in their constructors, before onCreate uses
	 * them.
	 */
	int layout = R.layout.sea_slot;
	int[] symbols = { R.drawable.f01, R.drawable.f02, R.drawable.f03, R.drawable.f04, R.drawable.f05,
			R.drawable.f06, R.drawable.f07, R.drawable.f08, R.drawable.f09 };
	/** Bet button images for bets 1 to 5. */
	int[] betImages = { R.drawable.betone_button1, R.drawable.betone_button2, R.drawable.betone_button3,
			R.drawable.betone_button4, R.drawable.betone_button5 };

	WheelView[] reels = new WheelView[5];
	ImageButton spinButton, betOneButton, betMaxButton;
	TextView totalWinnings, currentWinnings;
	int totalCredits, currentCredits;
	int bet = 1;
	/** Reels still turning in the current spin. */
	int reelsTurning;
	Random random = new Random();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(layout);

		int[] reelIds = { R.id.slot_1, R.id.slot_2, R.id.slot_3, R.id.slot_4, R.id.slot_5 };
		for (int i = 0; i < reels.length; i++) {
			reels[i] = (WheelView) findViewById(reelIds[i]);
			reels[i].setCyclic(true);
			reels[i].setViewAdapter(new SymbolAdapter());
			// Each reel starts on a random symbol.
			reels[i].setCurrentItem(random.nextInt(symbols.length));
			reels[i].addScrollingListener(this);
		}
		totalWinnings = (TextView) findViewById(R.id.total);
		currentWinnings = (TextView) findViewById(R.id.current);
		readScores();

		spinButton = (ImageButton) findViewById(R.id.spin);
		spinButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				spin();
			}
		});
		betOneButton = (ImageButton) findViewById(R.id.betone);
		betOneButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cycles through 1 to 5. For example, bet 5 gives 5 % 5 + 1 = 1.
				setBet(bet % 5 + 1);
			}
		});
		betMaxButton = (ImageButton) findViewById(R.id.betmax);
		betMaxButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setBet(5);
				spin();
			}
		});
		findViewById(R.id.minigame).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Request code 0. onActivityResult ignores the code and always rereads "Scores".
				startActivityForResult(new Intent(v.getContext(), MiniGame.class), 0);
			}
		});
	}

	/** The bonus games have added to "Scores", so the total is read again. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		readScores();
	}

	void setBet(int newBet) {
		bet = newBet;
		// betImages[0] belongs to bet 1, so the bet must stay between 1 and 5.
		betOneButton.setImageResource(betImages[bet - 1]);
	}

	/**
	 * Takes the bet and turns every reel, each later one a longer way. With fewer credits than
	 * the bet nothing happens.
	 */
	void spin() {
		if (totalCredits < bet) {
			return;
		}
		// The bet is taken and saved before the reels turn, so the file already holds the lowered
		// total during the spin.
		totalCredits -= bet;
		writeScores();
		showCredits();
		// These buttons stay disabled until the last reel stops, so no second spin or bet change
		// can overlap this one.
		spinButton.setEnabled(false);
		betOneButton.setEnabled(false);
		betMaxButton.setEnabled(false);
		// onScrollingFinished counts this down, and the reel that stops last triggers the payout.
		reelsTurning = reels.length;
		for (int i = 0; i < reels.length; i++) {
			// Reel i turns (i + 2) full rounds plus 0 to 8 extra items, over 2000 + 500·i ms. With
			// 9 symbols, reel 0 moves 18 to 26 items in 2 s and reel 4 moves 54 to 62 items in 4
			// s, so the reels stop left to right.
			reels[i].scroll(symbols.length * (i + 2) + random.nextInt(symbols.length), 2000 + 500 * i);
		}
	}

	public void onScrollingStarted(WheelView wheel) {
	}

	public void onScrollingFinished(WheelView wheel) {
		// Only the fifth finish of this spin pays out and re-enables the buttons.
		if (--reelsTurning == 0) {
			payOut();
			spinButton.setEnabled(true);
			betOneButton.setEnabled(true);
			betMaxButton.setEnabled(true);
		}
	}

	/**
	 * Pays the middle row by the run of equal symbols from the first reel: 3 pay the bet times 5,
	 * 4 times 20 and 5 times 100.
	 */
	void payOut() {
		int run = 1;
		// Item indexes are positions in symbols. The run ends at the first reel that differs from
		// reel 0, so 4,4,1,4,4 is a run of 2 and pays nothing.
		while (run < reels.length && reels[run].getCurrentItem() == reels[0].getCurrentItem()) {
			run++;
		}
		// With bet 3, a run of 3 pays 15, a run of 4 pays 60 and a run of 5 pays 300.
		currentCredits = run == 5 ? bet * 100 : run == 4 ? bet * 20 : run == 3 ? bet * 5 : 0;
		totalCredits += currentCredits;
		writeScores();
		showCredits();
	}

	/** "Scores" holds the total as one decimal integer; no file, or no number in it, is 0. */
	void readScores() {
		// Reset first so that a failed read leaves 0, not the previous total.
		totalCredits = 0;
		try {
			BufferedReader input = new BufferedReader(new InputStreamReader(openFileInput("Scores")));
			// On an empty file readLine gives null and parseInt throws, which also leaves 0.
			totalCredits = Integer.parseInt(input.readLine());
			input.close();
		} catch (Exception e) {
			// No scores saved yet: the total stays 0.
		}
		showCredits();
	}

	void writeScores() {
		try {
			// MODE_PRIVATE replaces the whole file, so it only ever holds the latest total.
			BufferedWriter output = new BufferedWriter(new OutputStreamWriter(openFileOutput("Scores", MODE_PRIVATE)));
			output.write(Integer.toString(totalCredits));
			output.close();
		} catch (Exception e) {
			// If the write fails, the file keeps its previous total while the screen shows the new
			// one.
			e.printStackTrace();
		}
	}

	void showCredits() {
		totalWinnings.setText(Integer.toString(totalCredits));
		currentWinnings.setText(Integer.toString(currentCredits));
	}

	/** One reel's items: the theme's symbol images. */
	class SymbolAdapter implements WheelViewAdapter {
		public int getItemsCount() {
			return symbols.length;
		}

		public View getItem(int index, View convertView, ViewGroup parent) {
			// The view WheelView hands back is reused when it is an ImageView.
			ImageView view = (ImageView) getEmptyItem(convertView, parent);
			view.setImageResource(symbols[index]);
			return view;
		}

		public View getEmptyItem(View convertView, ViewGroup parent) {
			ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
			// Cleared so that a reused view in an empty slot shows no leftover symbol.
			view.setImageDrawable(null);
			return view;
		}

		/** The symbols never change, so there is nothing to tell an observer. */
		public void registerDataSetObserver(DataSetObserver observer) {
		}

		public void unregisterDataSetObserver(DataSetObserver observer) {
		}
	}
}
