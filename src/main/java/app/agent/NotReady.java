/*
 * Not-ready printer status carrying a readable reason, such as the comma-joined list built by
 * EscPosStatus.readStatus. Two instances are equal when their reasons are equal.
 */
package app.agent;

import kotlin.jvm.internal.Intrinsics;

public final class NotReady extends PrinterStatus {
    public final String reason;

    public NotReady(String reason) {
        super();
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotReady)) {
            return false;
        }
        NotReady notReady = (NotReady) other;
        return Intrinsics.areEqual(this.reason, notReady.reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "NotReady(reason=" + this.reason + ")";
    }
}
