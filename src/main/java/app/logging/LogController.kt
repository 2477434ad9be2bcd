/*
 * Sends leveled messages to logcat under a fixed tag, keeps the latest 300 formatted lines in the
 * supplied deque, and appends each line to a file that is rotated once it passes 2 MiB. Calls to
 * log on one instance run one at a time, because the method is synchronized.
 */
package app.logging

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayDeque

class LogController(
    private val source: File,
    private val buffer: ArrayDeque<String>,
    private val tag: DateTimeFormatter
) {

    fun warn(msg: String) = log("WARNING", msg)
    fun error(msg: String) = log("ERROR", msg)
    fun info(msg: String) = log("INFO", msg)

    @Synchronized
    fun log(level: String, msg: String) {
        // The timestamped line goes to the deque and the file, while logcat gets only the raw msg.
        val line = "${LocalDateTime.now().format(tag)} $level $msg"
        when (level) {
            "ERROR" -> Log.e("printHS", msg)
            "WARNING" -> Log.w("printHS", msg)
            else -> Log.i("printHS", msg)
        }
        // Keep only the most recent 300 lines in memory
        buffer.addLast(line)
        while (buffer.size > 300) buffer.removeFirst()
        try {
            // The size check happens before the write, so the file can pass 2 MiB by one line
            // before a later call rotates it.
            if (source.length() > 2 * 1024 * 1024) rotateFiles()
            FileOutputStream(source, true).use { fos ->
                fos.write((line + "\n").toByteArray(Charsets.UTF_8))
            }
        } catch (e: Exception) {
            // Writing to the log file is best effort
        }
    }

    // Shifts source -> source.1 -> source.2 -> source.3
    fun rotateFiles() {
        // The loop counts down from 3, so each file moves before the next newer one is renamed to
        // its name.
        for (i in 3 downTo 1) {
            val older = if (i == 1) source else File("${source.path}.${i - 1}")
            if (older.exists()) {
                val newer = File("${source.path}.${i}")
                older.renameTo(newer)
            }
        }
    }
}
