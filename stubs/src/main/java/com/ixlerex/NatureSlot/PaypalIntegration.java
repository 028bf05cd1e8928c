// Billing stand-in for the PayPal purchase screen: no payment service is reachable, so every
// purchase answers unpaid (RESULT_CANCELED, never a "PAYPAL" result).
package com.ixlerex.NatureSlot;

import android.app.Activity;
import android.os.Bundle;

public class PaypalIntegration extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
