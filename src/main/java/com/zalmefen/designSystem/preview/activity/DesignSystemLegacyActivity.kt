/*
 * Shows the view-based versions of the design system components through a ViewBinding layout.
 * onCreate inflates the binding, sets it as the content view, gives some components a fixed demo
 * state and attaches click listeners. Each listener receives the same binding and changes only the
 * view it toggles or shows a popup from.
 */
package com.zalmefen.designSystem.preview.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import databinding.LegacyActivityBinding

import app.ui.popup.LinkTextBalloon

class DesignSystemLegacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before any of its views are
        // configured below.
        val binding = LegacyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Shows the error field in its error state for the whole session; no listener changes it.
        binding.errorField.hasError = true
        binding.compoundButtonCell.setOnClickListener { toggleCompoundButton(binding, it) }

        // The check field starts checked, so the first click unchecks it.
        binding.checkField.checked = true
        binding.checkField.setOnClickListener { toggleCheckField(binding, it) }

        binding.tooltipButton.setOnClickListener { showTooltip(this, binding, it) }
        // The non-breaking space keeps the word before it on the same line as the next word when
        // the bubble text wraps.
        binding.bubbleView.bubbleHtml = "Taskmate недавно появился в вашем городе. Не\u00A0расстраивайтесь, если получите мало предложений. Скоро исполнителей станет больше."
    }

    private fun toggleCheckField(binding: LegacyActivityBinding, @Suppress("UNUSED_PARAMETER") view: View?) {
        binding.checkField.apply {
            checked = !checked
        }
    }

    /**
     * Builds a new balloon on each click and shows it anchored to the tooltip button.
     */
    private fun showTooltip(activity: DesignSystemLegacyActivity, binding: LegacyActivityBinding, @Suppress("UNUSED_PARAMETER") view: View?) {
        val balloon = LinkTextBalloon.BalloonVO(
            message = "Текст тултипа. Будет здорово, если текст займёт не больше 2–3 строк.",
        )
        val balloonControl = LinkTextBalloon(activity, balloon)
        binding.tooltipButton.showPopup(balloonControl)
    }

    /**
     * Inverts the compound button's checked state each time its cell is clicked, so the whole cell
     * acts as the tap target.
     */
    private fun toggleCompoundButton(binding: LegacyActivityBinding, @Suppress("UNUSED_PARAMETER") view: View?) {
        binding.compoundButton.isChecked = !binding.compoundButton.isChecked
    }
}
