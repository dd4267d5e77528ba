/*
 * Pairs a long key with a Payload value, both fixed at construction.
 */
package app.model2;

public final class Entry {
    public final long key;
    public final Payload value;

    public Entry(long key, Payload value) {
        this.key = key;
        this.value = value;
    }
}
