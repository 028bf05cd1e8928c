// Stand-in for the OpenFeint service, which has been shut down: an achievement of the game.
package com.openfeint.api.resource;

public class Achievement {
}
