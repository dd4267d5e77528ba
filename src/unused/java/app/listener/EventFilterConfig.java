/*
 * Mutable holder of an allowed-event set and a MultiTaskHandler listener, both initially null.
 */
package app.listener;

import java.util.HashSet;

import app.reporting.MultiTaskHandler;

public final class EventFilterConfig {

    public HashSet allowedEvents;

    public MultiTaskHandler listener;
}
