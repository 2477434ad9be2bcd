// Stands in for kotlin.jvm.functions.Function0 under a readable name. L1.a_2, its obfuscated name,
// extends this, so a Function0 passes a cast to either name; invoke() and b() are bridged, and an
// implementer writes one of them.
package functions;

public interface ResponseReader extends y1.c_2 {
    Object invoke();

    default Object b() {
        return invoke();
    }
}
