// Stands in for Compose's Image (obfuscated b0.a_2.d) as the app icon calls it.
package b0;

public final class a_2 {
    // The screen stand-in keeps no images, so it shows nothing.
    public static void d(Object painter, Object modifier, Object alignment, Object contentScale, float alpha, Object composer, int changed) {
    }
}
