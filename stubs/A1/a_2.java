// Stands in for ListBuilder's iterator (obfuscated A1.a_2): reads list.d from index on; changes go
// through the list's own checks.
package A1;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Walks the list's backing array from index in both directions; remove, set and add always throw
 * here, unlike Kotlin's ListBuilder iterator, which can change a mutable list through them.
 */
public final class a_2 implements ListIterator<Object> {
    public final c_2 list;
    public int index;

    public a_2(c_2 list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.e;
    }

    @Override
    public Object next() {
        if (index >= list.e) throw new NoSuchElementException();
        return list.d[index++];
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (index <= 0) throw new NoSuchElementException();
        return list.d[--index];
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
