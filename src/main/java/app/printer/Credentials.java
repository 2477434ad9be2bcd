package app.printer;

/**
 * A saved account: the email and the password AccountStore decrypted for it.
 */
public final class Credentials {
    public final String email;
    public final String password;

    public Credentials(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
