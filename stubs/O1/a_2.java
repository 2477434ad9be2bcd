// Stands in for the Compose icon file (obfuscated O1.a_2) that caches the info icon's ImageVector.
package O1;

public final class a_2 {
    // The info icon's ImageVector, built on first use by TopBarContent.
    public static i0.f_2 d;
}
