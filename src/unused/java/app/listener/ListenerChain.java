/*
 * Holds one mutable MultiTaskHandler reference that EventNotifier reads as its forwarding target.
 */
package app.listener;

import app.reporting.MultiTaskHandler;

public final class ListenerChain {

    public MultiTaskHandler next;
}
