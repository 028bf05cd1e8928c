package com.ixlerex.NatureSlot;

/**
 * The slot game of SeaSlotActivity with the jungle layout and symbols.
 */
public class JungleSlotActivity extends SeaSlotActivity {
	/**
	 * Set here because a constructor runs before onCreate, which reads layout, symbols and
	 * betImages.
	 */
	public JungleSlotActivity() {
		layout = R.layout.jungle_slot;
		symbols = new int[] { R.drawable.j01, R.drawable.j02, R.drawable.j03, R.drawable.j04, R.drawable.j05,
				R.drawable.j06, R.drawable.j07, R.drawable.j08, R.drawable.j09 };
		betImages = new int[] { R.drawable.jbetone_button1, R.drawable.jbetone_button2, R.drawable.jbetone_button3,
				R.drawable.jbetone_button4, R.drawable.jbetone_button5 };
	}
}
