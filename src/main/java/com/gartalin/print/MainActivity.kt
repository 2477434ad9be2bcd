/*
 * Hosts the print agent's Compose screens and carries out the actions they start: listing bonded
 * Bluetooth printers, asking for USB permission, switching the app language, and saving a pairing
 * that starts or reloads PrintAgentService. Compose state fields such as refreshCount,
 * currentScreen and pairingState are shared with ComposeContent, and bumping refreshCount forces a
 * redraw. Between onResume and onPause, an AgentState listener posts those bumps onto the main
 * thread. View intents carrying a pair link become a PairLink pairing state. Settings live in
 * AgentState prefs, and the language is kept in device-protected storage that attachBaseContext
 * reads on every recreate.
 */
package com.gartalin.print

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.Locale
import app.printer.AgentEvent
import app.printer.AgentState
import app.printer.BluetoothListState
import app.printer.DialogKind
import app.printer.ErrorKind
import app.printer.LanguageHelper
import app.printer.PairLink
import app.printer.PrintException
import app.printer.PrintSetupLambda
import app.printer.Screen
import app.printer.UsbPermissionReceiver
import app.printer.UsbPrinter

class MainActivity : ComponentActivity() {

    /**
     * The receiver waiting for the current USB permission answer. requestUsbPermission replaces
     * it, and onDestroy unregisters it.
     */
    var usbReceiver: UsbPermissionReceiver? = null

    // Run once the Bluetooth permission request is granted.
    var pendingPermissionCallback: (() -> Unit)? = null

    /**
     * Volatile, so a write from another thread is seen by the main thread.
     */
    @Volatile
    var statusMessage: String? = null

    @JvmField var initialized: Boolean = false

    /**
     * Lets agent callbacks change Compose state on the main thread only.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Composables reading refreshCount recompose whenever it is bumped. refreshCount delegates to
     * this state.
     */
    @JvmField val refreshCounter = mutableIntStateOf(0)
    var refreshCount by refreshCounter
    /**
     * The screen on show. onStop, closeDashboard and setLanguage branch on it.
     */
    @JvmField val screenState = mutableStateOf(Screen.HOME)
    var currentScreen by screenState
    /**
     * The pairing dialog step on show, or null for none. This class writes it only through
     * setPairingState.
     */
    @JvmField val pairingState = mutableStateOf<AgentEvent?>(null)
    var fetchingDashboard by mutableStateOf(false)
    // A network scan is running; the scan button waits for it.
    @JvmField val scanning = mutableStateOf(false)
    // The account's language, applied once the pairing it came with is saved.
    @JvmField var pendingKey: String? = null
    // The USB printer transport, made on first use.
    @JvmField val deviceListLazy: Lazy<UsbPrinter> = lazy { UsbPrinter(this, AgentState.logger()) }

    // Agent state changes trigger a redraw.
    val agentListener = { mainHandler.post { refreshCount++ } }

    /**
     * A single instance so that onPause can cancel it with removeCallbacks. A fresh lambda could
     * not be matched for removal.
     */
    val refreshRunnable = Runnable { refreshCount++ }

    /**
     * versionName can be null, so it falls back to an empty string.
     */
    val appVersion: String by lazy {
        packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
    }

    /**
     * The dashboard address waiting to be opened. closeDashboard clears it.
     */
    @JvmField val dashboardRoute = mutableStateOf<String?>(null)
    var pendingDashboardUrl by dashboardRoute

    /**
     * Runs before onCreate on every creation, so the recreate in setLanguage comes up in the new
     * language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.localizedContext(newBase))
    }

    /** Lists the bonded Bluetooth devices, asking for the connect permission first if needed. */
    @SuppressLint("MissingPermission")
    fun showBluetoothPrinters() {
        // The callback re-enters this method once onRequestPermissionsResult sees request code 2
        // granted.
        if (!hasBluetoothConnectPermission(this)) {
            pendingPermissionCallback = { showBluetoothPrinters() }
            requestPermissions(arrayOf("android.permission.BLUETOOTH_CONNECT"), 2)
            return
        }
        // Each device as (display name, upper-case address).
        var devices: List<Pair<String, String>> = emptyList()
        if (hasBluetoothConnectPermission(this)) {
            val manager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager?
            if (manager != null) {
                val adapter = manager.adapter
                // A missing or disabled adapter leaves the list empty, which shows the error
                // dialog instead.
                if (adapter != null && adapter.isEnabled) {
                    // The name falls back to the address. Sorting is by name and then by address,
                    // so two devices both named "Printer" are ordered by address.
                    devices = adapter.bondedDevices.map { device ->
                        Pair(device.name ?: device.address, device.address.uppercase(Locale.ROOT))
                    }.sortedWith(compareBy({ it.first }, { it.second }))
                }
            }
        }
        setPairingState(if (devices.isEmpty()) DialogKind.ERROR else BluetoothListState(devices))
    }

    /**
     * Leaves the dashboard only if it is on show, but always drops the pending address. onStop
     * calls this.
     */
    fun closeDashboard() {
        if (currentScreen == Screen.DASHBOARD) {
            currentScreen = Screen.SETTINGS
        }
        pendingDashboardUrl = null
        AgentState.logger().info("Dashboard closed in the app")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AgentState is set up first, and the prefs reads below depend on it.
        AgentState.instance.init(this)
        // setLanguage sets this flag just before recreate, so the new instance opens on settings,
        // once.
        if (reopenSettings) {
            reopenSettings = false
            currentScreen = Screen.SETTINGS
        }
        if (AgentState.prefs().getBoolean("dashboardSessionOpen", false)) {
            // The flag is still set, so the process ended while the dashboard was open:
            // clear its web session.
            runCatching {
                WebStorage.getInstance().deleteAllData()
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            }
            // commit writes synchronously, so the flag is cleared before the content is drawn.
            AgentState.prefs().edit().putBoolean("dashboardSessionOpen", false).commit()
            AgentState.logger().info("Wiped a dashboard session left from before a restart")
        }
        setContent { ComposeContent(this) }
        // savePairing sets this flag. While it stays set, each launch shows the SAVING dialog
        // again.
        if (AgentState.prefs().getBoolean("connectionGuidePending", false)) {
            setPairingState(DialogKind.SAVING)
        }
        // Android 13 and later need notification permission at run time. Request code 1 has no
        // callback and only triggers a redraw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
        // The service is started only when the agent is enabled, has an API key and is not
        // connected yet.
        if (AgentState.isEnabled() && AgentState.hasApiKey() && !AgentState.connected) {
            PrintAgentService.start(this, "com.gartalin.print.START")
        }
        // Handled last, so a pair link's state replaces the SAVING dialog set above.
        handleIntent(intent)
    }

    override fun onDestroy() {
        // runCatching absorbs the exception thrown when the receiver is no longer registered.
        usbReceiver?.let { runCatching { unregisterReceiver(it) } }
        super.onDestroy()
    }

    /** A new intent is routed like a fresh launch. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return this intent.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        // Stops redraws while the activity is hidden and drops any redraw still queued.
        AgentState.listeners.remove(agentListener)
        mainHandler.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the Bluetooth request (code 2) has a callback. It is cleared before it runs, so it
        // runs at most once. An empty result, as when the request is cancelled, counts as denied.
        if (requestCode == 2) {
            val callback = pendingPermissionCallback
            pendingPermissionCallback = null
            if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.bluetooth_permission_denied), Toast.LENGTH_SHORT).show()
            } else {
                callback?.invoke()
            }
        }
        // Every permission answer, including code 1, redraws the screens.
        refreshCount += 1
    }

    override fun onResume() {
        super.onResume()
        // The posted refresh picks up agent changes made while the activity was paused.
        AgentState.listeners.add(agentListener)
        mainHandler.post(refreshRunnable)
    }

    override fun onStop() {
        // The dashboard is closed whenever the activity stops.
        if (currentScreen == Screen.DASHBOARD) {
            closeDashboard()
        }
        super.onStop()
    }

    /**
     * Reads a .../pair link whose fragment carries k=<key>&u=<api url> and hands it on as a
     * pending pair request. A malformed link gets a notice.
     */
    fun handleIntent(intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_VIEW -> {
                val d = intent.data ?: return
                // Trailing slashes are ignored, so "/pair/" matches but "/pairing" does not.
                if (d.path?.trimEnd('/') != "/pair") return
                // Values arrive still percent-encoded and are split at the first '='. Pieces
                // without a name are dropped, and a repeated name keeps its last value, so
                // "k=hs_a&x&k=hs_b" gives k = hs_b.
                val p = d.encodedFragment.orEmpty().split('&').mapNotNull {
                    val e = it.indexOf('='); if (e <= 0) null else it.substring(0, e) to Uri.decode(it.substring(e + 1))
                }.toMap()
                val key = p["k"]?.trim().orEmpty()
                // A link without u falls back to the default API address.
                val apiUrl = p["u"]?.trim().orEmpty().ifEmpty { "https://api.printhub.example/api" }
                // Only keys starting with hs_ and https addresses are accepted. Anything else
                // shows a toast and leaves the state as it was.
                if (key.startsWith("hs_") && apiUrl.startsWith("https://")) {
                    setPairingState(PairLink(key, apiUrl))
                    // Consume the link so it is not handled again.
                    setIntent(Intent(this, MainActivity::class.java))
                } else {
                    Toast.makeText(this, getString(R.string.pair_link_invalid), Toast.LENGTH_SHORT).show()
                }
            }
            // An attached USB device is only logged here.
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                AgentState.logger().info("USB device attached")
            }
        }
    }

    // Map a pairing failure to a plain message.
    fun errorMessage(e: Throwable): String {
        // Anything other than a PrintException, or a kind not listed, gets the generic message.
        val key = when ((e as? PrintException)?.kind) {
            ErrorKind.BAD_LOGIN -> R.string.pairing_error_badcode
            ErrorKind.NETWORK -> R.string.pairing_error_offline
            ErrorKind.TOO_MANY_ATTEMPTS -> R.string.pairing_error_rate_limited
            else -> R.string.pairing_error_generic
        }
        AgentState.logger().error("Pairing by login failed: ${e.message}")
        return getString(key)
    }

    // Runs onGranted at once if the device is already permitted, else asks for USB permission
    // and leaves the answer to a fresh receiver, dropping any earlier one.
    fun requestUsbPermission(device: UsbDevice, onGranted: () -> Any?) {
        val manager = getSystemService(USB_SERVICE) as UsbManager
        // If permission is already held, onGranted runs at once and no receiver is made.
        if (manager.hasPermission(device)) { onGranted(); return }
        // Only the latest request's answer is handled. An earlier receiver is dropped unanswered.
        usbReceiver?.let { runCatching { unregisterReceiver(it) } }
        val receiver = UsbPermissionReceiver(this, manager, device, onGranted)
        usbReceiver = receiver
        registerReceiver(receiver, IntentFilter("com.gartalin.print.USB_PERMISSION"), Context.RECEIVER_NOT_EXPORTED)
        // setPackage keeps the broadcast within this app. Request code 0 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent and refreshes its extras.
        manager.requestPermission(device, PendingIntent.getBroadcast(this, 0,
            Intent("com.gartalin.print.USB_PERMISSION").setPackage(packageName),
            // PendingIntent.FLAG_MUTABLE, written as its value.
            PendingIntent.FLAG_UPDATE_CURRENT or (1 shl 25)))
    }

    fun setPairingState(state: AgentEvent?) { pairingState.value = state }

    // Stores the language and recreates the activity so its resources follow it.
    fun setLanguage(language: String?) {
        AgentState.logger().info("App language set to ".plus(language ?: "the tablet's"))
        // A null or unsupported code is stored as null, meaning the device language. For example,
        // a code missing from supportedLanguages is stored as null.
        applicationContext.createDeviceProtectedStorageContext().getSharedPreferences("agent", MODE_PRIVATE).edit()
            .putString("language", if (language == null || !LanguageHelper.supportedLanguages.contains(language)) null else language)
            .apply()
        // Clearing the cache makes the next attachBaseContext build a context for the new
        // language.
        LanguageHelper.cachedContext = null
        AgentState.notifyListeners()
        reopenSettings = currentScreen == Screen.SETTINGS
        recreate()
    }

    // Saves the pairing, starts or reloads the agent and returns to the home screen.
    fun savePairing(key: String, url: String) {
        // The untrimmed inputs are compared with the stored values, so added spaces count as a
        // change.
        val changed = !(key == AgentState.apiKey() && url == AgentState.apiUrl())
        // Decided before the prefs are written: a running, connected agent is reloaded rather than
        // started.
        val reload = AgentState.isEnabled() && AgentState.connected
        AgentState.prefs().edit().putString("apiKey", key.trim()).apply()
        val editor = AgentState.prefs().edit()
        val trimmedUrl = url.trim()
        editor.putString("apiUrl", trimmedUrl.ifEmpty { "https://api.printhub.example/api" }).apply()
        AgentState.prefs().edit().putBoolean("enabled", true).apply()
        // A new key or URL discards the cached config and zeroes the heartbeat and poll times.
        if (changed) {
            AgentState.cachedConfig = null
            AgentState.lastHeartbeat = 0L
            AgentState.lastPollTime = 0L
        }
        PrintAgentService.start(this, if (reload) "com.gartalin.print.RELOAD" else "com.gartalin.print.START")
        currentScreen = Screen.HOME
        refreshCount += 1
        // The first save sets both guide flags, so the guide dialog appears once and persists
        // across restarts through the pending flag.
        if (!AgentState.prefs().getBoolean("connectionGuideShown", false)) {
            AgentState.prefs().edit().putBoolean("connectionGuideShown", true).apply()
            AgentState.prefs().edit().putBoolean("connectionGuidePending", true).apply()
            setPairingState(DialogKind.SAVING)
        }
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // Each save asks for the battery-optimisation exemption again until it is granted.
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            startActivity(Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                Uri.parse("package:$packageName")))
        }
    }

    /**
     * Static, so the value survives recreate, which builds a new activity instance.
     */
    companion object {
        // Set before a language recreate so the new instance reopens the settings screen.
        @Volatile
        @JvmField
        var reopenSettings = false
    }
}

// The activity's content: the app's screens, as PrintSetupLambda kind 1 draws them.
fun ComposeContent(activity: MainActivity) {
    // Called inside setContent from onCreate, so it runs within the composition.
    PrintSetupLambda(activity, 1).invoke(J.p_2.current(), 0)
}

// Android 12 (API 31) brought the runtime BLUETOOTH_CONNECT permission; ErrorReporter checks it.
fun hasBluetoothConnectPermission(ctx: Context): Boolean = app.util.ErrorReporter.hasBluetoothPermission(ctx)
