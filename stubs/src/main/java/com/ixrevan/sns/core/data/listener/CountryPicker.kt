// Stand-ins for the ixrevan SNS SDK's country picker and its events (com.ixrevan.sns.core.data.listener; missing from the
// vendored SDK): the picker a screen asks for a country (by default a list dialog of the countries offered), the country
// as the picker lists it, its flag icon, and the events the SDK tells the host app of (a document's country chosen).
package com.ixrevan.sns.core.data.listener

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.ixrevan.sns.core.SNSMobileSDK

interface CountryPicker {
    /** A country: its code and name. */
    data class ListenerItem(val code: String, val title: String)

    interface Callback {
        fun onSelected(item: ListenerItem)
        fun onDismiss()
    }

    /** Lets the user choose one of items; the choice goes to callback (or, from a picker screen, to the fragment result requestKey). */
    fun pickCountry(activity: FragmentActivity, items: List<ListenerItem>, callback: Callback, requestKey: String, resultKey: String)

    object Default : CountryPicker {
        override fun pickCountry(activity: FragmentActivity, items: List<ListenerItem>, callback: Callback, requestKey: String, resultKey: String) {
            AlertDialog.Builder(activity)
                .setItems(items.map { it.title }.toTypedArray()) { _, which -> callback.onSelected(items[which]) }
                .setOnCancelListener { callback.onDismiss() }
                .show()
        }
    }
}

/** The country's flag, from the SDK's icon handler ("Flag/<code>"). */
fun CountryPicker.ListenerItem.getIcon(context: Context): Drawable? =
    SNSMobileSDK.iconHandler.resolveIcon(context, "Flag/$code")

/** What the SDK tells the host app. */
sealed class SNSEvent {
    /** A document's country was chosen, by the user (isUserAction) or for them. */
    data class DocumentSelected(val countryCode: String, val isUserAction: Boolean) : SNSEvent()

    fun interface Listener {
        fun onEvent(event: SNSEvent)
    }
}
