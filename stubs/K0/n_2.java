// Stands in for androidx.compose.runtime composer helpers the compiler emits (obfuscated K0.n_2):
// setting a node's composite key hash, ending one remember group and starting the next, and the
// hash combine of data classes.
package K0;

public class n_2 {
    /** Records the node's composite key hash in the slot read just before, and applies it. */
    public static void l(int hash, J.p_2 composer, int value, Object setter) {
        composer.c0(hash);
        J.b_2.s(composer, setter, value);
    }

    /** Ends the current group, starts the group of key and reads its first slot. */
    public static Object f(J.p_2 composer, boolean isNode, int key) {
        composer.p(isNode);
        composer.S(key);
        return composer.H();
    }

    /** Data class hashCode step: (hash + the long's hash) * factor. */
    public static int c(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
