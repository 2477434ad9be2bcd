// Stands in for androidx.activity.compose.setContent: shows content in the activity as a
// ui.tree.Screen, whose passes reach their composer as J.p_2.current().
package androidx.activity.compose

import androidx.activity.ComponentActivity

/** Composes [content] now, and again after each action and state write. */
fun ComponentActivity.setContent(content: () -> Unit) {
    ui.tree.Screen.show(this, content)
}
