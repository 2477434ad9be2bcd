// Stands in for kotlin.jvm.functions.Function1 under a readable name. L1.c_2, its obfuscated name,
// extends this, so a Function1 passes a cast to either name.
package functions;

public interface CommandChannel extends y1.c_2 {
    Object h(Object p1);
}
