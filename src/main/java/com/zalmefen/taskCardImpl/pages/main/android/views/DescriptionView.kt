/*
 * A FrameLayout that inflates help_buttons_layout in init and has one setter per piece of the task
 * description block: texts, text colour, icon tint, visibilities and click callbacks. All of them
 * go through a binding made lazily over the first child. Text setters change only text, and
 * visibility is set separately. The exceptions are the bonus title and the SBR status, which hide
 * themselves when blank.
 */
package com.zalmefen.taskCardImpl.pages.main.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import com.zalmefen.designSystem.view.HelpButton
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible

import app.binding4.HelpButtonsBinding

import app.ui.popup.AnchoredPopup

import taskcardres.R

class DescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Binds getChildAt(0), so it expects the inflated layout's root to be the first child when a
     * setter first runs.
     */
    private val binding: HelpButtonsBinding by lazy { HelpButtonsBinding.bind(getChildAt(0)) }

    init {
        inflate2(R.layout.help_buttons_layout, true)
    }

    fun setOnSbrClick(callback: () -> Unit) {
        binding.secondHelpButton.setOnClickListener { callback.invoke() }
    }

    /**
     * Passes the HelpButton itself to the callback, so the caller gets the clicked button.
     */
    fun setOnCouponsHelpClick(callback: (view: HelpButton) -> Unit) {
        binding.helpButton.setOnClickListener({ callback.invoke(binding.helpButton) })
    }

    fun setPreferInsuredExecutorHelpClick(callback: () -> Unit) {
        binding.bottomHelpButton.setOnClickListener { callback() }
    }

    fun setDescriptionTitleEditClickListener(listener: () -> Unit) {
        binding.thumbImage.setOnClickListener { listener() }
    }

    fun setDescriptionTitleEditVisibility(isVisible: Boolean) {
        binding.thumbImage.setVisible(isVisible)
    }

    /**
     * Example: null, empty or whitespace hides the subtitle, and any other text shows it. The text
     * is set even when the subtitle is hidden.
     */
    fun setBonusTitle(title: String?) {
        binding.subtitleText.text = title
        binding.subtitleText.setVisible(title.isNullOrBlank().not())
    }

    fun setB2bVisibility(isVisible: Boolean) {
        binding.iconImage.setVisible(isVisible)
        binding.titleText.setVisible(isVisible)
    }

    fun setStatus(text: String) {
        binding.extraText1.text = text
    }

    fun setPreferInsuredExecutorHelpVisibility(isVisible: Boolean) {
        binding.bottomHelpButton.setVisible(isVisible)
    }

    fun setPreferInsuredExecutorVisibility(isVisible: Boolean) {
        binding.bottomLayout.setVisible(isVisible)
    }

    fun setPrice(price: String) {
        binding.secondText.text = price
    }

    fun setSbrStatus(sbrStatusText: String?) {
        binding.extraText2.text = sbrStatusText
        binding.extraText2.setVisible(sbrStatusText.isNullOrBlank().not())
    }

    fun setTaskOfferedVisibility(isVisible: Boolean) {
        binding.extraText3.setVisible(isVisible)
    }

    fun setTitle(title: String) {
        binding.extraText4.text = title
    }

    /**
     * Uses secondHelpButton, the same button whose clicks go to setOnSbrClick.
     */
    fun showPopup(popup: AnchoredPopup) {
        binding.secondHelpButton.showPopup(popup)
    }

    fun setCoupounsHelpVisibility(isVisible: Boolean) {
        binding.helpButton.setVisible(isVisible)
    }

    fun setStatusTextColor(textColor: Int) {
        binding.extraText1.setTextColor(textColor)
    }

    fun setSbrIconVisibility(isVisible: Boolean) {
        binding.secondIcon.setVisible(isVisible)
    }

    /**
     * Tints the drawable currently set on secondIcon; a drawable set later does not get this tint.
     */
    fun setSbrIconColor(@ColorInt color: Int) {
        binding.secondIcon.drawable.setTint(color)
    }

    fun setSbrHelpVisibility(isVisible: Boolean) {
        binding.secondHelpButton.setVisible(isVisible)
    }

    /**
     * Badge and label are shown or hidden together; setViewCount changes only the label text.
     */
    fun setViewCountVisibility(isVisible: Boolean) {
        binding.badgeImage.setVisible(isVisible)
        binding.labelText.setVisible(isVisible)
    }

    fun setViewCount(count: String) {
        binding.labelText.text = count
    }
}
