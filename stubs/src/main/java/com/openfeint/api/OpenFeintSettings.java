// Stand-in for the OpenFeint service, which has been shut down: the game's identity for the service.
package com.openfeint.api;

public class OpenFeintSettings {
    public OpenFeintSettings(String name, String key, String secret, String id) {
    }
}
