// Stands in for androidx.compose.runtime.Composer under its readable names: the same composer as
// J.p_2 (the screen host makes this class), with the readable members bridged to the short ones.
package runtime;

public class Composer extends J.p_2 {
    /** compoundKeyHash, kept equal to P. */
    public int compoundKeyHash;
    /** inserting, kept equal to O (always false). */
    public boolean inserting;

    public Composer(android.content.Context context) {
        super(context);
    }

    @Override
    protected void setHash(int hash) {
        super.setHash(hash);
        compoundKeyHash = hash;
    }

    public boolean isSkipping() {
        return x();
    }

    public void skipToGroupEnd() {
        N();
    }

    public void startReplaceableGroup(int key) {
        S(key);
    }

    public void endReplaceableGroup(boolean isNode) {
        p(isNode);
    }

    public void startDefaults() {
        V();
    }

    public void createNode(Object factory) {
        l(factory);
    }

    public void useNode() {
        f0();
    }

    public Object rememberedValue() {
        return H();
    }

    public void updateRememberedValue(Object value) {
        c0(value);
    }

    public boolean changed(Object value) {
        return g(value);
    }

    public boolean changedInstance(Object value) {
        return i(value);
    }

    public LocalValueMap currentCompositionLocalMap() {
        return (LocalValueMap) m();
    }

    public Object consume(J.R0_2 local) {
        return k(local);
    }
}
