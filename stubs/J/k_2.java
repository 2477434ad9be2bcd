// Stands in for androidx.compose.runtime.Composer.Companion (obfuscated J.k_2): a is the Empty
// marker that rememberedValue returns for a slot never written.
package J;

public final class k_2 {
    public static final V_2 a = new V_2();
}
