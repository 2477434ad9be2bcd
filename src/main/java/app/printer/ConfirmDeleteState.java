/*
 * Carries the printer awaiting delete confirmation, as PrinterAction's default kind creates it.
 * Equality and hash depend on the printer alone, and hashCode needs a non-null printer.
 */
package app.printer;

import app.agent.PrinterTarget;

// Asks for confirmation before a printer is deleted.
public final class ConfirmDeleteState extends AgentEvent {
    public final PrinterTarget printer;

    public ConfirmDeleteState(PrinterTarget printer) {
        this.printer = printer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmDeleteState)) return false;
        ConfirmDeleteState that = (ConfirmDeleteState) other;
        if (!M1.k_2.a(this.printer, that.printer)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.printer.hashCode();
    }

    @Override
    public String toString() {
        return "ConfirmDelete(printer=" + this.printer + ")";
    }
}
