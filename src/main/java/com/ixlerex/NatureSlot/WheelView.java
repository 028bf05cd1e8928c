package com.ixlerex.NatureSlot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel widget: a column of the adapter's item views with the current item in the middle and its
 * neighbours above and below. It scrolls through the items with an animation.
 */
public class WheelView extends ViewGroup {
	private WheelViewAdapter viewAdapter;
	private int currentItem;
	private boolean isCyclic;
	/**
	 * The current item sits in row visibleItems / 2, which is row 1 of 3.
	 */
	private int visibleItems = 3;
	/** Part of an item that the column is moved up by while scrolling; 0 at rest. */
	private float scrollOffset;

	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

	/**
	 * Any data change in the adapter rebuilds the children.
	 */
	private DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			updateItems();
		}

		@Override
		public void onInvalidated() {
			updateItems();
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		// Detached from the old adapter so that its changes no longer rebuild this wheel.
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		updateItems();
	}

	/**
	 * Shows each item's text. A WheelAdapter cannot tell of changes, so no observer is kept.
	 */
	public void setAdapter(final WheelAdapter adapter) {
		setViewAdapter(new WheelViewAdapter() {
			public int getItemsCount() {
				return adapter.getItemsCount();
			}

			public View getItem(int index, View convertView, ViewGroup parent) {
				return textItem(convertView, adapter.getItem(index));
			}

			public View getEmptyItem(View convertView, ViewGroup parent) {
				return textItem(convertView, "");
			}

			public void registerDataSetObserver(DataSetObserver observer) {
			}

			public void unregisterDataSetObserver(DataSetObserver observer) {
			}
		});
	}

	private TextView textItem(View convertView, String text) {
		// A TextView handed back for reuse is refilled instead of creating a new one.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
		view.setGravity(Gravity.CENTER);
		view.setText(text);
		return view;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Makes the item at this position current; it wraps on a cyclic wheel, and a position beyond
	 * the ends of another wheel is ignored.
	 */
	public void setCurrentItem(int position) {
		int index = itemIndex(position);
		// An unchanged index is neither reported nor rebuilt, so listeners only see real changes.
		if (index < 0 || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
		updateItems();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		updateItems();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		updateItems();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	/**
	 * Scrolls by itemsToScroll items (negative goes back) over time milliseconds, slowing down
	 * towards the end, and stops on an item.
	 */
	public void scroll(final int itemsToScroll, int time) {
		final int startItem = currentItem;
		// The value runs from 0 to itemsToScroll. Each whole number passed is one item moved.
		ValueAnimator animator = ValueAnimator.ofFloat(0, itemsToScroll);
		animator.setDuration(time);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				float position = (Float) animation.getAnimatedValue();
				// floor, unlike a cast, rounds negatives down. For example, -0.3 gives passed -1
				// and offset 0.7.
				int passed = (int) Math.floor(position);
				scrollOffset = position - passed;
				// A position past the ends wraps on a cyclic wheel. On a non-cyclic wheel it is
				// ignored, so the wheel stays at its end.
				setCurrentItem(startItem + passed);
				// Needed even when the item is unchanged, so that the children move by the new
				// offset.
				requestLayout();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				scrollOffset = 0;
				// The end item is set here whichever updates ran, and the offset goes back to 0 at
				// rest.
				setCurrentItem(startItem + itemsToScroll);
				requestLayout();
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(WheelView.this);
				}
			}
		});
		// Listeners hear of the start before the first frame.
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
		animator.start();
	}

	/** A tap reports the item under it. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getHeight() > 0) {
			// The row comes from the tap's height. With 3 rows on a 300 px wheel, y = 250 is row
			// 2, one item below the current one.
			int row = (int) (event.getY() * visibleItems / getHeight());
			int index = itemIndex(currentItem + row - visibleItems / 2);
			if (index >= 0) {
				for (OnWheelClickedListener listener : clickingListeners) {
					listener.onItemClicked(this, index);
				}
			}
		}
		// Every event is consumed so that the ACTION_UP of a tap is delivered here.
		return true;
	}

	/** The adapter index at a wheel position, or -1 beyond the ends of a wheel that is not cyclic. */
	private int itemIndex(int position) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (isCyclic && count > 0) {
			// Java's % keeps the sign, so count is added before the second %. For example, -1 with
			// 9 items gives 8.
			position = (position % count + count) % count;
		}
		// With no adapter the count is 0, so every position gives -1.
		return position >= 0 && position < count ? position : -1;
	}

	/**
	 * Refills the column: the visible items around the current one, and one more above and below
	 * that scrolling brings in. The old item views are handed back to the adapter for reuse.
	 */
	private void updateItems() {
		View[] old = new View[getChildCount()];
		for (int i = 0; i < old.length; i++) {
			old[i] = getChildAt(i);
		}
		removeAllViewsInLayout();
		if (viewAdapter != null) {
			// Starts one item above the visible ones. With 3 visible and current item 5, the
			// children show items 3 to 7, and child 2 is the middle row.
			int first = currentItem - visibleItems / 2 - 1;
			for (int i = 0; i < visibleItems + 2; i++) {
				// Old views are handed back by child position, one per slot.
				View convertView = i < old.length ? old[i] : null;
				int index = itemIndex(first + i);
				View item = index >= 0 ? viewAdapter.getItem(index, convertView, this)
						: viewAdapter.getEmptyItem(convertView, this);
				// The InLayout calls avoid a layout request per child; a single request follows
				// below.
				addViewInLayout(item, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With 3 visible, each item is a third of the height. The two extra children get the same
		// size.
		int itemHeight = getMeasuredHeight() / visibleItems;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int itemHeight = (b - t) / visibleItems;
		// The column starts one item above the top, so the extra child is hidden at rest. An
		// offset of 0.5 moves every child up half an item.
		int top = -itemHeight - (int) (scrollOffset * itemHeight);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(0, top, r - l, top + itemHeight);
			top += itemHeight;
		}
	}
}
