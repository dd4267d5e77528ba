/*
 * Adapts an Object array to java.util.Iterator by forwarding hasNext and next to a delegate built
 * from the array in the constructor; remove always throws UnsupportedOperationException.
 */
package app.util.collection;

import java.util.Iterator;

import o0O00OOO.OooO_2;

public final class ArrayIteratorWrapper implements Iterator, o0O00Oo.OooO00o_2 {

    public final app.util4.OooO00o_2 delegate;

    public ArrayIteratorWrapper(Object[] array) {
        this.delegate = OooO_2.OooO0oo(array);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
