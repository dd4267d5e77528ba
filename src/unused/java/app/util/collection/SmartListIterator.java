/*
 * Iterates a SmartList that holds exactly one element, returning that element once. It records the
 * list's modCount when it is created, and a change seen at next or remove is thrown as
 * ConcurrentModificationException. remove clears the whole list, which for a one-element list
 * removes the element just returned.
 */
package app.util.collection;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SmartListIterator implements Iterator {
    /**
     * Set by the first next, after which hasNext returns false.
     */
    public boolean done;
    public final SmartList list;
    public final int expectedModCount;

    public SmartListIterator(SmartList smartList) {
        this.list = smartList;
        this.expectedModCount = SmartList.modCountAtStart(smartList);
    }

    public final void checkModCount() {
        SmartList smartList = this.list;
        int modCount = SmartList.modCountForCheck(smartList);
        int expected = this.expectedModCount;
        if (modCount != expected) {
            throw new ConcurrentModificationException("ModCount: " + SmartList.modCountForMessage(smartList) + "; expected: " + expected);
        }
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        this.done = true;
        checkModCount();
        return this.list.elements;
    }

    @Override
    public final void remove() {
        checkModCount();
        this.list.clear();
    }
}
