package app.printer;

/**
 * One outlet of the signed-in account, as GET /print-agent-pairing/outlets lists it; pairing binds
 * the device to one of them.
 */
public final class Outlet {
    public final String id;
    public final String name;

    public Outlet(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
