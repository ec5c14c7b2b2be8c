/*
 * Wraps a summary-row layout in a FrameLayout so it can be used as one purchase option. At
 * inflation it fills the title and description from the BuyPackageCompound XML attributes. Callers
 * then set the cost and description and assign clickListener, which fires on taps.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.android

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import modules.StyleableRes
import ui.binding3.SummaryRowBinding

class BuyPackageCompoundView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding = SummaryRowBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Only taps on firstText fire clickListener, not taps elsewhere on the row.
        binding.firstText.setOnClickListener(::invokeClickListener)
        readAttributes(attrs)
    }

    fun setCost(cost: CharSequence) {
        binding.secondText.text = cost
    }

    fun setDescription(description: CharSequence) {
        binding.thirdText.text = description
    }

    private fun setTitle(title: CharSequence) {
        binding.fourthText.text = title
    }

    /**
     * While null, taps do nothing.
     */
    var clickListener: (() -> Unit)? = null

    private fun invokeClickListener(view: View) {
        clickListener?.invoke()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        var typedArray: TypedArray? = null
        try {
            // Any exception while reading attributes leaves the texts unset, and finally still
            // recycles the array.
            typedArray = context.obtainStyledAttributes(attrs, StyleableRes.BuyPackageCompound)
            if (typedArray != null) {
                // A missing attribute becomes an empty string.
                setTitle(typedArray.getString(StyleableRes.title).orEmpty())
                setDescription(typedArray.getString(StyleableRes.description).orEmpty())
            }
        } catch (e: Exception) {
            // no - op
        } finally {
            typedArray?.recycle()
        }
    }
}
