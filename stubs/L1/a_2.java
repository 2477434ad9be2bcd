// Stands in for kotlin.jvm.functions.Function0 (obfuscated L1.a_2): invoke() is b().
package L1;

public interface a_2 extends y1.c_2 {
    Object b();
}
