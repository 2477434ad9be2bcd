// Stands in for kotlin.jvm.functions.Function1 (obfuscated L1.c_2): invoke(x) is h(x).
package L1;

public interface c_2 extends y1.c_2 {
    Object h(Object p1);
}
