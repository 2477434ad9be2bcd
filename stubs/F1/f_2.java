// Stands in for androidx.compose.foundation.lazy.LazyListInterval (obfuscated F1.f_2): an item
// interval's key and content-type functions (of the index) and its item content.
package F1;

import kotlin.jvm.functions.Function1;

public final class f_2 {
    public final Function1 d;
    public final Function1 e;
    public final Object f;
    /** How many items the interval holds; set when it is added. */
    public int count;

    public f_2(Function1 key, Function1 type, Object item) {
        this.d = key;
        this.e = type;
        this.f = item;
    }
}
