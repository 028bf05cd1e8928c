package com.ixlerex.NatureSlot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;

/** The app's private files, as "Scores" and "Purchased", and what a screen shows, for the tests. */
final class Helpers {
	static String read(String name) throws Exception {
		// getFileStreamPath is where openFileOutput writes, so this reads the app's saved file as
		// one string.
		return new String(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath(name).toPath()),
				StandardCharsets.UTF_8);
	}

	static void write(String name, String text) throws Exception {
		// MODE_PRIVATE replaces any earlier content.
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name, Context.MODE_PRIVATE);
		out.write(text.getBytes(StandardCharsets.UTF_8));
		out.close();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The resource that the image view shows. */
	static int imageOf(ImageView view) {
		// Robolectric records the resource id a drawable was created from, for comparison with
		// R.drawable ids.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
