// Stand-in for the OpenFeint service, which has been shut down: the leaderboard list request.
package com.openfeint.api.resource;

import java.util.List;

public class Leaderboard {
    /** Answer to a list request. */
    public abstract static class ListCB {
        public abstract void onSuccess(List<Leaderboard> leaderboards);
    }

    /** The service is gone, so the request reaches no server and no list ever arrives. */
    public static void list(ListCB cb) {
    }
}
