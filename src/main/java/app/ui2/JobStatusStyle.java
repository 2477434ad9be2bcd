package app.ui2;

/** How a job card shows its state: the text, its colour and container, and the icon. */
public final class JobStatusStyle {
    public final String label;
    public final long color;
    public final long container;
    public final i0.f_2 icon;

    public JobStatusStyle(String label, long color, long container, i0.f_2 icon) {
        this.label = label;
        this.color = color;
        this.container = container;
        this.icon = icon;
    }
}
