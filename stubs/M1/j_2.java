// Stands in for the class (obfuscated M1.j_2) that holds a referenced top-level function; only
// its class literal is used, as a function reference's owner.
package M1;

public final class j_2 {
}
