/*
 * Process-wide setup that runs once when the application starts. It initializes OpenFeint with the
 * game's name, key, secret and id and a delegate that overrides nothing. It then asks for the
 * leaderboard list without waiting for it. The static leaderboards field stays null until that
 * request succeeds, and achievements is not filled here.
 */
package com.ixlerex.NatureSlot;

import android.app.Application;
import android.content.pm.ActivityInfo;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NatureSlotApplication extends Application {
    static final String gameName = "NatureSlot";
    static final String gameKey = "YOUR_GAME_KEY";
    static final String gameSecret = "YOUR_GAME_SECRET";
    static final String gameID = "YOUR_GAME_ID";
    public static List<Achievement> achievements = null;
    public static List<Leaderboard> leaderboards = null;
	int splashAvailable;

    public void onCreate()
    {
        super.onCreate();
        Map<String, Object> options = new HashMap<String, Object>();

        // The landscape orientation is stored only in this local map.
        options.put("RequestedOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey, gameSecret, gameID);
        OpenFeint.initialize(this
                             ,settings
                             ,new OpenFeintDelegate() {});

        //load some info so we have it when we need it
        Leaderboard.list(new Leaderboard.ListCB() {
                public void onSuccess(List<Leaderboard> _leaderboards) {
                    // The callback replaces the static list, so readers should expect null until
                    // the first successful load.
                    leaderboards = _leaderboards;
                }
        });
    }
}
