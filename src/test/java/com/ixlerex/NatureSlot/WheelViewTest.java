/*
 * Tests WheelView on a wheel that is measured and laid out in memory. The tests cover cyclic
 * scrolling with its listener events, taps on a row, the empty rows past the ends of a non-cyclic
 * wheel, and how the wheel follows adapter data changes. Listener calls are written to a shared
 * events list, so each test checks both the order and the content of the calls.
 */
package com.ixlerex.NatureSlot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {
	/**
	 * JUnit makes a new instance for each test, so this list starts empty every time.
	 */
	private final List<String> events = new ArrayList<String>();

	/** A wheel 300 px high showing three items of the given texts. */
	private WheelView wheel(final String... texts) {
		WheelView wheel = new WheelView(RuntimeEnvironment.getApplication(), null);
		wheel.setAdapter(new WheelAdapter() {
			public int getItemsCount() {
				return texts.length;
			}

			public String getItem(int index) {
				return texts[index];
			}

			public int getMaximumLength() {
				return 1;
			}
		});
		// An exact 100×300 layout gives three rows of 100 px each, and the tap positions below
		// depend on these sizes.
		wheel.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		wheel.layout(0, 0, 100, 300);
		return wheel;
	}

	/** The texts of the wheel's item views, top to bottom, with the rows just outside it. */
	private static String shown(WheelView wheel) {
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < wheel.getChildCount(); i++) {
			texts.append('[').append(((TextView) wheel.getChildAt(i)).getText()).append(']');
		}
		return texts.toString();
	}

	@Test
	public void scrollingACyclicWheelWrapsAndTellsTheListenersInOrder() {
		WheelView wheel = wheel("a", "b", "c", "d", "e");
		wheel.setCyclic(true);
		wheel.setCurrentItem(3);
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView w, int oldValue, int newValue) {
				events.add(oldValue + ">" + newValue);
			}
		});
		wheel.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView w) {
				events.add("started");
			}

			public void onScrollingFinished(WheelView w) {
				events.add("finished");
			}
		});

		// Starting at item 3 of 5 and moving 4 steps on a cyclic wheel goes 3>4>0>1>2, so the
		// wheel wraps from 4 back to 0 and each step reports a change.
		wheel.scroll(4, 1000);
		// Running the main looper for 2 s lets the 1000 ms scroll finish, so "finished" is
		// recorded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertEquals(2, wheel.getCurrentItem());
		// At item 2 the row above the wheel shows a, the visible rows show b, c and d, and the row
		// below shows e.
		assertEquals("[a][b][c][d][e]", shown(wheel));
		assertEquals("[started, 3>4, 4>0, 0>1, 1>2, finished]", events.toString());
	}

	@Test
	public void aTapReportsTheTappedItem() {
		WheelView wheel = wheel("a", "b", "c");
		wheel.addClickingListener(new OnWheelClickedListener() {
			public void onItemClicked(WheelView w, int itemIndex) {
				events.add("clicked " + itemIndex);
			}
		});
		// At item 0, y=250 falls in the bottom row, which shows item 1 (b). y=50 falls in the
		// empty top row, so no click is reported for it.
		tap(wheel, 250);
		tap(wheel, 50);
		assertEquals("[clicked 1]", events.toString());
	}

	private static void tap(View view, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, y, 0));
	}

	@Test
	public void itemsShowWithEmptyItemsBeyondTheEndsOfANonCyclicWheel() {
		WheelView wheel = wheel("a", "b", "c");
		assertEquals("[][][a][b][c]", shown(wheel));
		wheel.setCurrentItem(5);
		wheel.setCurrentItem(2);
		// Item 2 is the last item, so the two rows below it are empty.
		assertEquals("[a][b][c][][]", shown(wheel));
	}

	/** An adapter that counts its observers. */
	private static class Observable extends DataSetObservable {
		int observers() {
			// mObservers is the protected list in DataSetObservable, so its size is the number of
			// observers now registered.
			return mObservers.size();
		}
	}

	@Test
	public void aChangeInTheDataRedrawsTheWheelUntilTheAdapterIsDropped() {
		final String[] texts = { "a", "b", "c" };
		final Observable observable = new Observable();
		// The text adapter set here is replaced by the view adapter below.
		WheelView wheel = wheel("x");
		wheel.setViewAdapter(new WheelViewAdapter() {
			public int getItemsCount() {
				return texts.length;
			}

			public View getItem(int index, View convertView, ViewGroup parent) {
				// Reusing convertView is what lets the test check that the same view object stays
				// in the middle row.
				TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
				// Index -1 comes from getEmptyItem and shows as a blank row.
				view.setText(index < 0 ? "" : texts[index]);
				return view;
			}

			public View getEmptyItem(View convertView, ViewGroup parent) {
				return getItem(-1, convertView, parent);
			}

			public void registerDataSetObserver(DataSetObserver observer) {
				observable.registerObserver(observer);
			}

			public void unregisterDataSetObserver(DataSetObserver observer) {
				observable.unregisterObserver(observer);
			}
		});
		// Child 2 is the middle row, which holds item 0.
		View reused = wheel.getChildAt(2);

		texts[0] = "A";
		// The wheel is notified through the observer it registered with the adapter, and it
		// redraws to show "A" in the same view.
		observable.notifyChanged();
		assertEquals("[][][A][b][c]", shown(wheel));
		assertEquals(reused, wheel.getChildAt(2));

		// Dropping the adapter must unregister the wheel's observer, so the count returns to 0.
		wheel.setViewAdapter(null);
		assertEquals(0, observable.observers());
	}
}
