/*
 * Tests the bonus games through their views, seeding and reading the "Scores" file with Helpers so
 * that each game's credit change can be checked. Timed steps such as the wheel spin, the hunt's
 * close and the grab round run by moving the main looper's clock forward with idle, without
 * waiting in real time. Some tests set or read package-visible fields directly, and one calls a
 * private method and sets fields by reflection, so they depend on those member names. Where a game
 * closes itself, assertClosedWithYes checks the result that it hands back to the caller.
 */
package com.ixlerex.NatureSlot;

import static com.ixlerex.NatureSlot.Helpers.read;
import static com.ixlerex.NatureSlot.Helpers.text;
import static com.ixlerex.NatureSlot.Helpers.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

@RunWith(RobolectricTestRunner.class)
public class BonusGamesTest {
	/**
	 * Gives the drawable resource that the ImageView with this id was created from; the cast fails
	 * if the view is not an ImageView.
	 */
	private static int imageOf(Activity activity, int id) {
		return Helpers.imageOf((ImageView) activity.findViewById(id));
	}

	/**
	 * Moves the looper's fake clock forward by millis and runs everything due by then; idle(0)
	 * runs only what is already due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Closing reports RESULT_OK with returnKey1 "YES" to the caller. */
	private static void assertClosedWithYes(Activity activity) {
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("YES", shadowOf(activity).getResultIntent().getStringExtra("returnKey1"));
	}

	@Test
	public void bonusMenuOpensTheFourGamesAndReturnsYes() {
		MiniGame menu = Robolectric.buildActivity(MiniGame.class).setup().get();
		int[] buttons = { R.id.treasure, R.id.stop, R.id.fortune, R.id.taptograb };
		Class<?>[] games = { TreasureHuntActivity.class, StopCounterActivity.class, FortuneWheelActivity.class, TapToGrab.class };
		// Buttons and game classes are paired by index, and getNextStartedActivity consumes the
		// start it returns, so each click is matched with the start that click caused.
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(games[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		// The test finishes the menu itself, so this checks only the result that the menu reports.
		menu.finish();
		assertClosedWithYes(menu);
	}

	@Test
	public void fortuneWheelSpinShowsAPrizeAddsItAndCloses() throws Exception {
		write("Scores", "700");
		FortuneWheelActivity wheel = Robolectric.buildActivity(FortuneWheelActivity.class).setup().get();
		wheel.findViewById(R.id.startwheel).performClick();
		// While the wheel turns, the start button is expected to be disabled, so a spin cannot be
		// started twice.
		assertFalse(wheel.findViewById(R.id.startwheel).isEnabled());
		// 5000 ms lets the spin end and show its prize, but the game has not yet saved or closed.
		idle(5000);
		int prize = Integer.parseInt(text(wheel, R.id.current));
		// The prizes are in ascending order, so binarySearch gives the prize's index: a prize of
		// 1500 gives 3 and the face fifteenhundred.
		int[] prizes = { 0, 500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 10000 };
		int[] faces = { R.drawable.zero, R.drawable.fivehundred, R.drawable.thousand, R.drawable.fifteenhundred,
				R.drawable.twothousand, R.drawable.twentyfivehundred, R.drawable.threethousand,
				R.drawable.thirtyfivehundred, R.drawable.fourthousand, R.drawable.tenthousand };
		assertEquals(faces[Arrays.binarySearch(prizes, prize)], imageOf(wheel, R.id.wheel));
		assertEquals(Integer.toString(700 + prize), text(wheel, R.id.total));
		// Right after the spin the file still holds 700; only 2000 ms later does it hold the new
		// total, and the game has closed.
		assertEquals("700", read("Scores"));
		idle(2000);
		assertEquals(Integer.toString(700 + prize), read("Scores"));
		assertClosedWithYes(wheel);
	}

	/**
	 * The ten prize spots in order; index i pairs with prizes[i] in the treasure hunt test.
	 */
	private static final int[] SPOTS = { R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5, R.id.s6, R.id.s7, R.id.s8,
			R.id.s9, R.id.s10 };

	/** The prize spots that play a win animation. */
	private static List<Integer> animatedSpots(Activity hunt) {
		List<Integer> spots = new ArrayList<Integer>();
		for (int i = 0; i < SPOTS.length; i++) {
			Drawable background = hunt.findViewById(SPOTS[i]).getBackground();
			if (background instanceof AnimationDrawable && ((AnimationDrawable) background).isRunning()) {
				spots.add(i);
			}
		}
		return spots;
	}

	@Test
	public void treasureHuntTapPlaysThePrizeAddsItOnceAndCloses() throws Exception {
		write("Scores", "500");
		TreasureHuntActivity hunt = Robolectric.buildActivity(TreasureHuntActivity.class).setup().get();
		int[] prizes = { 1000, 400, 350, 300, 250, 200, 150, 100, 50, 0 };
		// One tap is expected to animate exactly one spot, and that spot's index picks the prize:
		// index 2 gives 350, so the file holds 850.
		hunt.findViewById(R.id.st4).performClick();
		List<Integer> won = animatedSpots(hunt);
		assertEquals(1, won.size());
		String total = Integer.toString(500 + prizes[won.get(0)]);
		assertEquals(total, read("Scores"));

		// A second tap on another place must change neither the animation nor the file, so a hunt
		// pays only once.
		hunt.findViewById(R.id.st9).performClick();
		assertEquals(won, animatedSpots(hunt));
		assertEquals(total, read("Scores"));
		// After 2000 ms the winning spot's background is cleared but the game stays open; after
		// 1000 ms more it closes.
		idle(2000);
		assertNull(hunt.findViewById(SPOTS[won.get(0)]).getBackground());
		assertFalse(hunt.isFinishing());
		idle(1000);
		assertClosedWithYes(hunt);
	}

	/** The counter's four digits as shown. */
	private static int shownCount(Activity counter) {
		// The four digit texts are joined and parsed: "0", "1", "2", "3" give 123.
		return Integer.parseInt(text(counter, R.id.thousands) + text(counter, R.id.hundreds)
				+ text(counter, R.id.tens) + text(counter, R.id.ones));
	}

	@Test
	public void stopCounterPlaysThreeRoundsAndItsSoundButtonSwitches() throws Exception {
		// Gives every media source a 1000 ms duration with no preparation delay, so that the
		// counter's MediaPlayer can be prepared in the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		write("Scores", "40");
		StopCounterActivity counter = Robolectric.buildActivity(StopCounterActivity.class).setup().get();
		assertEquals("40", text(counter, R.id.total));

		for (int round = 1; round <= 3; round++) {
			// The total at the start of each round, so that the round's payout is the total
			// afterwards minus this.
			int before = Integer.parseInt(text(counter, R.id.total));
			counter.findViewById(R.id.start).performClick();
			assertEquals(R.drawable.ststopcounter_button, imageOf(counter, R.id.start));
			if (round == 1) {
				// The sound is switched off and on during the round; its player must not be used again.
				shadowOf(counter.mediaPlayer).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
				counter.findViewById(R.id.sound).performClick();
				assertEquals(R.drawable.mskoff, imageOf(counter, R.id.sound));
				counter.findViewById(R.id.sound).performClick();
				assertEquals(R.drawable.mskon, imageOf(counter, R.id.sound));
			}
			// Real time passes first, then idle(0) runs the ticks posted to the main looper
			// meanwhile; by then the count must have passed 0.
			Thread.sleep(50);
			idle(0);
			int shown = shownCount(counter);
			assertTrue(shown > 0);
			Thread.sleep(20);
			counter.findViewById(R.id.start).performClick();
			assertFalse(counter.findViewById(R.id.start).isEnabled());
			// Ticks queued before the stop leave the digits that were paid for.
			idle(0);
			assertEquals(shown, shownCount(counter));
			int total = Integer.parseInt(text(counter, R.id.total));
			// The current field shows exactly what this round added to the total.
			assertEquals(total - before, Integer.parseInt(text(counter, R.id.current)));
			// 2000 ms later the first two rounds reset the digits to 0 and enable start again, and
			// the third round closes the game.
			idle(2000);
			if (round < 3) {
				assertEquals(0, shownCount(counter));
				assertTrue(counter.findViewById(R.id.start).isEnabled());
			}
		}
		assertClosedWithYes(counter);
	}

	@Test
	public void stopCounterLeftWhileRunningStopsCounting() throws Exception {
		StopCounterActivity counter = Robolectric.buildActivity(StopCounterActivity.class).setup().get();
		counter.findViewById(R.id.start).performClick();
		counter.finish(); // what back does
		// Two readings taken 50 ms apart after finish must match, which shows that no tick changes
		// the digits once the game is left.
		Thread.sleep(20);
		idle(0);
		int shown = shownCount(counter);
		Thread.sleep(50);
		idle(0);
		assertEquals(shown, shownCount(counter));
	}

	@Test
	public void stopCounterPaysByTheDigitsItShows() throws Exception {
		StopCounterActivity counter = Robolectric.buildActivity(StopCounterActivity.class).setup().get();
		// Counting is switched on and the digits are set to 999 by their fields, so one run of
		// IncrementTask must carry to 1000.
		counter.isStart = true;
		counter.counter = 9;
		counter.tensCounter = 9;
		counter.hundredsCounter = 9;
		counter.new IncrementTask(counter.onesText).run();
		idle(0);
		assertEquals(1000, shownCount(counter));

		// Paired by index: exactly 1000 pays 25000, stops within 10 of it (990 to 1010) pay 5000,
		// stops within 20 (980 to 1020) pay 1000, and 979, 1021 and 0 pay nothing.
		int[] stops = { 1000, 990, 999, 1001, 1010, 980, 981, 989, 1011, 1020, 979, 1021, 0 };
		int[] pays = { 25000, 5000, 5000, 5000, 5000, 1000, 1000, 1000, 1000, 1000, 0, 0, 0 };
		for (int i = 0; i < stops.length; i++) {
			counter.thousandsCounter = stops[i] / 1000;
			counter.hundredsCounter = stops[i] / 100 % 10;
			counter.tensCounter = stops[i] / 10 % 10;
			counter.counter = stops[i] % 10;
			// currentCredits is cleared so that each stop's payout is read on its own, while
			// totalCredits keeps adding up to 25000 + 20000 + 5000 = 50000.
			counter.currentCredits = 0;
			counter.calculateCredits();
			assertEquals("stop at " + stops[i], pays[i], counter.currentCredits);
		}
		assertEquals(25000 + 4 * 5000 + 5 * 1000, counter.totalCredits);
		assertEquals(Integer.toString(counter.totalCredits), read("Scores"));
	}

	/**
	 * The fifteen grid cells of the grab game.
	 */
	private static final int[] CELLS = { R.id.iView1, R.id.iView2, R.id.iView3, R.id.iView4, R.id.iView5, R.id.iView6,
			R.id.iView7, R.id.iView8, R.id.iView9, R.id.iView10, R.id.iView11, R.id.iView12, R.id.iView13,
			R.id.iView14, R.id.iView15 };

	/** Starts the game with the close button and gives a cell that shows the target and one that does not. */
	private static int[] startAndFindCells(TapToGrab game) {
		// isView shows the target image before the round, and the close button starts the round;
		// slot 0 ends with the last cell showing the target and slot 1 with the last cell that
		// does not.
		int target = imageOf(game, R.id.isView);
		game.findViewById(R.id.close).performClick();
		int[] targetAndOther = new int[2];
		for (int cell : CELLS) {
			targetAndOther[imageOf(game, cell) == target ? 0 : 1] = cell;
		}
		return targetAndOther;
	}

	@Test
	public void tapToGrabAddsTheGameResultToTheScores() throws Exception {
		write("Scores", "1000");
		TapToGrab game = Robolectric.buildActivity(TapToGrab.class).setup().get();
		int[] cells = startAndFindCells(game);
		// One hit shows 50, and after the round the timer reads "done!" and the file holds 1000 +
		// 50.
		game.findViewById(cells[0]).performClick();
		assertEquals("50", text(game, R.id.CurrentWinner));
		idle(31000);
		assertEquals("done!", text(game, R.id.countdowntimer));
		assertEquals("1050", read("Scores"));
	}

	@Test
	public void tapToGrabScoreNeverGoesBelowZeroAndTapsCountOnlyWhilePlaying() throws Exception {
		TapToGrab game = Robolectric.buildActivity(TapToGrab.class).setup().get();
		// A tap before the round starts counts neither as a hit nor as a miss.
		game.findViewById(R.id.iView1).performClick();
		assertEquals(0, game.tapCount + game.wrongTapped);

		int[] cells = startAndFindCells(game);
		// A wrong tap at a score of 0 leaves the score at 0.
		game.findViewById(cells[1]).performClick();
		assertEquals("0", text(game, R.id.CurrentWinner));
		// A target counts once, however often it is tapped.
		game.findViewById(cells[0]).performClick();
		game.findViewById(cells[0]).performClick();
		assertEquals("0", text(game, R.id.CurrentWinner));

		// After the round ends, a tap changes no count. The file holds 0 because no score was
		// seeded, and tapcount is 1 although the target was tapped twice during the round.
		idle(31000);
		game.findViewById(cells[0]).performClick();
		assertEquals("0", text(game, R.id.CurrentWinner));
		assertEquals("1", text(game, R.id.tapcount));
		assertEquals("1", text(game, R.id.wrongcount));
		assertEquals("0", read("Scores"));
	}

	@Test
	public void tapToGrabLeftMidGameKeepsTheScoresOfLaterGames() throws Exception {
		write("Scores", "1000");
		TapToGrab game = Robolectric.buildActivity(TapToGrab.class).setup().get();
		// The game is left mid-round and the file is then rewritten; when the round's time has
		// passed, the file must still hold 3000.
		game.findViewById(startAndFindCells(game)[0]).performClick();
		game.finish(); // what back does
		write("Scores", "3000");
		idle(31000);
		assertEquals("3000", read("Scores"));
	}

	@Test
	public void tapToGrabPlacesEveryTargetOfARound() throws Exception {
		TapToGrab game = Robolectric.buildActivity(TapToGrab.class).setup().get();
		// iconProb is private, so it is called by reflection, and the fields highlighted1 to 15
		// and icon1 to 15 are set by name.
		Method iconProb = TapToGrab.class.getDeclaredMethod("iconProb");
		iconProb.setAccessible(true);
		// The placement is random, so it is checked over 40 rounds.
		for (int round = 0; round < 40; round++) {
			// Two targets, and only cells 1 and 2 lit: both must get the target.
			for (int cell = 1; cell <= 15; cell++) {
				TapToGrab.class.getDeclaredField("highlighted" + cell).setBoolean(game, cell <= 2);
				TapToGrab.class.getDeclaredField("icon" + cell).setInt(game, 15);
			}
			game.randomCount = 2;
			game.flashIcon = 0;
			// Every icon starts at 15, so icon1 other than 15 shows that it was assigned, and
			// icon1 equal to icon2 shows that both lit cells got the same target.
			iconProb.invoke(game);
			assertEquals(game.icon1, game.icon2);
			assertNotEquals(15, game.icon1);
		}
	}

	@Test
	public void aMissingOrUnparsableScoresFileCountsAsNoCredits() throws Exception {
		// Each activity listed must show a total of 0 both with no file (the first) and after the
		// file holds "lots" (the rest).
		assertEquals("0", text(Robolectric.buildActivity(StopCounterActivity.class).setup().get(), R.id.total));
		write("Scores", "lots");
		assertEquals("0", text(Robolectric.buildActivity(FortuneWheelActivity.class).setup().get(), R.id.total));
		assertEquals("0", text(Robolectric.buildActivity(StopCounterActivity.class).setup().get(), R.id.total));
		assertEquals("0", text(Robolectric.buildActivity(SeaSlotActivity.class).setup().get(), R.id.total));
		assertEquals(0, Robolectric.buildActivity(TreasureHuntActivity.class).setup().get().totalCreditsEarned);
		assertEquals(0, Robolectric.buildActivity(TapToGrab.class).setup().get().totalCredits);
	}
}
