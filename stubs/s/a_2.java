// Stands in for kotlin's require failure (obfuscated s.a_2.a): throws IllegalArgumentException.
package s;

public final class a_2 {
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
