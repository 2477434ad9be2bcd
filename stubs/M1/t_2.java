// Stands in for kotlin.jvm.internal.Ref.IntRef (obfuscated M1.t_2): element is d.
package M1;

public final class t_2 {
    public int d;
}
