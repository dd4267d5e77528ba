/*
 * Implements a List that needs no array while it holds zero or one element. The elements field
 * holds null when the list is empty, the element itself when count is 1, and an Object[] once
 * there are two or more. That array may be longer than count, so each method checks count before
 * it casts. Every add, remove and clear also raises the inherited modCount, which
 * SmartListIterator checks in the one-element case. reportNull builds and throws the errors for a
 * null argument or a null result.
 */
package app.util.collection;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.RandomAccess;

import app.util3.TextHelper;

public final class SmartList extends AbstractList implements RandomAccess {
    /**
     * Number of live elements; this field, not the array length, decides how elements is read.
     */
    public int count;
    /**
     * Read as the element itself only when count is 1; with two or more, the slots past count are
     * spare capacity.
     */
    public Object elements;

    public static void reportNull(int i) {
        boolean isReturnValue = i == 2 || i == 3 || i == 5 || i == 6 || i == 7;
        String message = isReturnValue
                ? "@NotNull method %s.%s must not return null"
                : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] args = new Object[isReturnValue ? 2 : 3];
        switch (i) {
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                args[0] = "kotlin/reflect/jvm/internal/impl/utils/SmartList";
                break;
            case 4:
                args[0] = "a";
                break;
            default:
                args[0] = "elements";
                break;
        }
        if (i == 2 || i == 3) {
            args[1] = "iterator";
        } else if (i == 5 || i == 6 || i == 7) {
            args[1] = "toArray";
        } else {
            args[1] = "kotlin/reflect/jvm/internal/impl/utils/SmartList";
        }
        switch (i) {
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                break;
            case 4:
                args[2] = "toArray";
                break;
            default:
                args[2] = "<init>";
                break;
        }
        String format = String.format(message, args);
        if (isReturnValue) {
            throw new IllegalStateException(format);
        }
        throw new IllegalArgumentException(format);
    }

    // Accessors for the protected modCount, used by SmartListIterator.
    public static int modCountAtStart(SmartList smartList) {
        return smartList.modCount;
    }

    public static int modCountForCheck(SmartList smartList) {
        return smartList.modCount;
    }

    public static int modCountForMessage(SmartList smartList) {
        return smartList.modCount;
    }

    @Override
    public final void add(int i, Object element) {
        // i may equal count, which appends, though get rejects that index.
        if (i < 0 || i > this.count) {
            throw new IndexOutOfBoundsException(TextHelper.newBuilderIntStrings(i, "Index: ", ", Size: ").append(this.count).toString());
        }
        int size = this.count;
        // Empty stores the element bare. One element with i 0 builds a new array with the new
        // element first. One element with i 1 and larger lists go to the general branch, which
        // copies into a fresh array one slot longer, e.g. [a,b,c] add(1,x) gives [a,x,b,c].
        if (size == 0) {
            this.elements = element;
        } else if (size != 1 || i != 0) {
            Object[] newArray = new Object[size + 1];
            if (size == 1) {
                newArray[0] = this.elements;
            } else {
                Object[] oldArray = (Object[]) this.elements;
                System.arraycopy(oldArray, 0, newArray, 0, i);
                System.arraycopy(oldArray, i, newArray, i + 1, this.count - i);
            }
            newArray[i] = element;
            this.elements = newArray;
        } else {
            this.elements = new Object[]{element, this.elements};
        }
        this.count++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object element) {
        int size = this.count;
        if (size == 0) {
            this.elements = element;
        } else {
            if (size == 1) {
                this.elements = new Object[]{this.elements, element};
            } else {
                Object[] array = (Object[]) this.elements;
                int length = array.length;
                // A full array grows to the length TextHelper.scaleDivide computes from its
                // current length, raised to count + 1 if that is smaller, so the new element
                // always has a slot.
                if (size >= length) {
                    int newLength = TextHelper.scaleDivide(length, 3, 2, 1);
                    int minLength = this.count + 1;
                    if (newLength < minLength) {
                        newLength = minLength;
                    }
                    array = Arrays.copyOf(array, newLength);
                    this.elements = array;
                }
                // The write goes to index count, because the slots past it are spare capacity, not
                // the end of the array.
                array[this.count] = element;
            }
        }
        this.count++;
        this.modCount++;
        return true;
    }

    @Override
    public final void clear() {
        // Dropping the array as well means the next add starts again from the bare-element form.
        this.elements = null;
        this.count = 0;
        this.modCount++;
    }

    @Override
    public final Object get(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(TextHelper.newBuilderIntStrings(i, "Index: ", ", Size: ").append(this.count).toString());
        } else if (this.count == 1) {
            return this.elements;
        } else {
            return ((Object[]) this.elements)[i];
        }
    }

    @Override
    public final Iterator iterator() {
        int size = this.count;
        // Empty and one-element lists get their own iterators; from two elements on,
        // AbstractList's index-based iterator is used.
        if (size == 0) {
            return NoElementsIterator.INSTANCE;
        }
        if (size == 1) {
            return new SmartListIterator(this);
        }
        Iterator iterator = super.iterator();
        if (iterator == null) {
            reportNull(3);
            throw null;
        }
        return iterator;
    }

    @Override
    public final Object remove(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(TextHelper.newBuilderIntStrings(i, "Index: ", ", Size: ").append(this.count).toString());
        }
        int size = this.count;
        Object removed;
        // Removing the only element resets elements to null. From two elements, the survivor is
        // kept bare: removing index 0 keeps array[1], removing index 1 keeps array[0].
        if (size == 1) {
            removed = this.elements;
            this.elements = null;
        } else {
            Object[] array = (Object[]) this.elements;
            removed = array[i];
            if (size == 2) {
                this.elements = array[1 - i];
            } else {
                // From three elements on, the tail after i shifts left and the old last slot is
                // set to null, which keeps no stale reference, and the array is not shrunk; e.g.
                // [a,b,c] remove(0) gives [b,c,null].
                int tail = size - i - 1;
                if (tail > 0) {
                    System.arraycopy(array, i + 1, array, i, tail);
                }
                array[this.count - 1] = null;
            }
        }
        this.count--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int i, Object element) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(TextHelper.newBuilderIntStrings(i, "Index: ", ", Size: ").append(this.count).toString());
        } else if (this.count == 1) {
            Object previous = this.elements;
            this.elements = element;
            return previous;
        } else {
            Object[] array = (Object[]) this.elements;
            Object previous = array[i];
            array[i] = element;
            return previous;
        }
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final void sort(Comparator comparator) {
        // Below two elements there is no array to sort, so the cast only happens from two on; only
        // the first count slots are sorted, which keeps null spare slots out of the comparator.
        if (this.count >= 2) {
            Arrays.sort((Object[]) this.elements, 0, this.count, comparator);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        if (array == null) {
            reportNull(4);
            throw null;
        }
        int length = array.length;
        int size = this.count;
        // With one element and a zero-length array, a new one-slot array of the same component
        // type is returned; otherwise slot 0 is overwritten.
        if (size == 1) {
            if (length == 0) {
                Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), 1);
                result[0] = this.elements;
                return result;
            }
            array[0] = this.elements;
        } else if (length < size) {
            Object[] copy = Arrays.copyOf((Object[]) this.elements, size, array.getClass());
            if (copy != null) {
                return copy;
            }
            reportNull(6);
            throw null;
        } else if (size != 0) {
            // Size 0 copies nothing, but the null marker below is still written at index 0 if the
            // array has room.
            System.arraycopy(this.elements, 0, array, 0, size);
        }
        // For example, two elements into a length-5 array fill slots 0 and 1, set slot 2 to null
        // and leave slots 3 and 4 as they were.
        if (length > this.count) {
            array[this.count] = null;
        }
        return array;
    }
}
