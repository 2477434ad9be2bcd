package app.printer;

/** The screen MainActivity shows. */
public enum Screen {
    HOME,
    SETTINGS,
    DASHBOARD
}
