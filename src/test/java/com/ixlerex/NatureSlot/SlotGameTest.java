/*
 * Tests the sea and jungle slot games under Robolectric by seeding "Scores", clicking their
 * buttons and moving the looper's clock past the reels' animations, whose longest is 2000 + 500 ×
 * 4 = 4000 ms. The checks cover the bet taken, the payout, the saved file, the symbols each reel
 * shows, the bet button cycle, and the total read again after the bonus menu returns. expectedWin
 * works out the pay rule separately from the reels' stopped positions so that payOut can be
 * compared with it.
 */
package com.ixlerex.NatureSlot;

import static com.ixlerex.NatureSlot.Helpers.imageOf;
import static com.ixlerex.NatureSlot.Helpers.read;
import static com.ixlerex.NatureSlot.Helpers.text;
import static com.ixlerex.NatureSlot.Helpers.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlotGameTest {
	/** What the middle row pays: the run of equal symbols from the first reel. */
	private static int expectedWin(SeaSlotActivity slot, int bet) {
		int run = 1;
		while (run < 5 && slot.reels[run].getCurrentItem() == slot.reels[0].getCurrentItem()) {
			run++;
		}
		return bet * new int[] { 0, 0, 0, 5, 20, 100 }[run];
	}

	@Test
	public void seaSpinTakesTheBetAndPaysByTheRuleOnceTheReelsStop() throws Exception {
		write("Scores", "100");
		SeaSlotActivity slot = Robolectric.buildActivity(SeaSlotActivity.class).setup().get();
		assertEquals("100", text(slot, R.id.total));

		// The bet of 1 is taken and saved at once, before any reel stops, and the buttons stay
		// disabled while the reels turn.
		slot.findViewById(R.id.spin).performClick();
		assertEquals("99", text(slot, R.id.total));
		assertEquals("99", read("Scores"));
		assertFalse(slot.findViewById(R.id.spin).isEnabled());
		assertFalse(slot.findViewById(R.id.betone).isEnabled());

		// Five seconds covers the last reel's 4000 ms scroll, so all five onScrollingFinished
		// calls have arrived and payOut has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(slot.findViewById(R.id.spin).isEnabled());
		int win = expectedWin(slot, 1);
		assertEquals(Integer.toString(win), text(slot, R.id.current));
		assertEquals(Integer.toString(99 + win), text(slot, R.id.total));
		assertEquals(Integer.toString(99 + win), read("Scores"));
		assertShows(slot, SEA);
	}

	private static final int[] SEA = { R.drawable.f01, R.drawable.f02, R.drawable.f03, R.drawable.f04, R.drawable.f05,
			R.drawable.f06, R.drawable.f07, R.drawable.f08, R.drawable.f09 };
	private static final int[] JUNGLE = { R.drawable.j01, R.drawable.j02, R.drawable.j03, R.drawable.j04, R.drawable.j05,
			R.drawable.j06, R.drawable.j07, R.drawable.j08, R.drawable.j09 };

	/** Each reel's middle row shows its current item's symbol of the theme. */
	private static void assertShows(SeaSlotActivity slot, int[] symbols) {
		for (WheelView reel : slot.reels) {
			assertEquals(symbols[reel.getCurrentItem()], imageOf((ImageView) reel.getChildAt(2)));
		}
	}

	@Test
	public void jungleBetMaxSpinsAndTheBonusMenuTotalShowsOnReturn() throws Exception {
		write("Scores", "20");
		JungleSlotActivity slot = Robolectric.buildActivity(JungleSlotActivity.class).setup().get();
		assertShows(slot, JUNGLE);

		// Bet max sets the bet to 5 and spins, so 20 becomes 15 and the bet button shows image 5.
		slot.findViewById(R.id.betmax).performClick();
		assertEquals("15", text(slot, R.id.total));
		assertEquals(R.drawable.jbetone_button5, imageOf((ImageView) slot.findViewById(R.id.betone)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(Integer.toString(15 + expectedWin(slot, 5)), text(slot, R.id.total));
		assertShows(slot, JUNGLE);

		slot.findViewById(R.id.minigame).performClick();
		Intent menu = shadowOf(slot).getNextStartedActivityForResult().intent;
		assertEquals(MiniGame.class.getName(), menu.getComponent().getClassName());
		// The file is changed before the result is delivered, so the shown total proves that
		// onActivityResult read "Scores" again.
		write("Scores", "5015");
		shadowOf(slot).receiveResult(menu, Activity.RESULT_OK, new Intent().putExtra("returnKey1", "YES"));
		assertEquals("5015", text(slot, R.id.total));
	}

	@Test
	public void betOneCyclesFromOneToFiveAndTheImageShowsTheBet() {
		SeaSlotActivity slot = Robolectric.buildActivity(SeaSlotActivity.class).setup().get();
		ImageButton betOne = (ImageButton) slot.findViewById(R.id.betone);
		// bet % 5 + 1 steps from 1 to 2, 3, 4, 5 and back to 1, so five clicks show these images
		// and leave the bet at 1.
		int[] images = { R.drawable.betone_button2, R.drawable.betone_button3, R.drawable.betone_button4,
				R.drawable.betone_button5, R.drawable.betone_button1 };
		for (int i = 0; i < images.length; i++) {
			betOne.performClick();
			assertEquals(images[i], imageOf(betOne));
		}
		assertEquals(1, slot.bet);
	}

	@Test
	public void payRuleAndTooFewCredits() throws Exception {
		write("Scores", "2");
		SeaSlotActivity slot = Robolectric.buildActivity(SeaSlotActivity.class).setup().get();
		// A bet of 3 with 2 credits makes spin return early, so the total stays 2 and spin stays
		// enabled.
		slot.setBet(3);
		slot.findViewById(R.id.spin).performClick();
		assertEquals("2", text(slot, R.id.total));
		assertTrue(slot.findViewById(R.id.spin).isEnabled());

		// The runs from the first reel are 2, 3, 4 and 5, which at bet 3 pay 0, 15, 60 and 300.
		int[][] rows = { { 4, 4, 1, 4, 4 }, { 4, 4, 4, 1, 4 }, { 4, 4, 4, 4, 1 }, { 4, 4, 4, 4, 4 } };
		int[] wins = { 0, 15, 60, 300 };
		for (int r = 0; r < rows.length; r++) {
			for (int i = 0; i < 5; i++) {
				slot.reels[i].setCurrentItem(rows[r][i]);
			}
			slot.payOut();
			assertEquals(Integer.toString(wins[r]), text(slot, R.id.current));
		}
		// Each payOut adds to the total and saves it, so the file ends at 2 + 15 + 60 + 300 = 377.
		assertEquals(Integer.toString(2 + 15 + 60 + 300), read("Scores"));
	}
}
