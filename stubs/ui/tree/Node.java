// Stands in for the rendered screen of Compose UI: what a composition pass shows, kept as a small
// tree of texts, tappable entries, text fields and dialogs, for the launcher and tests to read.
package ui.tree;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the screen tree. A layout node holds children; a text or icon holds its string; a
 * tappable entry holds its callback and the texts of its content; a field holds its label, value
 * and onValueChange; a dialog holds its onDismissRequest. Kinds: root, layout, text, icon (its
 * content description), button, card, check, field (with label and placeholder children),
 * dialog, scaffold, topbar, list, progress. Any of them is tappable when onClick is set.
 */
public final class Node {
    public final String kind;
    public final Node parent;
    public final List<Node> children = new ArrayList<>();
    /** The string of a text or icon, the label of a field. */
    public String text;
    /** The value shown in a field. */
    public String value;
    public Function0 onClick;
    public boolean enabled = true;
    public Function1 onValueChange;
    /** A dialog's onDismissRequest, run by back. */
    public Function0 onDismiss;

    public Node(String kind, Node parent) {
        this.kind = kind;
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    /** Every text and icon description under this node, in order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(this, out);
        return out;
    }

    private static void collect(Node node, List<String> out) {
        if (node.text != null && !"field".equals(node.kind)) {
            out.add(node.text);
        }
        for (Node child : node.children) {
            collect(child, out);
        }
    }

    /** Every node under this one (itself included) in order. */
    public List<Node> all() {
        List<Node> out = new ArrayList<>();
        out.add(this);
        for (Node child : children) {
            out.addAll(child.all());
        }
        return out;
    }

    /** Whether a tap or typing reaches this node: a tappable entry or a field. */
    public boolean interactive() {
        return onClick != null || "field".equals(kind);
    }

    /** The texts of this node outside the tappable entries and fields nested in it. */
    public List<String> ownTexts() {
        List<String> out = new ArrayList<>();
        if (text != null && !"field".equals(kind)) {
            out.add(text);
        }
        for (Node child : children) {
            if (!child.interactive()) {
                out.addAll(child.ownTexts());
            }
        }
        return out;
    }

    /** The tree as indented lines: texts, [tappable entries], {field: value}, dialogs. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        dump(this, 0, sb);
        return sb.toString();
    }

    private static void dump(Node node, int depth, StringBuilder sb) {
        String line = null;
        if (node.onClick != null) {
            line = "[" + String.join(" ", node.ownTexts()) + "]" + (node.enabled ? "" : " (disabled)");
        } else if ("field".equals(node.kind)) {
            line = "{" + node.text + ": " + node.value + "}" + (node.enabled ? "" : " (disabled)");
        } else if ("dialog".equals(node.kind)) {
            line = "-- dialog --";
        } else if (node.text != null) {
            line = node.text;
        }
        if (line != null) {
            sb.append("  ".repeat(depth)).append(line).append('\n');
        }
        if ("field".equals(node.kind)) {
            return;
        }
        for (Node child : node.children) {
            // A tappable entry's own texts are on its line; only what is nested in it follows.
            if (node.onClick == null || child.interactive()) {
                dump(child, line != null ? depth + 1 : depth, sb);
            } else {
                nested(child, depth + 1, sb);
            }
        }
    }

    private static void nested(Node node, int depth, StringBuilder sb) {
        for (Node child : node.children) {
            if (child.interactive()) {
                dump(child, depth, sb);
            } else {
                nested(child, depth, sb);
            }
        }
    }
}
