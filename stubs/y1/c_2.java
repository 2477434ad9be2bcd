// Stands in for kotlin.Function (obfuscated y1.c_2): the common type of every function object.
package y1;

public interface c_2 {
}
