package app.auth;

/**
 * What /auth/login answers: the Bearer token, and the account's UI language or null.
 */
public final class LoginResult {
    public final String token;
    public final String language;

    public LoginResult(String token, String language) {
        this.token = token;
        this.language = language;
    }
}
