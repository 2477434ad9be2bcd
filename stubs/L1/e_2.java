// Stands in for kotlin.jvm.functions.Function2 (obfuscated L1.e_2): invoke(a, b) is g(a, b).
package L1;

public interface e_2 extends y1.c_2 {
    Object g(Object p1, Object p2);
}
