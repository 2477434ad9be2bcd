// Stands in for a Function1 used under a readable name (kotlin.jvm.functions.Function1): every
// L1.c_2 is one, send(x) being its h(x).
package app.io;

public interface CommandChannel {
    Object send(Object message);
}
