// Stand-ins for the fendatia CBR SDK's view helpers (ru.fendatia.cbr.internal.core.common: bindView, findView, bind,
// bindClick; missing from the vendored SDK): a screen's view looked up by id in its current view (none before it has
// one), a text bound to a text view (hidden when there is none), a click handler.
package ru.fendatia.cbr.internal.core.common

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

fun <V : View> bindView(id: Int): ReadOnlyProperty<Fragment, V?> =
    ReadOnlyProperty { fragment, _ -> fragment.view?.findViewById(id) }

@Suppress("UNCHECKED_CAST")
fun <V : View?> findView(id: Int): ReadOnlyProperty<Fragment, V> =
    ReadOnlyProperty { fragment, _ -> fragment.view?.findViewById<View>(id) as V }

fun TextView.bind(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrEmpty()
}

fun View.bindClick(onClick: () -> Unit) {
    setOnClickListener { onClick() }
}
