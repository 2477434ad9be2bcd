/*
 * Pairs a title with a text as a message. Equality compares both fields, and the hash is the
 * title's hash times 31 plus the text's hash, which throws if either is null.
 */
package app.printer;


// A message with a title and a text.
public final class MessageState extends AgentEvent {
    public final String title;
    public final String text;

    public MessageState(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageState)) return false;
        MessageState that = (MessageState) other;
        if (!M1.k_2.a(this.title, that.title)) return false;
        if (!M1.k_2.a(this.text, that.text)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (this.title.hashCode() * 31) + this.text.hashCode();
    }

    @Override
    public String toString() {
        return "Message(title=" + this.title + ", text=" + this.text + ")";
    }
}
