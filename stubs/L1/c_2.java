// Stands in for kotlin.jvm.functions.Function1 (obfuscated L1.c_2): invoke(x) is h(x). It is a
// functions.CommandChannel, the readable name of the same thing.
package L1;

public interface c_2 extends functions.CommandChannel {
}
