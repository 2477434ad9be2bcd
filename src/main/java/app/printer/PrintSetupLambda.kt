package app.printer

import app.util.ScreenTexts
import G.H0_2
import G.c1_2
import G.j1_2
import G.k1_2
import G.l1_2
import android.os.Build
import android.os.PowerManager
import androidx.compose.foundation.layout.LayoutWeightElement
import app.agent.PaperStatusRegistry
import app.agent.PrinterTarget
import app.agent.ScanState
import app.ui2.AppColors
import app.ui2.ButtonLabels
import app.ui2.ColorPalette
import app.ui2.DismissAction
import app.ui2.PrinterListContent
import app.ui2.ReleaseLabel
import app.ui2.ScreenComposables
import app.ui2.ScreenSectionLambda
import app.ui2.ToolbarAction
import com.gartalin.print.MainActivity
import java.util.ArrayDeque
import java.util.Collections
import r.c0_2

/**
 * Composable content of the main screen's sections; [kind] selects which one is rendered.
 */
class PrintSetupLambda(@JvmField val activity: MainActivity, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    private fun renderPermissionChecklist(composerObj: Any?, flags: Any?): Any {
        val composer = composerObj as J.p_2
        if (((flags as Number).toInt() and 3) != 2 || !composer.x()) {
            // This group stays open across the whole loop and is closed by the composer.p(false)
            // after it. The footer text is emitted outside it.
            composer.S(-434020751)
            val checks = A1.c_2(10)
            val context = activity
            val manager = context.getSystemService("power") as PowerManager
            // Each PermissionCheck takes the current state, the text shown when granted, the text
            // shown when missing, and the action behind the fix button.
            checks.add(PermissionCheck(manager.isIgnoringBatteryOptimizations(context.packageName), 2131296278, 2131296277, MainActions(context, 6)))
            val sdk = Build.VERSION.SDK_INT
            // isAutoRevokeWhitelisted exists only from API level 30, so this row is added only on
            // those releases.
            if (sdk >= 30) {
                checks.add(PermissionCheck(context.packageManager.isAutoRevokeWhitelisted, 2131296339, 2131296338, MainActions(context, 7)))
            }
            checks.add(PermissionCheck(context.packageManager.canRequestPackageInstalls(), 2131296345, 2131296344, MainActions(context, 0)))
            // POST_NOTIFICATIONS is a runtime permission from API level 33, and below that the row
            // is left out. A checkSelfPermission result of 0 is PackageManager.PERMISSION_GRANTED.
            if (sdk >= 33) {
                val notificationsGranted = context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0
                checks.add(PermissionCheck(notificationsGranted, 2131296440, 2131296437, MainActions(context, 1)))
            }
            // Freeze the list; an empty list is replaced by the shared empty instance
            checks.f()
            checks.f = true
            val iterator = (if (checks.e <= 0) A1.c_2.g else checks).listIterator(0) as A1.a_2
            while (iterator.hasNext()) {
                val check = iterator.next() as PermissionCheck
                val rowPolicy = c0_2.a(r.i_2.a, V.c_2.n, composer, 48)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowModifier = V.a_2.c(composer, V.m_2.a)
                val constructor = u0.j_2.b
                // The node started here is closed by composer.p(true) at the end of the same loop
                // pass. Each check gets its own row holding the mark, the label and, when missing,
                // the fix button.
                composer.V()
                if (composer.O) composer.l(constructor) else composer.f0()
                J.b_2.s(composer, u0.j_2.f, rowPolicy)
                J.b_2.s(composer, u0.j_2.e, rowLocals)
                val setCompositeKey = u0.j_2.g
                if (composer.O || composer.H() != rowKey) { K0.n_2.l(rowKey, composer, rowKey, setCompositeKey) }
                J.b_2.s(composer, u0.j_2.d, rowModifier)
                val granted = check.granted
                val mark = if (granted) "\u2713" else "\u26a0"
                val markColor = if (granted) ColorPalette.success else ColorPalette.error
                c1_2.b(mark, androidx.compose.foundation.layout.c_2.k(24f), markColor, 0L, J0.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196656, 0, 131032)
                val labelRes = if (granted) check.grantedText else check.missingText
                val labelText = m0.c_2.Y(labelRes, composer)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val element = LayoutWeightElement(1.0f, true)
                val labelStyle = (composer.k(l1_2.a) as k1_2).k
                c1_2.b(labelText, element, if (granted) c0.q_2.g else ColorPalette.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65528)
                // This group is closed by the composer.p(false) after the if, not inside it. A
                // granted row and a missing row therefore open and close the same number of
                // groups.
                composer.S(659270172)
                if (!granted) {
                    H0_2.h(check.fix, null, false, null, null, null, ButtonLabels.fixPermissionLabel, composer, 805306368, 510)
                }
                composer.p(false)
                composer.p(true)
            }
            composer.p(false)
            c1_2.b(m0.c_2.Y(2131296488, composer), null, ColorPalette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(l1_2.a) as k1_2).l, composer, 384, 0, 65530)
        } else {
            composer.N()
        }
        return y1.m_2.a
    }

    override fun invoke(composerObj: Any?, flags: Any?): Any {
        // Kind 1 builds an instance with kind 0, and kind 9 builds one with kind 8, so those
        // numbers are relied on between branches. Any kind not listed, including negatives,
        // renders the update section in the else branch.
        when (kind) {
            0 -> {
                val composer = composerObj as J.p_2
                // When the low two bits of flags equal 2 and composer.x() returns true,
                // composer.N() runs and nothing is emitted. Every branch begins with this same
                // test.
                if (((flags as Number).toInt() and 3) == 2 && composer.x()) composer.N() else ScreenComposables.AppRoot(activity, composer, 0)
                return y1.m_2.a
            }
            1 -> {
                val composer = composerObj as J.p_2
                if (((flags as Number).toInt() and 3) == 2 && composer.x()) composer.N() else { val content = R.j_2.d(1186775014, PrintSetupLambda(activity, 0), composer); AppColors.ThemedContent(content, composer, 6) }
                return y1.m_2.a
            }
            2 -> {
                val composer = composerObj as J.p_2; val changed = (flags as Number).toInt(); val context = activity
                if ((changed and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    composer.S(5004770); val invalid = composer.i(context); var cached = composer.H()
                    // A new PrinterAction is built only when composer.i(context) is true or
                    // composer.H() returned the J.k_2.a marker. Otherwise the object from
                    // composer.H() is reused. The action buttons below follow this pattern, each
                    // with its own action number.
                    if (invalid || cached === J.k_2.a) { cached = MainActions(context, 15); composer.c0(cached) }
                    val onClick = cached as Function0<*>
                    composer.p(false); H0_2.e(onClick, null, false, null, ButtonLabels.headerIcon, composer, 196608)
                }
                return y1.m_2.a
            }
            3 -> {
                val composer = composerObj as J.p_2; val changed = (flags as Number).toInt(); val empty = J.k_2.a
                if ((changed and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    val context = activity
                    val root = V.m_2.a
                    val columnPolicy = r.p_2.a(r.i_2.c, V.c_2.o, composer, 0)
                    val columnKey = composer.P; val columnLocals = composer.m(); val columnModifier = V.a_2.c(composer, root)
                    val constructor = u0.j_2.b
                    composer.V(); if (composer.O) composer.l(constructor) else composer.f0()
                    J.b_2.s(composer, u0.j_2.f, columnPolicy); J.b_2.s(composer, u0.j_2.e, columnLocals)
                    val setCompositeKey = u0.j_2.g
                    if (composer.O || composer.H() != columnKey) { K0.n_2.l(columnKey, composer, columnKey, setCompositeKey) }
                    J.b_2.s(composer, u0.j_2.d, columnModifier)
                    composer.S(148918708)
                    composer.S(5004770); val printersInvalid = composer.i(context); var printersAction = composer.H()
                    if (printersInvalid || printersAction === empty) { printersAction = MainActions(context, 16); composer.c0(printersAction) }
                    val onPrinters = printersAction as Function0<*>; composer.p(false)
                    val printersContents = Pair(2131296552, onPrinters)
                    composer.S(5004770); val pairedInvalid = composer.i(context); var pairedAction = composer.H()
                    if (pairedInvalid || pairedAction === empty) { pairedAction = MainActions(context, 17); composer.c0(pairedAction) }
                    val onPaired = pairedAction as Function0<*>; composer.p(false)
                    val pairedContents = Pair(2131296553, onPaired)
                    composer.S(5004770); val bluetoothInvalid = composer.i(context); var bluetoothAction = composer.H()
                    if (bluetoothInvalid || bluetoothAction === empty) { bluetoothAction = MainActions(context, 18); composer.c0(bluetoothAction) }
                    val onBluetooth = bluetoothAction as Function0<*>; composer.p(false)
                    val bluetoothContents = Pair(2131296551, onBluetooth)
                    // Rows appear in this order: printers, paired, bluetooth. Each entry carries
                    // its label resource in d and its action in e, as read in the loop.
                    val contents = listOf<Any?>(printersContents, pairedContents, bluetoothContents)
                    for (item in contents) {
                        val entry = item as Pair<*, *>
                        val labelRes = (entry.first as Number).toInt()
                        val action = entry.second as Function0<*>; val textItem = m0.c_2.Y(labelRes, composer); val fill = androidx.compose.foundation.layout.c_2.a
                        // The click wrapper is keyed on the action object. It is rebuilt only when
                        // composer.g(action) reports true or the slot holds the marker.
                        composer.S(5004770); val actionChanged = composer.g(action); var clickHandler = composer.H(); if (actionChanged || clickHandler === empty) { clickHandler = DismissAction(action, 1); composer.c0(clickHandler) }
                        val lambda = clickHandler as Function0<*>; composer.p(false)
                        val clickable = androidx.compose.foundation.a_2.d(fill, false, null, lambda, 7); val padded = androidx.compose.foundation.layout.b_2.i(clickable, 0.0f, 14f, 1)
                        c1_2.b(textItem, padded, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(l1_2.a) as k1_2).j, composer, 0, 0, 65532)
                    }
                    composer.p(false); composer.p(true)
                }
                return y1.m_2.a
            }
            4 -> {
                val composer = composerObj as J.p_2; val changed = (flags as Number).toInt(); val context = activity
                if ((changed and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    val lock = AgentState.logBuffer()
                    // The deque is read only while holding the lock that AgentState.logBuffer()
                    // returns. The reversal and joining that follow work on the result outside the
                    // lock.
                    val logEntries = synchronized(lock) { AgentState.logLines.toList().takeLast(40) }
                    // Newest entries first
                    val displayEntries = if (logEntries.size > 1) { logEntries.toMutableList().also { Collections.reverse(it) } } else { logEntries.toList() }
                    val entryText = displayEntries.joinToString("\n")
                    val fontFamily = J0.p_2.c; val fontSize = a.a_2.L(10); val lineHeight = a.a_2.L(13); val fill = androidx.compose.foundation.layout.c_2.a
                    val corner = 8f
                    // corner is passed here and again to b_2.g on the next line, so changing it
                    // affects both.
                    val colorScheme = composer.k(G.S_2.a) as G.P_2; val background = androidx.compose.foundation.a_2.a(m0.c_2.t(fill, x.e_2.a(corner)), colorScheme.r, c0.D.a)
                    c1_2.b(entryText, androidx.compose.foundation.layout.b_2.g(background, corner), 0L, fontSize, null, fontFamily, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 3072, 6, 129972)
                    composer.S(5004770); val invalid = composer.i(context); var cached = composer.H(); if (invalid || cached === J.k_2.a) { cached = MainActions(context, 20); composer.c0(cached) }
                    val onClick = cached as Function0<*>; composer.p(false); H0_2.f(onClick, null, false, null, null, null, null, ButtonLabels.logActionLabel, composer, 805306368, 510)
                }
                return y1.m_2.a
            }
            5 -> {
                val composer = composerObj as J.p_2; val changed = (flags as Number).toInt(); val context = activity
                if ((changed and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    composer.S(5004770); val invalid = composer.i(context); var cached = composer.H(); if (invalid || cached === J.k_2.a) { cached = MainActions(context, 23); composer.c0(cached) }
                    val onClick = cached as Function0<*>; composer.p(false); H0_2.h(onClick, null, false, null, null, null, ButtonLabels.textActionLabel, composer, 805306368, 510)
                }
                return y1.m_2.a
            }
            6 -> {
                val root = V.m_2.a
                val composer = composerObj as J.p_2; val changed = (flags as Number).toInt(); val empty = J.k_2.a
                if ((3 and changed) == 2 && composer.x()) {
                    composer.N()
                } else {
                    val title = m0.c_2.Y(2131296469, composer); val mutedColor = ColorPalette.muted
                    c1_2.b(title, null, mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(l1_2.a) as k1_2).l, composer, 384, 0, 65530)
                    // Row order follows the iteration order of the values of AgentState.printers.
                    val printers = (AgentState.printers as Map<*, *>).values.toList()
                    composer.S(-1175003149)
                    // An empty printer list adds the placeholder line. The buttons and the
                    // discovered-device rows below are still rendered.
                    if (printers.isEmpty()) {
                        c1_2.b(m0.c_2.Y(2131296433, composer), null, mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                    }
                    // The empty-list group is closed before the loop group opens. Both paths
                    // therefore leave the same open groups.
                    composer.p(false); composer.S(-1174997549)
                    val context = activity
                    for (entry in printers) {
                        val printer = entry as PrinterTarget
                        H0_2.d(null, 0.0f, 0L, composer, 0, 7)
                        val result = AgentState.apiKeys[printer.key] as ScanState?
                        val connectionStatus = if (result != null && result.cancelled) {
                            if (result.finished) {
                                composer.S(1861704420); val text = m0.c_2.Y(2131296465, composer); val status = Pair(text, c0.q_2(ColorPalette.success)); composer.p(false); status
                            } else {
                                // A null error becomes an empty string before it reaches
                                // ScreenTexts.errorLine, so the formatted message always gets a
                                // String argument.
                                composer.S(1861706997); val errMsg = result.message ?: ""; val formattedMsg = m0.c_2.Z(2131296464, arrayOf<Any?>(ScreenTexts.errorLine(context, errMsg)), composer); val status = Pair(formattedMsg, c0.q_2(ColorPalette.error)); composer.p(false); status
                            }
                        } else {
                            composer.S(1861701671); val text = m0.c_2.Y(2131296468, composer); val status = Pair(text, c0.q_2(ColorPalette.muted)); composer.p(false); status
                        }
                        val statusText = connectionStatus.first as String; val statusColor = (connectionStatus.second as c0.q_2).a
                        val columnPolicy = r.p_2.a(r.i_2.c, V.c_2.o, composer, 0)
                        val columnKey = composer.P; val columnLocals = composer.m(); val columnModifier = V.a_2.c(composer, root); val constructor = u0.j_2.b
                        composer.V(); if (composer.O) composer.l(constructor) else composer.f0()
                        J.b_2.s(composer, u0.j_2.f, columnPolicy); J.b_2.s(composer, u0.j_2.e, columnLocals)
                        val setCompositeKey = u0.j_2.g
                        if (composer.O || composer.H() != columnKey) { K0.n_2.l(columnKey, composer, columnKey, setCompositeKey) }
                        J.b_2.s(composer, u0.j_2.d, columnModifier)
                        c1_2.b(printer.name, null, 0L, 0L, J0.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                        val detailText = m0.c_2.Z(2131296458, arrayOf<Any?>(ScreenComposables.printerTargetLabel(printer, composer), printer.key), composer); val typography = l1_2.a
                        val detailStyle = (composer.k(typography) as k1_2).l
                        c1_2.b(detailText, null, ColorPalette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, 384, 0, 65530)
                        c1_2.b(statusText, null, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as k1_2).l, composer, 0, 0, 65530)
                        composer.S(-1461273650)
                        // Comparing with true makes a null answer behave like false, so the notice
                        // is left out.
                        if (PaperStatusRegistry.getPaperLow(printer.key) == true) {
                            val noPaperText = m0.c_2.Y(2131296449, composer); val style = (composer.k(typography) as k1_2).l
                            c1_2.b(noPaperText, null, ColorPalette.warning, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 65530)
                        }
                        composer.p(false)
                        val alerts = AgentState.printerCache
                        composer.S(-1461265429)
                        // A null alerts map leaves out the alert line entirely. A non-null map
                        // shows a warning-coloured line for an empty list and a joined line
                        // otherwise. A printer absent from a non-null map uses emptyList() in place
                        // of its list.
                        if (alerts != null) {
                            val alertsList = alerts[printer.key] as List<*>? ?: emptyList<Any?>()
                            if (alertsList.isEmpty()) {
                                composer.S(338543462); val text = m0.c_2.Y(2131296467, composer); val style = (composer.k(typography) as k1_2).l
                                c1_2.b(text, null, ColorPalette.warning, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 65530)
                                composer.p(false)
                            } else {
                                composer.S(338711048); composer.S(1849434622)
                                // Unlike the other cached callbacks, this one has no change check.
                                // It is built only when composer.H() returns the marker, since
                                // ItemSelector(14) takes nothing from this scope.
                                var transform = composer.H(); if (transform === empty) { transform = ItemSelector(14); composer.c0(transform) }
                                val alertTransform = transform as (Any?) -> CharSequence; composer.p(false)
                                val joined = alertsList.joinToString(", ", transform = alertTransform)
                                val formatted = m0.c_2.Z(2131296454, arrayOf<Any?>(joined), composer); val style = (composer.k(typography) as k1_2).l
                                c1_2.b(formatted, null, ColorPalette.success, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 65530)
                                composer.p(false)
                            }
                        }
                        composer.p(false)
                        r.b_2.a(null, r.f_2(4f), null, null, 0, 0, R.j_2.d(1084125961, PrinterListContent(1, context, printer), composer), composer, 1572912)
                        composer.p(true)
                    }
                    // Closes the group opened before the printer loop. Each printer's inner groups
                    // are closed within its own pass.
                    composer.p(false)
                    H0_2.d(null, 0.0f, 0L, composer, 0, 7)
                    val host = activity
                    val centerVertically = V.c_2.m
                    val buttonRow = c0_2.a(r.f_2(8f), centerVertically, composer, 6)
                    val rowKey = composer.P; val rowLocals = composer.m(); val rowModifier = V.a_2.c(composer, root)
                    val constructor = u0.j_2.b
                    composer.V(); if (composer.O) composer.l(constructor) else composer.f0()
                    val setMeasurePolicy = u0.j_2.f; J.b_2.s(composer, setMeasurePolicy, buttonRow)
                    val setLocals = u0.j_2.e; J.b_2.s(composer, setLocals, rowLocals)
                    val setCompositeKey = u0.j_2.g
                    if (composer.O || composer.H() != rowKey) { K0.n_2.l(rowKey, composer, rowKey, setCompositeKey) }
                    val setModifier = u0.j_2.d; J.b_2.s(composer, setModifier, rowModifier)
                    composer.S(5004770); val primaryInvalid = composer.i(host); var primaryAction = composer.H(); if (primaryInvalid || primaryAction === empty) { primaryAction = MainActions(host, 24); composer.c0(primaryAction) }
                    val onPrimary = primaryAction as Function0<*>; composer.p(false); H0_2.b(onPrimary, null, false, null, null, null, null, null, ButtonLabels.printersPrimaryLabel, composer, 805306368, 510)
                    composer.S(5004770); val scanInvalid = composer.i(host); var scanAction = composer.H(); if (scanInvalid || scanAction === empty) { scanAction = MainActions(host, 25); composer.c0(scanAction) }
                    // The scan button is enabled only while host.scanning holds false. A scan
                    // cannot be started from here while one is reported as running.
                    val onScan = scanAction as Function0<*>; composer.p(false); val scanEnabled = !(host.scanning.value as Boolean)
                    H0_2.f(onScan, null, scanEnabled, null, null, null, null, R.j_2.d(-349634928, ScreenSectionLambda(host, 0), composer), composer, 805306368, 506)
                    composer.S(5004770); val textInvalid = composer.i(host); var textAction = composer.H(); if (textInvalid || textAction === empty) { textAction = MainActions(host, 26); composer.c0(textAction) }
                    val onText = textAction as Function0<*>; composer.p(false); H0_2.h(onText, null, false, null, null, null, ButtonLabels.printersTextLabel, composer, 805306368, 510)
                    composer.p(true)
                    val secondHost = activity
                    val secondRow = c0_2.a(r.i_2.a, centerVertically, composer, 0)
                    val secondKey = composer.P; val secondLocals = composer.m(); val secondModifier = V.a_2.c(composer, root)
                    // The second row reuses the constructor and setter values taken for the first
                    // row, and it closes with its own composer.p(true).
                    composer.V(); if (composer.O) composer.l(constructor) else composer.f0()
                    J.b_2.s(composer, setMeasurePolicy, secondRow); J.b_2.s(composer, setLocals, secondLocals)
                    if (composer.O || composer.H() != secondKey) { K0.n_2.l(secondKey, composer, secondKey, setCompositeKey) }
                    J.b_2.s(composer, setModifier, secondModifier)
                    composer.S(5004770); val extraInvalid = composer.i(secondHost); var extraAction = composer.H(); if (extraInvalid || extraAction === empty) { extraAction = MainActions(secondHost, 27); composer.c0(extraAction) }
                    val onExtra = extraAction as Function0<*>; composer.p(false); H0_2.f(onExtra, null, false, null, null, null, null, ButtonLabels.printersExtraLabel, composer, 805306368, 510)
                    composer.p(true)
                    // Discovered devices whose host and port are not yet among the printers
                    val knownAddrs = (AgentState.printers as Map<*, *>).values.map { val known = it as PrinterTarget; Pair(known.host, known.port) }.toSet()
                    // Matching is by host and port only, so a discovered device that shares both
                    // with a saved printer is hidden, whatever its other fields. Duplicates within
                    // AgentState.discovered are not removed, and each gets its own row.
                    val unpaired = AgentState.printerList.filter { val found = it as PrinterTarget; !knownAddrs.contains(Pair(found.host, found.port)) }
                    if (unpaired.isNotEmpty()) {
                        val header = m0.c_2.Y(2131296317, composer); val headerStyle = (composer.k(l1_2.a) as k1_2).l
                        c1_2.b(header, null, ColorPalette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 384, 0, 65530)
                        val pairHost = activity
                        for (item in unpaired) {
                            val device = item as PrinterTarget
                            val pairRow = c0_2.a(r.i_2.a, V.c_2.n, composer, 48)
                            val pairKey = composer.P; val pairLocals = composer.m(); val pairModifier = V.a_2.c(composer, root)
                            val pairConstructor = u0.j_2.b
                            composer.V(); if (composer.O) composer.l(pairConstructor) else composer.f0()
                            J.b_2.s(composer, u0.j_2.f, pairRow); J.b_2.s(composer, u0.j_2.e, pairLocals)
                            val pairSetKey = u0.j_2.g
                            if (composer.O || composer.H() != pairKey) { K0.n_2.l(pairKey, composer, pairKey, pairSetKey) }
                            J.b_2.s(composer, u0.j_2.d, pairModifier)
                            val displayName = "${device.host}:${device.port}"
                            if (!(1.0f > 0.0)) {
                                throw IllegalArgumentException("invalid weight; must be greater than zero")
                            }
                            c1_2.b(displayName, LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068)
                            // `or` is used instead of `||` so composer.g(device) runs on every
                            // pass, even when composer.i(pairHost) is already true; with `||` the
                            // second call would be skipped on those passes. The DeviceAction is
                            // rebuilt when either check reports true.
                            composer.S(-1633490746); val pairInvalid = composer.i(pairHost) or composer.g(device); var pairAction = composer.H()
                            if (pairInvalid || pairAction === empty) { pairAction = PrinterAction(pairHost, device, 1); composer.c0(pairAction) }
                            val onPair = pairAction as Function0<*>; composer.p(false)
                            H0_2.h(onPair, null, false, null, null, null, ButtonLabels.addDeviceLabel, composer, 805306368, 510)
                            composer.p(true)
                        }
                    }
                }
                return y1.m_2.a
            }
            7 -> return renderPermissionChecklist(composerObj, flags)
            8 -> {
                val composer = composerObj as J.p_2; val changed = (flags as Number).toInt(); val context = activity
                if ((changed and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    composer.S(5004770); val invalid = composer.i(context); var cached = composer.H()
                    if (invalid || cached === J.k_2.a) { cached = MainActions(context, 28); composer.c0(cached) }
                    val onClick = cached as Function0<*>
                    composer.p(false); H0_2.e(onClick, null, false, null, ButtonLabels.topBarIcon, composer, 196608)
                }
                return y1.m_2.a
            }
            9 -> {
                val composer = composerObj as J.p_2
                // The actions slot of the top bar is kind 8 of this class.
                if (((flags as Number).toInt() and 3) == 2 && composer.x()) composer.N() else { val title = ButtonLabels.topBarTitle; val actions = R.j_2.d(-1024190574, PrintSetupLambda(activity, 8), composer); G.t_2.b(title, null, actions, null, 0.0f, null, j1_2.a(c0.q_2.c, composer), composer, 390, 186) }
                return y1.m_2.a
            }
            else -> {
                val composer = composerObj as J.p_2; val changed = (flags as Number).toInt(); val empty = J.k_2.a
                if ((changed and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    composer.S(749144784); composer.S(-1626366547); composer.p(false)
                    // The list starts with the running version line. One check-status line always
                    // follows before the optional error.
                    val statusLines = mutableListOf(m0.c_2.Z(2131296573, arrayOf<Any?>("1.2.1"), composer))
                    val release = UpdateManager.lastManifest
                    // A lastCheckTime of 0 or less adds the never-checked line instead of a check
                    // result. After a check, a release with versionCode 10202 names its
                    // versionName. One with 10201 or lower, or no release, uses the other message.
                    if (UpdateManager.lastCheckTime > 0L) {
                        composer.S(1122506733); val checkedAt = ScreenComposables.formatTime(UpdateManager.lastCheckTime)
                        // A release newer than the running build names its version
                        val statusMsg = if (release != null && release.versionCode > 10201L) { composer.S(-1626354094); val msg = m0.c_2.Z(2131296570, arrayOf<Any?>(release.versionName, checkedAt), composer); composer.p(false); msg } else { composer.S(-1626351556); val msg = m0.c_2.Z(2131296571, arrayOf<Any?>(checkedAt), composer); composer.p(false); msg }
                        statusLines.add(statusMsg); composer.p(false)
                    } else { composer.S(1122765428); statusLines.add(m0.c_2.Y(2131296569, composer)); composer.p(false) }
                    val errorMsg = UpdateManager.updateStatus
                    // updateStatus is appended after the status line, so an error line can follow a
                    // check result line.
                    if (errorMsg != null) statusLines.add(errorMsg)
                    val displayText = statusLines.joinToString("\n"); composer.p(false)
                    c1_2.b(displayText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(l1_2.a) as k1_2).k, composer, 0, 0, 65534)
                    // With no pendingInstall, cachedRelease is null and no install button is
                    // shown.
                    val cachedRelease = UpdateManager.pendingInstall?.first
                    // Only offered when newer than the installed version
                    val installable = if (cachedRelease != null && cachedRelease.versionCode > UpdateManager.getInstalledVersionCode(activity)) cachedRelease else null
                    val host = activity
                    val buttonRow = c0_2.a(r.f_2(8f), V.c_2.m, composer, 6)
                    val rowKey = composer.P; val rowLocals = composer.m(); val rowModifier = V.a_2.c(composer, V.m_2.a)
                    val constructor = u0.j_2.b
                    composer.V(); if (composer.O) composer.l(constructor) else composer.f0()
                    J.b_2.s(composer, u0.j_2.f, buttonRow); J.b_2.s(composer, u0.j_2.e, rowLocals)
                    val setCompositeKey = u0.j_2.g
                    if (composer.O || composer.H() != rowKey) { K0.n_2.l(rowKey, composer, rowKey, setCompositeKey) }
                    J.b_2.s(composer, u0.j_2.d, rowModifier)
                    composer.S(454884134)
                    // The install button is also hidden while UpdateManager.installRequested is true, so
                    // a second install cannot be started from here during one.
                    if (installable != null && !UpdateManager.installRequested) {
                        // As with the pairing button, `or` keeps both composer.i(host) and
                        // composer.g(installable) evaluated on every pass, and the install
                        // callback is rebuilt when either reports true.
                        composer.S(-1633490746); val installInvalid = composer.i(host) or composer.g(installable); var installAction = composer.H()
                        if (installInvalid || installAction === empty) { installAction = TwoValueAction(6, host, installable); composer.c0(installAction) }
                        val onInstall = installAction as Function0<*>; composer.p(false)
                        H0_2.b(onInstall, null, false, null, null, null, null, null, R.j_2.d(-1262841745, ReleaseLabel(3, installable), composer), composer, 805306368, 510)
                    }
                    composer.p(false); composer.S(5004770); val checkInvalid = composer.i(host); var checkAction = composer.H()
                    if (checkInvalid || checkAction === empty) { checkAction = ToolbarAction(host, 0); composer.c0(checkAction) }
                    val onCheck = checkAction as Function0<*>; composer.p(false)
                    H0_2.f(onCheck, null, true, null, null, null, null, ButtonLabels.checkUpdatesLabel, composer, 805306368, 506)
                    composer.p(true)
                }
                return y1.m_2.a
            }
        }
    }
}
