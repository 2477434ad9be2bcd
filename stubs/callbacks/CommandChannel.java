// Stands in for kotlin.jvm.functions.Function1<P, R> under a readable name: an L1.c_2 whose h(x)
// is handle(x).
package callbacks;

public interface CommandChannel<P, R> extends L1.c_2 {
    R handle(P p1);

    @Override
    @SuppressWarnings("unchecked")
    default Object h(Object p1) {
        return handle((P) p1);
    }
}
