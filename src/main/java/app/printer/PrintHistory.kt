package app.printer

import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// The print history the home screen lists: job id -> entry in the order first recorded, kept in
// print_history.json in the storage dir. Readers and writers lock on PrintHistory itself.
object PrintHistory {
    const val MAX_ENTRIES = 200
    @JvmField val entries = LinkedHashMap<String, PrintJobEntry>()
    // Saves run one at a time on the "print-history" thread, so a print never waits on the disk.
    @JvmField val saver: ExecutorService = Executors.newSingleThreadExecutor(NamedDaemonThreadFactory(1))
    @Volatile var file: File? = null

    // Replaces the entries with the ones saved in dir; a missing or unreadable file gives none.
    @JvmStatic
    fun load(dir: File) {
        val f = File(dir, "print_history.json")
        synchronized(this) {
            file = f
            entries.clear()
            val a = runCatching { JSONArray(f.readText()) }.getOrElse { JSONArray() }
            for (i in 0 until a.length()) {
                val o = a.optJSONObject(i) ?: continue
                val state = runCatching { JobState.valueOf(o.getString("state")) }.getOrNull() ?: continue
                val id = o.optString("id").ifEmpty { null } ?: continue
                entries[id] = PrintJobEntry(id, o.optString("title").ifEmpty { null },
                    o.optString("printerKey").ifEmpty { null }, state, o.optString("reason").ifEmpty { null },
                    o.optLong("createdAt"), o.optLong("updatedAt"))
            }
        }
    }

    // A job already recorded keeps its createdAt (and its title when none is given).
    @JvmStatic
    fun record(id: String, title: String?, printerKey: String?, state: JobState, reason: String?) {
        val now = System.currentTimeMillis()
        synchronized(this) {
            val old = entries[id]
            entries[id] = PrintJobEntry(id, title ?: old?.title, printerKey ?: old?.printerKey, state, reason,
                old?.createdAt ?: now, now)
            trimAndSave()
        }
    }

    // Newest first, as the job list shows them.
    @JvmStatic
    fun jobs(): List<PrintJobEntry> = recentEntries().sortedByDescending { it.createdAt }

    @JvmStatic
    fun recentEntries(): List<PrintJobEntry> = synchronized(this) { entries.values.toList() }

    // Drops the oldest entries beyond MAX_ENTRIES, then writes a snapshot on the saver thread
    // (queued under the lock, so the saves land in the order the changes were made).
    @JvmStatic
    fun trimAndSave() {
        synchronized(this) {
            val it = entries.keys.iterator()
            while (entries.size > MAX_ENTRIES && it.hasNext()) { it.next(); it.remove() }
            val f = file ?: return
            val a = JSONArray()
            for (e in entries.values) {
                a.put(JSONObject().put("id", e.id).put("title", e.title ?: "").put("printerKey", e.printerKey ?: "")
                    .put("state", e.state.name).put("reason", e.reason ?: "")
                    .put("createdAt", e.createdAt).put("updatedAt", e.updatedAt))
            }
            val json = a.toString()
            saver.execute {
                // Written beside and renamed, so a crash mid-write leaves the previous file.
                val tmp = File(f.path + ".tmp")
                runCatching { tmp.writeText(json); check(tmp.renameTo(f)) }
                    .onFailure { AgentState.logger()?.warn("Print history not saved: $it") }
            }
        }
    }
}
