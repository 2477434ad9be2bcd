// Stands in for kotlin.collections.builders.ListBuilder (obfuscated A1.c_2), the list behind
// buildList: elements d, size e, read-only flag f; g is the shared empty (read-only) instance.
package A1;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.ListIterator;

public final class c_2 extends AbstractList<Object> {
    public static final c_2 g = new c_2(0);

    static {
        g.f = true;
    }

    public Object[] d;
    public int e;
    public boolean f;

    public c_2(int initialCapacity) {
        this.d = new Object[initialCapacity];
    }

    // checkIsMutable: a built list refuses changes.
    public void f() {
        if (f) throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(Object element) {
        f();
        if (e == d.length) d = Arrays.copyOf(d, Math.max(e * 2, 10));
        d[e++] = element;
        modCount++;
        return true;
    }

    @Override
    public Object get(int index) {
        java.util.Objects.checkIndex(index, e);
        return d[index];
    }

    @Override
    public int size() {
        return e;
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        java.util.Objects.checkFromToIndex(index, e, e);
        return new a_2(this, index);
    }
}
