// Stands in for a Function0 read under a readable name (kotlin.jvm.functions.Function0): every
// L1.a_2 is one, read() being its b().
package app.io;

public interface ResponseReader {
    Object read();
}
