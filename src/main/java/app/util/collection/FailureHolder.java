/*
 * Carries a Throwable as a plain value, printing as that throwable's toString.
 */
package app.util.collection;

public final class FailureHolder {
    public final Throwable throwable;

    public FailureHolder(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return this.throwable.toString();
    }
}
