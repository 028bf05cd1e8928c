/*
 * Start screen that loads a purchase flag and opens the slot games. The flag comes from the
 * private file "Purchased", which is created holding "0" on first run. Two buttons open the sea
 * and jungle slot activities for a result. showAlertDialog offers an unlock through
 * PaypalIntegration. onActivityResult sets isPurchased to 1 only when a result carries returnKey1
 * equal to "PAYPAL".
 */
package com.ixlerex.NatureSlot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class NatureSlotActivity extends Activity {

	private ImageButton seaButton;
	private ImageButton jungleButton;
	boolean isReady;
	/**
	 * 0 means not purchased and 1 means purchased. When read from the file, it takes whatever
	 * integer the file holds.
	 */
	int isPurchased;
	TextView purchaseText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.gc();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.main);
		// This default remains if the stored text fails to parse.
		isPurchased = 0;
		isReady = false;
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);

		File f = getFileStreamPath("Purchased");
		if (f.exists()) {
			try {
				BufferedReader input = new BufferedReader(new InputStreamReader(
						this.openFileInput("Purchased")));

				String line;
				StringBuffer buffer = new StringBuffer();
				while ((line = input.readLine()) != null) {
					buffer.append(line);
				}
				try {
					isPurchased = Integer.parseInt(buffer.toString());
				} catch (final NumberFormatException nfe) {
					System.out.println("Could not parse " + nfe);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// On first run no file exists, so "0" is written and later launches take the reading
			// branch.
			try {
				isPurchased = 0;
				BufferedWriter output = new BufferedWriter(new OutputStreamWriter(
						openFileOutput("Purchased", Context.MODE_PRIVATE)));
				output.write(Integer.toString(isPurchased));
				output.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		seaButton = (ImageButton) findViewById(R.id.changeView1);
		seaButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The pressed-state image is set before the launch, so it is showing when the
				// player returns.
				seaButton.setImageResource(R.drawable.button3_rl);
				Intent seaIntent = new Intent(v.getContext(), SeaSlotActivity.class);
				startActivityForResult(seaIntent, 0);
			}
		});

		jungleButton = (ImageButton) findViewById(R.id.changeView2);
		jungleButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				jungleButton.setImageResource(R.drawable.button5_rl);
				Intent jungleIntent = new Intent(v.getContext(), JungleSlotActivity.class);
				startActivityForResult(jungleIntent, 0);
			}
		});
	}

	private void showAlertDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// With cancelable set to false, the back key cannot dismiss the dialog, so the player has
		// to pick Yes or No.
		builder.setMessage("Pay $1 to unlock this feature using paypal")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								Intent royalIntent = new Intent(context, PaypalIntegration.class);
								// The reply from PaypalIntegration comes back to onActivityResult
								// below.
								startActivityForResult(royalIntent, 0);

							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								isReady = false;
								dialog.cancel();
							}
						});
		AlertDialog alert = builder.create();

		alert.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent mainIntent) {
		// compareTo equal to 0 means an exact match. A "YES" reply, or a result without
		// returnKey1, leaves the flag as it is.
		if (resultCode == RESULT_OK
				&& mainIntent.hasExtra("returnKey1")
				&& mainIntent.getExtras().getString("returnKey1")
						.compareTo("PAYPAL") == 0) {
			isPurchased = 1;
		}
	}

}
