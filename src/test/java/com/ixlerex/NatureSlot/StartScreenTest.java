/*
 * Tests the start screen with Robolectric: each test launches a fresh NatureSlotActivity, and the
 * purchase flag is checked both on the activity and in storage through Helpers. The tests cover
 * reading the stored flag, the buttons that open the two slot screens, and which purchase results
 * set the flag.
 */
package com.ixlerex.NatureSlot;

import static com.ixlerex.NatureSlot.Helpers.read;
import static com.ixlerex.NatureSlot.Helpers.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
	/**
	 * setup() runs create, start and resume, so each call builds a new activity that reads the
	 * stored flag again.
	 */
	private NatureSlotActivity launch() {
		return Robolectric.buildActivity(NatureSlotActivity.class).setup().get();
	}

	@Test
	public void firstLaunchCreatesPurchasedAndLaterLaunchesReadIt() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof NatureSlotApplication);
		assertNull(NatureSlotApplication.leaderboards);

		// Nothing is stored on the first launch, so the flag reads 0 and "0" is written for later
		// launches.
		assertEquals(0, launch().isPurchased);
		assertEquals("0", read("Purchased"));

		write("Purchased", "1");
		assertEquals(1, launch().isPurchased);
		// Only "1" counts as bought; any other text, such as "yes", reads as 0.
		write("Purchased", "yes");
		assertEquals(0, launch().isPurchased);
	}

	@Test
	public void seaAndJungleButtonsOpenTheSlots() {
		NatureSlotActivity activity = launch();
		activity.findViewById(R.id.changeView1).performClick();
		assertEquals(SeaSlotActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.changeView2).performClick();
		assertEquals(JungleSlotActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void onlyAPaypalResultMarksThePurchase() {
		NatureSlotActivity activity = launch();
		ActivityController<PaypalIntegration> paypal = Robolectric.buildActivity(PaypalIntegration.class).setup();
		// PaypalIntegration sets RESULT_CANCELED in onCreate, and the intent passed here has no
		// extras, so the flag must stay 0.
		activity.onActivityResult(0, shadowOf(paypal.get()).getResultCode(), new Intent());
		// RESULT_OK alone is not enough: returnKey1 must be "PAYPAL", so "YES" leaves the flag at
		// 0.
		activity.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("returnKey1", "YES"));
		assertEquals(0, activity.isPurchased);

		activity.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("returnKey1", "PAYPAL"));
		assertEquals(1, activity.isPurchased);
	}
}
