// Stands in for kotlin.jvm.functions.Function0 under a readable name: an L1.a_2 whose b() is
// invoke().
package functions;

public interface ResponseReader extends L1.a_2 {
    Object invoke();

    @Override
    default Object b() {
        return invoke();
    }
}
