// Stands in for kotlin.jvm.functions.Function3 (obfuscated L1.f_2): invoke(a, b, c) is d(a, b, c).
package L1;

public interface f_2 extends y1.c_2 {
    Object d(Object p1, Object p2, Object p3);
}
