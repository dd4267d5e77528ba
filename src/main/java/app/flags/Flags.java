/*
 * Declares one int constant, DEFAULT_FLAG, whose value is zero.
 */
package app.flags;

public interface Flags {
    int DEFAULT_FLAG = 0;
}
