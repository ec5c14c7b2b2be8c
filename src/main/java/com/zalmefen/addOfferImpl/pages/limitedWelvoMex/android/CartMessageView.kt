/*
 * A popup that holds one text message: inflateContent builds the view from the message layout, and
 * bindContent puts the constructor's text into its message TextView.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.popup.AnchoredPopup
import app.modules.Layouts
import app.modules.ViewResourceIds

class CartMessageView(
    context: Context,
    private val text: CharSequence
) : AnchoredPopup(context) {

    /**
     * attachToRoot is false, so the parent only supplies layout params and the popup base adds the
     * view itself.
     */
    override fun inflateContent(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(Layouts.limitedWelvoMexMessage, parent, false)

    override fun bindContent(view: View) {
        view.findViewById<TextView>(ViewResourceIds.messageText).text = text
    }
}
