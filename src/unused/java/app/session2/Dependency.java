/*
 * Value object whose equality, hash and text form all come from the same two fields, mutex and
 * subscriber.
 */
package app.session2;

import o0O.OooO00o_2;
import o0O.OooO0Oo_2;

import app.subscriber.Subscriber;

import o0O00OOO.OooO_2;

/**
 * Pairs a mutex with an optional subscriber.
 */
public final class Dependency {
    public final OooO00o_2 mutex;
    public Subscriber subscriber;

    /**
     * subscriber starts null and, being non-final, can be assigned later.
     */
    public Dependency(OooO0Oo_2 mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Dependency)) return false;
        Dependency that = (Dependency) other;
        if (!OooO_2.OooO00o(this.mutex, that.mutex)) return false;
        if (!OooO_2.OooO00o(this.subscriber, that.subscriber)) return false;
        return true;
    }

    public final int hashCode() {
        // mutex is dereferenced directly, so a null mutex throws here, while a null subscriber
        // adds 0; e.g. mutex hash 5 with no subscriber gives 155. Since subscriber is mutable,
        // changing it while this object is a HashMap or HashSet key makes the entry unfindable.
        int result = this.mutex.hashCode();
        result = result * 31 + (this.subscriber != null ? this.subscriber.hashCode() : 0);
        return result;
    }

    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
