// Stand-in for the OpenFeint service, which has been shut down: only what NatureSlotApplication calls.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
    /** There is no service left to sign in to, so nothing is set up. */
    public static void initialize(Context ctx, OpenFeintSettings settings, OpenFeintDelegate delegate) {
    }
}
