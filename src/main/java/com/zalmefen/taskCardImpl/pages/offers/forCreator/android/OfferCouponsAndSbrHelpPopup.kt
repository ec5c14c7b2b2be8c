/*
 * Shows a help balloon with optional coupon text and an HTML description that contains a link from
 * the server URL resolver. The base popup inflates the layout through createContentView and then
 * passes it to onViewCreated, which fills both text views. A tap on a link dismisses the popup
 * first and then reaches the caller's listener.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android

import taskCardResources.Attrs
import taskCardResources.Ids
import taskCardResources.Layouts
import taskCardResources.Strings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.popup.BaseHelpBalloonPopup
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.getColorFromAttr
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setVisibleOrGone

import resources.ResourcesManager

class OfferCouponsAndSbrHelpPopup(
    context: Context,
    private val couponsText: CharSequence?,
    private val onLinkClickListener: (String) -> Unit = {},
    private val serverUrlResolver: ServerUrlResolver,
    private val resourcesManager: ResourcesManager
) : BaseHelpBalloonPopup(context) {

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(Layouts.offerCouponsAndSbrHelpPopup, parent, false)
    }

    override fun onViewCreated(view: View) {
        val tvCoupons = view.findViewById<TextView>(Ids.couponsText)
        val tvSbrDescription = view.findViewById<TextView>(Ids.sbrDescription)

        tvCoupons.text = couponsText
        // Null or empty coupon text sets the row to gone, so it takes no space in the balloon.
        tvCoupons.setVisibleOrGone(!couponsText.isNullOrEmpty())

        tvSbrDescription.setHtmlText(
            buildLinkText(),
            { onLinkClick(it) },
            LinkStyle(
                LinkStyle.LinkType.UNDERLINE,
                view.context.getColorFromAttr(Attrs.linkColor)
            )
        )
    }

    private fun onLinkClick(url: String) {
        // The popup is dismissed before the URL is passed on, so it is already closing whatever
        // the listener does next.
        dismissPopup()
        onLinkClickListener(url)
    }

    private fun buildLinkText(): String {
        // The resolved URL fills the format placeholder of the string resource, and the result is
        // shown as HTML with its link.
        val referencedText = serverUrlResolver.getSbrInfoUrl()
        return String.format(
            resourcesManager.getString(Strings.offerSbrHelpText),
            referencedText
        )
    }

}
