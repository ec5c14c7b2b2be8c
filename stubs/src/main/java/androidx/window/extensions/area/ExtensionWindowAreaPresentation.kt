// Stand-in for the window extensions' rear-display presentation contract (androidx.window.extensions.area.ExtensionWindowAreaPresentation; the extensions jar is not served).
package androidx.window.extensions.area

import android.content.Context
import android.view.View

/** A presentation shown on another display area: its context and the view to show there. */
interface ExtensionWindowAreaPresentation {
    fun getPresentationContext(): Context

    fun setPresentationView(view: View)
}
