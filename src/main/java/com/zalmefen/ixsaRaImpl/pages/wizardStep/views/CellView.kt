/*
 * A tappable disclosure row for a wizard step that shows a title, an error state and the label of
 * the chosen option. The init block inflates the disclosure layout into this view, and every
 * setter then reaches it through a lazily bound first child. Taps go to the optional callback. The
 * selected id is resolved against the list from setOptions, so the options must be set before the
 * id that should display.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views

import resourceids.dimens.LayoutIds
import app.ui.viewbinding.DisclosureBinding
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView
import com.zalmefen.utils.inflate2

internal class CellView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.LinearLayout(context, attrs, defStyleAttr), ErrorTextHolder {

    /**
     * Binds to the first child, so it must not be read before the init block has inflated the
     * layout.
     */
    private val binding: DisclosureBinding by lazy { DisclosureBinding.bind(getChildAt(0)) }

    override var errorText: String? = null
        set(value) {
            field = value
            updateErrorView()
        }

    var label: String? = ""
        set(value) {
            // Assigning the same label again does nothing; a null label shows as an empty title.
            if (field != value) {
                field = value
                updateTitle()
                binding.disclosure.contentDescription = value
            }
        }

    interface Callback {
        fun onClickCell()
    }

    var callback: Callback? = null

    init {
        inflate2(LayoutIds.disclosure, true)

        binding.disclosure.setOnClickListener {
            callback?.onClickCell()
        }
    }

    private fun updateErrorView() {
        val hasError = errorText != null
        // When the error is cleared, only the flag is turned off; the previous error text is left
        // on the view.
        if (hasError) {
            binding.disclosure.errorText = errorText!!
        }
        binding.disclosure.hasError = hasError
    }

    private fun updateTitle() {
        binding.disclosure.titleText = label ?: ""
    }

    private var optionsList: List<IxsaRaStepView.Option> = emptyList()
    var selectedOptionId: Long? = null
        set(value) {
            // The guard means re-setting the same id does not redraw, so options supplied after
            // the id only appear once the id changes.
            if (field != value) {
                field = value
                updateSelectedOption()
            }
        }

    private fun updateSelectedOption() {
        if (optionsList.isNotEmpty() && selectedOptionId != null) {
            val selectedOption = optionsList.firstOrNull { it.id == selectedOptionId }
            // An id with no matching option gives a null selectedOption, indexOf returns -1, and
            // the row keeps its previous text.
            val selectedIndex = optionsList.indexOf(selectedOption)
            if (selectedIndex >= 0) {
                binding.disclosure.updateText(optionsList[selectedIndex].label)
            }
        }
    }

    /**
     * Only stores the list; nothing is redrawn until selectedOptionId changes.
     */
    fun setOptions(optionsList: List<IxsaRaStepView.Option>) {
        this.optionsList = optionsList
    }

}
