package app.printer;

import java.util.Objects;

import app.agent.PrinterTarget;

/**
 * Printer add/edit form: {@link #existing} is the printer being edited, {@link #template} a
 * prefill for a new one; either may be null.
 */
public final class PrinterForm extends AgentEvent {
  public final PrinterTarget existing;
  public final PrinterTarget template;

  public PrinterForm(PrinterTarget existing, PrinterTarget template) {
    this.existing = existing;
    this.template = template;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PrinterForm)) {
      return false;
    }
    PrinterForm other = (PrinterForm) o;
    // Two forms with neither an existing printer nor a template compare equal, since both nulls
    // match.
    return Objects.equals(existing, other.existing) && Objects.equals(template, other.template);
  }

  @Override
  public int hashCode() {
    // A null target contributes 0, so a form with neither target hashes to 0.
    int result = (existing == null ? 0 : existing.hashCode()) * 31;
    return result + (template != null ? template.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "PrinterForm(existing=" + existing + ", template=" + template + ")";
  }
}
