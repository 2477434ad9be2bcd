// Stands in for kotlin.jvm.functions.Function0 (obfuscated L1.a_2): invoke() is b().
package L1;

public interface a_2 extends y1.c_2, app.io.ResponseReader {
    Object b();

    // EscPosStatus reads a status byte from any Function0 through app.io.ResponseReader.
    @Override
    default Object read() {
        return b();
    }
}
