/*
 * Holds one printer's id, model, certificate bytes and key; only the address can change, and it is
 * volatile so a write on one thread is seen by others.
 */
package app.agent;

public final class PrinterCredentials {
    public final String id;
    public volatile String address;
    public final String model;
    public final byte[] certificate;
    public final String key;
    public PrinterCredentials(String i, String a, String m, byte[] certificate, String k) {
        id = i;
        address=a;
        model=m;
        this.certificate=certificate;
        key=k;
    }

}
