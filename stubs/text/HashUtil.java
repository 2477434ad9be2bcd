// Stands in for the composite-key-hash update the compiler emits (K0.n_2.l) under a readable
// name: K0.n_2, with updateNode for l.
package text;

public class HashUtil extends K0.n_2 {
    public static void updateNode(int hash, J.p_2 composer, int key, node.CompositeKeyHashSetter setter) {
        l(hash, composer, key, setter);
    }
}
