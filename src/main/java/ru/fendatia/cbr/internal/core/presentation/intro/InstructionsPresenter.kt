// Stand-in for the fendatia CBR SDK's instructions presenter (ru.fendatia.cbr.internal.core.presentation.intro
// .InstructionsPresenter; missing from the vendored SDK; in the app's sources, as it is built on the tree's
// DataRepository): the SDK's own instructions of a step: its title and text in the screen's container, the primary
// button shown.
package ru.fendatia.cbr.internal.core.presentation.intro

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository

class InstructionsPresenter(private val dataRepository: DataRepository) {

    fun render(view: View, data: Map<String, Any>, containerId: Int, buttonId: Int) {
        val container = view.findViewById<ViewGroup>(containerId) ?: return
        container.removeAllViews()
        listOf("title", "text").mapNotNull { (data[it] as? String)?.takeIf(String::isNotEmpty) }.forEach { line ->
            container.addView(TextView(view.context).apply { text = line })
        }
        view.findViewById<View>(buttonId)?.visibility = View.VISIBLE
    }
}
