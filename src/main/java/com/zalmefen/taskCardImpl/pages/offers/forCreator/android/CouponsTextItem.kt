/*
 * Shows an anchored popup with an optional coupons text and a policy text whose HTML links can be
 * tapped. The policy HTML comes from putting the resolver's security URL into a string resource.
 * Each tapped link dismisses the popup before its URL goes to onLinkClick. The layout is inflated
 * without being attached to the parent, and binding fills the two text views.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.ui.popup.AnchoredPopup
import app.resources.ResourceProvider

import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.taskCardImpl.R
import com.zalmefen.utils.LinkStyle
import androidx.core.content.ContextCompat
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setVisible

class CouponsTextItem(
  context: Context,
  private val couponsText: CharSequence?,
  private val onLinkClick: (String) -> Unit,
  private val serverUrlResolver: ServerUrlResolver,
  private val resourcesManager: ResourceProvider
) : AnchoredPopup(context) {

  private fun openLink(url: String) {
    dismiss()
    onLinkClick(url)
  }

  /**
   * The string resource is the format pattern, and the security URL is its only argument.
   */
  private fun buildCouponsText(): String {
    val url = serverUrlResolver.securityUrl()
    return String.format(
      resourcesManager.getString(R.string.coupons_policy),
      url
    )
  }

  override fun inflateContent(inflater: LayoutInflater, parent: ViewGroup): View {
    return inflater.inflate(R.layout.popup_coupons, parent, false)
  }

  override fun bindContent(view: View) {
    val couponsTextView = view.findViewById<TextView>(R.id.couponsText)
    val policyTextView = view.findViewById<TextView>(R.id.policyText)

    couponsTextView.text = couponsText
    // A null or empty coupons text hides the view.
    couponsTextView.setVisible(!couponsText.isNullOrEmpty())

    // Link clicks close the popup before being forwarded
    policyTextView.setHtmlText(
      html = buildCouponsText(),
      onLinkClickedListener = { openLink(it) },
      linkStyle = LinkStyle(
        linkType = LinkStyle.LinkType.UNDERLINE,
        linkColor = ContextCompat.getColor(view.context, R.color.coupons_link)
      )
    )
  }
}
