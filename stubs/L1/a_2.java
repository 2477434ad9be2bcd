// Stands in for kotlin.jvm.functions.Function0 (obfuscated L1.a_2): invoke() is b(). It is a
// functions.ResponseReader, the readable name of the same thing.
package L1;

public interface a_2 extends functions.ResponseReader {
    @Override
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
