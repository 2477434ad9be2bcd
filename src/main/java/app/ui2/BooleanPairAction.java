package app.ui2;

/**
 * Variant 0 calls the callback with (false, true). Every other variant swaps them to (true,
 * false).
 */
public final class BooleanPairAction implements L1.a_2 {
    public final int variant;
    public final L1.e_2 callback;

    public BooleanPairAction(L1.e_2 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                {
                    this.callback.g(Boolean.FALSE, Boolean.TRUE);
                    break;
                }
            default:
                {
                    this.callback.g(Boolean.TRUE, Boolean.FALSE);
                    break;
                }
        }
        return y1.m_2.a;
    }
}
