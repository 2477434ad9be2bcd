/*
 * Immutable value holding a title, two colours and an ok flag, with equality, hash and text forms
 * that cover all four fields. The colours are compared, hashed and printed through c0.q_2 and
 * K0.n_2 helpers, not with long arithmetic.
 */
package app.ui2;


public final class StatusLook {
    public final String title;
    public final long color;
    public final long container;
    public final boolean ok;

    public StatusLook(String title, long color, long container, boolean ok) {
        // title is passed to M1.k_2.e before any field is set.
        M1.k_2.e(title, "title");
        this.title = title;
        this.color = color;
        this.container = container;
        this.ok = ok;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusLook)) {
            return false;
        }
        StatusLook statusLook = (StatusLook) obj;
        return M1.k_2.a(this.title, statusLook.title) && c0.q_2.c(this.color, statusLook.color) && c0.q_2.c(this.container, statusLook.container) && this.ok == statusLook.ok;
    }

    @Override
    public final int hashCode() {
        int i = c0.q_2.h;
        // Folds title, color and container with multiplier 31 through K0.n_2.c, then adds
        // Boolean.hashCode(ok), which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.ok) + K0.n_2.c(K0.n_2.c(this.title.hashCode() * 31, 31, this.color), 31, this.container);
    }

    @Override
    public final String toString() {
        String colorText = c0.q_2.i(this.color);
        String containerText = c0.q_2.i(this.container);
        return "StatusLook(title=" + this.title + ", color=" + colorText + ", container=" + containerText + ", ok=" + this.ok + ")";
    }
}
