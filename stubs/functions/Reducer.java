// Stands in for kotlin.jvm.functions.Function2 under a readable name: an L1.e_2 whose g(a, b) is
// invoke(a, b).
package functions;

public interface Reducer extends L1.e_2 {
    Object invoke(Object p1, Object p2);

    @Override
    default Object g(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
