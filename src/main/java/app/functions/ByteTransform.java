package app.functions;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.agent.PrinterScanner;
import app.agent.PrinterTarget;
import app.printer.AgentState;

/**
 * Kind 9, the relocation sweep: port -> the hosts of the local networks that accept a connection
 * on it (1 s per connect).
 */
public final class ByteTransform implements Function1 {
    public final int kind;

    public ByteTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object port) {
        List<String> hosts = new ArrayList<>();
        for (PrinterTarget t : PrinterScanner.scan(Collections.singletonList((Integer) port), 1000, AgentState.logger())) {
            hosts.add(t.host);
        }
        return hosts;
    }
}
