// Stand-in for the OpenFeint service, which has been shut down: the callbacks it would have made.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
