// Stands in for kotlin.jvm.functions.Function1 under a readable name: an L1.c_2.
package functions;

public interface CommandChannel extends L1.c_2 {
}
