/*
 * Single-method interface mapping one stack trace array to another, so a lambda fits.
 */
package app.trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTraceElements);
}
