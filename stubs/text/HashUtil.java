// Stands in for the composite-key-hash update the compiler emits under a readable name: updateNode
// is K0.n_2.l.
package text;

public class HashUtil {
    public static void updateNode(int hash, J.p_2 composer, int key, node.CompositeKeyHashSetter setter) {
        K0.n_2.l(hash, composer, key, setter);
    }
}
