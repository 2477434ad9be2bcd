package app.printer;

import kotlin.jvm.functions.Function0;

/**
 * Function0 group picked by kind: kind 8 is the no-op run after a USB permission is granted; any
 * other kind gives the configured printers (key -> PrinterTarget) as they are now.
 */
public final class StateProvider implements Function0 {
    public final int kind;

    public StateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 8) return y1.m_2.a;
        return AgentState.printers;
    }

    public Object provide() {
        return invoke();
    }
}
