/*
 * Fetches an update manifest, downloads and verifies a newer APK, and installs it through
 * PackageInstaller. It also records print-agent status in AgentState. checkForUpdate stages a
 * verified pair of manifest and file in pendingInstall. installIfReady later takes that pair,
 * pauses the agent through the limiter's supervisor, waits for prints to finish and passes the
 * file to installApk. The remaining methods update shared AgentState fields and call
 * notifyListeners so observers see heartbeat, hold, failure and report changes. All state here
 * sits in volatile fields of this singleton, so writes are visible across threads.
 */
package app.printer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import app.agent.PrinterTarget
import com.gartalin.print.MainActivity
import com.gartalin.print.PrintAgentService
import com.gartalin.print.`Updates$InstallResultReceiver`
import app.util.CountdownLimiter
import org.json.JSONObject
import session.SessionHelper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

object UpdateManager {
    /**
     * Set on every successful manifest fetch, before the version comparison, so it is filled even
     * when no update is needed.
     */
    @Volatile @JvmField var lastManifest: UpdateManifest? = null
    // Verified APK waiting to be installed, with the manifest it was checked against.
    @Volatile @JvmField var pendingInstall: Pair<UpdateManifest, File>? = null
    /**
     * When true, installIfReady installs as soon as no print is running instead of waiting for the
     * night window.
     */
    @Volatile @JvmField var installRequested = false
    @Volatile @JvmField var updateState: UpdateThread? = null
    /**
     * Updated only after the manifest returned HTTP 200 and passed the https check; a check that
     * throws leaves it unchanged.
     */
    @Volatile @JvmField var lastCheckTime = 0L
    // Progress label during the download / install.
    @Volatile @JvmField var updateStatus: String? = null
    @Volatile @JvmField var updateNotified = false

    // A verified APK already staged for the same version is not downloaded again.
    @JvmStatic @Throws(UpdateRefusedException::class, IOException::class)
    fun checkForUpdate(service: PrintAgentService) {
        val log = AgentState.logger

        // Caches are disabled so a stale manifest is not reused. A non-200 response, a missing
        // JSON key or a non-https APK url aborts the whole check by throwing.
        val manifest: UpdateManifest = run {
            val conn = URL("https://updates.example/android/latest.json")
                .openConnection() as HttpURLConnection
            try {
                conn.connectTimeout = 20_000; conn.readTimeout = 20_000
                conn.useCaches = false
                conn.setRequestProperty("User-Agent", "UpdateClient/android-1.2.1")
                if (conn.responseCode != 200) {
                    throw UpdateRefusedException("manifest HTTP ${conn.responseCode}")
                }
                val body = conn.inputStream.bufferedReader().use { it.readText() }
                val j = JSONObject(body)
                // The hash is lowercased because the download digest is rendered as lowercase hex
                // and compared by plain string equality.
                val m = UpdateManifest(
                    versionCode = j.getLong("versionCode"),
                    versionName = j.getString("versionName"),
                    url = j.getString("url"),
                    sha256 = j.getString("sha256").lowercase(),
                )
                if (!m.url.startsWith("https://"))
                    throw UpdateRefusedException("manifest url is not https")
                m
            } finally {
                conn.disconnect()
            }
        }

        lastManifest = manifest
        lastCheckTime = System.currentTimeMillis()

        val current = getInstalledVersionCode(service)
        // Equal or older versions need no update, e.g. installed 42 and manifest 42; any staged
        // APK and progress label are dropped.
        if (manifest.versionCode <= current) {
            updateStatus = null
            pendingInstall = null
            return
        }

        // Repeated checks while the APK for this version is staged and still on disk return here,
        // skipping the download and re-verification.
        if (pendingInstall?.first?.versionCode == manifest.versionCode &&
            pendingInstall?.second?.exists() == true) {
            return
        }

        log.info("Update available: 1.2.1 -> ${manifest.versionName}")
        updateStatus = "downloading ${manifest.versionName}"
        AgentState.notifyListeners()

        // Older downloads are removed before the new APK is fetched.
        val updatesDir = File(AgentState.storageContext.cacheDir, "updates").apply { mkdirs() }
        // Clearing the directory also deletes an APK staged for an older version; installIfReady
        // then finds the file missing and clears pendingInstall.
        updatesDir.listFiles()?.forEach { it.delete() }
        val apkFile = File(updatesDir, "app-update-${manifest.versionCode}.apk")

        val apkConn = URL(manifest.url).openConnection() as HttpURLConnection
        try {
            apkConn.connectTimeout = 20_000; apkConn.readTimeout = 60_000
            if (apkConn.responseCode != 200) {
                throw UpdateRefusedException("apk HTTP ${apkConn.responseCode}")
            }
            val digest = MessageDigest.getInstance("SHA-256")
            apkConn.inputStream.use { input ->
                apkFile.outputStream().use { out ->
                    val buf = ByteArray(65_536)
                    // Hashing and writing use the same buffer slice in one pass. read returns -1
                    // at end of stream, and only the n bytes actually read are used.
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        digest.update(buf, 0, n)
                        out.write(buf, 0, n)
                    }
                }
            }
            // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters;
            // a negative byte such as -1 formats as ff.
            val actual = digest.digest().joinToString("") { "%02x".format(it) }
            if (actual != manifest.sha256) {
                apkFile.delete()
                throw UpdateRefusedException(
                    "APK SHA-256 mismatch (expected ${manifest.sha256}, got $actual)")
            }
        } catch (e: IOException) {
            // An I/O failure mid-download deletes the partial file and rethrows, so no truncated
            // APK stays behind; pendingInstall is not touched.
            apkFile.delete()
            throw e
        } finally {
            apkConn.disconnect()
        }

        // Same PackageManager for both queries so the flags stay consistent.
        val pm = service.packageManager
        // API 28+ uses GET_SIGNING_CERTIFICATES, which fills signingInfo. Older releases fill the
        // deprecated signatures array, which is what getSigningCertificateHashes reads on those
        // versions.
        val archiveFlags = if (Build.VERSION.SDK_INT >= 28)
            PackageManager.GET_SIGNING_CERTIFICATES else
            @Suppress("DEPRECATION") PackageManager.GET_SIGNATURES
        val pkInfo = pm.getPackageArchiveInfo(apkFile.path, archiveFlags)
            ?: throw UpdateRefusedException("downloaded file is not a valid APK")
        if (pkInfo.packageName != service.packageName) {
            throw UpdateRefusedException("APK is for package ${pkInfo.packageName}")
        }
        val archiveCode = if (Build.VERSION.SDK_INT >= 28) {
            pkInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION") pkInfo.versionCode.toLong()
        }
        // The archive's own version code must equal the manifest's, so a manifest claiming 43
        // cannot deliver an APK built as 44.
        if (archiveCode != manifest.versionCode) {
            throw UpdateRefusedException(
                "APK versionCode $archiveCode does not match the manifest " +
                    "(${manifest.versionCode})")
        }
        if (archiveCode <= current) {
            throw UpdateRefusedException(
                "APK versionCode $archiveCode is not newer than the installed $current")
        }
        // Hashes are compared as sets: order does not matter, but every certificate must match. An
        // empty set for the installed app refuses the update, so two empty sets are never treated
        // as a match.
        val ourInfo = pm.getPackageInfo(service.packageName, archiveFlags)
        val ourHashes = getSigningCertificateHashes(ourInfo)
        val apkHashes = getSigningCertificateHashes(pkInfo)
        // The APK still has to be signed by the same app.
        if (ourHashes.isEmpty() || ourHashes != apkHashes) {
            throw UpdateRefusedException(
                "APK is not signed with this app's certificate")
        }

        // Staged; installed on request from the screen or in the night window.
        pendingInstall = Pair(manifest, apkFile)
        // Clearing the label ends the download phase; the staged pair above is what installIfReady
        // looks for.
        updateStatus = null
        log.info("Update ${manifest.versionName} downloaded and verified — offered on the screen; installs at night if left")
    }

    // Installs the staged APK when it was requested on the screen, or between
    // 03:00 and 05:00 once printing has been idle for 15 minutes.
    @JvmStatic fun installIfReady(service: PrintAgentService, limiter: CountdownLimiter) {
        val staged = pendingInstall ?: return
        val manifest = staged.first
        val apkFile = staged.second
        val current = getInstalledVersionCode(service)
        // A stage becomes stale once the installed version has caught up or its file was deleted;
        // either way it is dropped.
        if (manifest.versionCode <= current || !apkFile.exists()) {
            pendingInstall = null
            return
        }

        // While the user is locked this returns but keeps the stage for a later call.
        if (!AgentState.isUserUnlocked()) return

        val hour = LocalTime.now().hour
        // Takes the latest updatedAt across recent history entries; with no history it is 0, so
        // the idle test passes.
        val lastPrintMs = PrintHistory.recentEntries().maxOfOrNull { it.updatedAt } ?: 0L
        // hour in 3..4 covers 03:00 through 04:59, and 15 * 60_000L is 900,000 ms. For example, at
        // 03:20 with the last print at 03:10 and no running prints, the window stays closed until
        // after 03:25.
        val nightWindow = hour in 3..4 &&
            System.currentTimeMillis() - lastPrintMs > 15 * 60_000L && limiter.count() == 0
        val permitted = installRequested || nightWindow
        if (!permitted) return

        AgentState.logger.info("Installing ${manifest.versionName} (" +
            (if (installRequested) "requested on the screen" else "night window") + ")")
        val log = AgentState.logger

        // A screen request can arrive while prints run; this returns before pausing, so printing
        // continues and the label explains the wait.
        if (limiter.count() > 0) {
            updateStatus = "waiting for the current prints to finish"
            return
        }

        // Pause the agent so no new print starts before the install.
        val sup = limiter.supervisor
        // Three pause signals are set before the wait below; the stopGate call is skipped when the
        // supervisor has no connection.
        AgentState.paused = true
        sup.manualPause = true
        sup.connection?.stopGate?.stop()
        AgentState.logger.info("Agent paused for an update")
        try {
            // Wait up to 30 seconds for the running prints to finish.
            run {
                val deadline = System.currentTimeMillis() + 30_000
                // Polls every 500 ms, so about 60 checks at most before the 30,000 ms deadline.
                while (limiter.count() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(500)
            }
            // The pause is undone only if the supervisor flag is still set when a print outlasts
            // the wait.
            if (limiter.count() > 0) {
                log.info("Update to ${manifest.versionName} deferred — a print is still in progress")
                updateStatus = "deferred (printing)"
                if (sup.manualPause) {
                    sup.manualPause = false
                    AgentState.paused = false
                    AgentState.logger.info("Agent resumed")
                }
                return
            }
            log.info("Installing ${manifest.versionName}")
            updateStatus = "installing ${manifest.versionName}"
            AgentState.notifyListeners()
            // Stored before installApk so the version being replaced is kept in preferences across
            // the install.
            AgentState.prefs().edit().putString("updatedFromVersion", "1.2.1").apply()
            // On success the agent stays paused; only the deferred path and the exception path
            // resume it.
            installApk(service, apkFile)
        } catch (e: Exception) {
            if (sup.manualPause) {
                sup.manualPause = false
                AgentState.paused = false
                AgentState.logger.info("Agent resumed")
            }
            throw e
        }
    }

    // Installs the APK through a PackageInstaller session; the result is
    // delivered to InstallResultReceiver.
    @JvmStatic fun installApk(context: Context, apkFile: File) {
        val installer = context.packageManager.packageInstaller
        // MODE_FULL_INSTALL replaces the whole package, and setAppPackageName ties the session to
        // this app's own package. On API 31+ SessionHelper.configure adjusts the params further.
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
            setAppPackageName(context.packageName)
            if (Build.VERSION.SDK_INT >= 31) SessionHelper.configure(this)
        }
        val sessionId = installer.createSession(params)
        // The APK is written as a single entry named base.apk with its exact length. fsync flushes
        // it before commit, and use closes the session afterwards.
        installer.openSession(sessionId).use { session ->
            session.openWrite("base.apk", 0, apkFile.length()).use { out ->
                apkFile.inputStream().use { it.copyTo(out) }
                session.fsync(out)
            }
            // The request code is the session id, so each session gets its own PendingIntent.
            // FLAG_MUTABLE lets the installer add status extras to the broadcast intent.
            val statusIntent = PendingIntent.getBroadcast(
                context, sessionId,
                Intent(context, `Updates$InstallResultReceiver`::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            // commit returns at once; the outcome arrives later as a broadcast.
            session.commit(statusIntent.intentSender)
        }
    }

    // Installed version code from the package manager.
    @JvmStatic fun getInstalledVersionCode(context: Context): Long {
        val pm = context.packageManager
        val info = if (Build.VERSION.SDK_INT >= 28) {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        } else {
            @Suppress("DEPRECATION") pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        }
        // API 28+ reads the 64-bit longVersionCode; earlier releases widen the int versionCode.
        return if (Build.VERSION.SDK_INT >= 28) {
            info.longVersionCode
        } else {
            @Suppress("DEPRECATION") info.versionCode.toLong()
        }
    }

    /**
     * A successful poll refreshes the heartbeat and clears blockedReason, keeping the old
     * serverVersion when no name is given. A failed poll stores the error, possibly null, as
     * blockedReason. Listeners are notified in both cases.
     */
    @JvmStatic fun recordPollResult(ok: Boolean, serverName: String?, error: String?) {
        if (ok) {
            AgentState.lastHeartbeat = System.currentTimeMillis()
            AgentState.blockedReason = null
            if (serverName != null) {
                AgentState.serverVersion = serverName
            }
        } else {
            AgentState.blockedReason = error
        }
        AgentState.notifyListeners()
    }

    @JvmStatic fun removeActiveJob(jobId: String) {
        // remove returns non-null only when the job had an entry, so listeners are not woken for
        // unknown ids or repeated calls.
        if (AgentState.holdReasons.remove(jobId) != null) {
            AgentState.notifyListeners()
        }
    }

    // Records the failed print and raises an alert notification.
    @JvmStatic fun reportPrintFailed(jobId: String?, printerId: String?, error: String, detail: String?) {
        // History is written only when a job id is known; the notification is raised either way.
        if (jobId != null) PrintHistory.record(jobId, detail, printerId, JobState.FAILED, error)
        LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"))
        val context = LanguageHelper.localizedContext(AgentState.appContext)
        // Falls back to the raw printer id when it is not in AgentState.printers or has no name,
        // and to "?" when no id is given.
        val printerName = if (printerId != null) {
            ((AgentState.printers as Map<*, *>)[printerId] as PrinterTarget?)?.name ?: printerId
        } else {
            "?"
        }
        val notificationManager = context.getSystemService(NotificationManager::class.java)!!
        // Creating the channel on every call does no harm, because re-creating an existing channel
        // id does not reset the importance or vibration the user has chosen.
        val channel = NotificationChannel(
            "print-alerts", context.getString(2131296265), NotificationManager.IMPORTANCE_HIGH)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
        // A fixed notification id means each new failure replaces the previous alert instead of
        // stacking. The expanded text adds at most 200 characters of the error.
        notificationManager.notify(5,
            Notification.Builder(context, "print-alerts")
                .setSmallIcon(2130968584)
                .setContentTitle(context.getString(2131296260))
                .setContentText(context.getString(2131296259, printerName))
                .setStyle(Notification.BigTextStyle()
                    .bigText(context.getString(2131296259, printerName) + "\n" + error.take(200)))
                .setContentIntent(PendingIntent.getActivity(context, 1,
                    Intent(context, MainActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setCategory(Notification.CATEGORY_ERROR)
                .build())
        AgentState.notifyListeners()
    }

    /**
     * On success the stored value is cleared and lastPollTime refreshed, notifying only if a value
     * had been set. On failure the error text goes into pendingJobId and listeners are always
     * notified.
     */
    @JvmStatic fun recordReportResult(ok: Boolean, error: String?) {
        if (ok) {
            val hadError = AgentState.pendingJobId != null
            AgentState.lastPollTime = System.currentTimeMillis()
            AgentState.pendingJobId = null
            if (hadError) {
                AgentState.notifyListeners()
            }
            return
        }
        AgentState.pendingJobId = error
        AgentState.notifyListeners()
    }

    // SHA-256 hashes (lowercase hex) of a package's signing certificates.
    @JvmStatic fun getSigningCertificateHashes(info: PackageInfo): Set<String> {
        // With several signers the current signers are hashed. With a single signer the whole
        // certificate history is hashed, which includes earlier certificates after key rotation.
        val signers: Array<Signature>? = if (Build.VERSION.SDK_INT >= 28) {
            val signingInfo = info.signingInfo
            if (signingInfo != null) {
                if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }
            } else {
                null
            }
        } else {
            @Suppress("DEPRECATION") info.signatures
        }
        // No signing data yields an empty set, which can never pass the certificate check in
        // checkForUpdate.
        if (signers == null) return emptySet()
        // One MessageDigest is reused because digest() resets it after each certificate. toSet
        // also drops duplicate hashes.
        val digest = MessageDigest.getInstance("SHA-256")
        return signers.map { signer ->
            digest.digest(signer.toByteArray()).joinToString("") { "%02x".format(it) }
        }.toSet()
    }
}
