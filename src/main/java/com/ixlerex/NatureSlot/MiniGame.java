/*
 * Menu that opens one of four bonus games, each started by its own button with request code 0. Any
 * result a game sends back is ignored. When this menu closes, it reports RESULT_OK with returnKey1
 * set to "YES" to whatever launched it.
 */
package com.ixlerex.NatureSlot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

public class MiniGame extends Activity {

	private static int width;
	ImageButton treasureHuntButton;
	ImageButton stopCounterButton;
	ImageButton fortuneWheelButton;
	ImageButton tapToGrabButton;
	ImageButton backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.gc();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.bonusgame);
		final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		width = display.getWidth();

		treasureHuntButton = (ImageButton) findViewById(R.id.treasure);
		treasureHuntButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gameIntent = new Intent(v.getContext(), TreasureHuntActivity.class);
				// Starting the game for a result brings control back to onActivityResult here when
				// the game finishes.
				startActivityForResult(gameIntent, 0);
			}
		});

		stopCounterButton = (ImageButton) findViewById(R.id.stop);
		stopCounterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gameIntent = new Intent(v.getContext(), StopCounterActivity.class);
				startActivityForResult(gameIntent, 0);
			}
		});

		fortuneWheelButton = (ImageButton) findViewById(R.id.fortune);
		fortuneWheelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gameIntent = new Intent(v.getContext(), FortuneWheelActivity.class);
				startActivityForResult(gameIntent, 0);
			}
		});

		tapToGrabButton = (ImageButton) findViewById(R.id.taptograb);
		tapToGrabButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gameIntent = new Intent(v.getContext(), TapToGrab.class);
				startActivityForResult(gameIntent, 0);
			}
		});

	}

	/**
	 * The method is empty, so a bonus game's reply, such as FortuneWheelActivity's "YES", changes
	 * nothing, and the menu stays open after each game.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent mainIntent) {
	}

	/**
	 * The result is set before super.finish(), so it travels back with the close.
	 */
	@Override
	public void finish() {
		Intent data = new Intent();
		data.putExtra("returnKey1", "YES");
		setResult(RESULT_OK, data);
		super.finish();
	}
}
