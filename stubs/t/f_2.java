// Stands in for androidx.compose.foundation.lazy.LazyListScope (obfuscated t.f_2): a holds the
// intervals; the static a(scope, content) is item { content }.
package t;

public final class f_2 {
    public final g_2 a = new g_2();

    /** item(content): one unkeyed item. */
    public static void a(f_2 scope, Object content) {
        scope.a.a(1, new F1.f_2(null, null, content));
    }
}
