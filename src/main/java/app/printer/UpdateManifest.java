package app.printer;

/** The update server's latest.json: the release's version, APK URL and its SHA-256 (lower-case hex). */
public final class UpdateManifest {
    public final long versionCode;
    public final String versionName;
    public final String url;
    public final String sha256;

    public UpdateManifest(long versionCode, String versionName, String url, String sha256) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.url = url;
        this.sha256 = sha256;
    }
}
