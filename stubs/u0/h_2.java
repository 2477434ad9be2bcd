// Stands in for the ComposeUiNode setters (obfuscated u0.h_2), by the property each sets: 0 measure
// policy, 1 composition locals, 2 key hash, 3 modifier. The stand-in composer's J.b_2.s takes what
// it needs from the value (the modifier's clickable).
package u0;

public final class h_2 implements node.CompositeKeyHashSetter {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
