package app.printer

// The update server's latest.json: the release's version, APK URL and its SHA-256 (lower-case hex).
data class UpdateManifest(
    @JvmField val versionCode: Long,
    @JvmField val versionName: String,
    @JvmField val url: String,
    @JvmField val sha256: String,
)
