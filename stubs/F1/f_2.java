// Stands in for androidx.compose.foundation.lazy.LazyListInterval (obfuscated F1.f_2): an item
// interval's key and content-type functions (of the index) and its item content.
package F1;

public final class f_2 {
    public final L1.c_2 d;
    public final L1.c_2 e;
    public final Object f;
    /** How many items the interval holds; set when it is added. */
    public int count;

    public f_2(L1.c_2 key, L1.c_2 type, Object item) {
        this.d = key;
        this.e = type;
        this.f = item;
    }
}
