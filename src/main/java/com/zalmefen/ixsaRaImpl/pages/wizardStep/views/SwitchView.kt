/*
 * Wraps a switch layout that has a label and an optional description. It keeps a checked flag in
 * sync with the toggle and reports changes through a single-method callback.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalmefen.utils.LazyUtils
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import databinding.SwitchViewBinding
import resources.Layouts

class SwitchView(
        context: Context,
) : LinearLayout(context) {

    private val inflater by LazyUtils.createLazy {
        LayoutInflater.from(context)
    }

    /**
     * Binds the first child, the root that initView inflates into this view. Its first access
     * comes right after that inflation.
     */
    private val binding: SwitchViewBinding by lazy { SwitchViewBinding.bind(getChildAt(0)) }

    var label: String? = null
        set(value) {
            if (field != value) {
                field = value
                updateLabel()
            }
        }

    var description: String? = null
        set(value) {
            if (field != value) {
                field = value
                updateDescription()
            }
        }

    var checked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateChecked()
            }
        }

    var callback: SwitchCallback? = null

    init {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
        inflater.inflate(Layouts.view_switch, this)
        // Setting checked in code also lands here, because changing the toggle's state fires this
        // listener. The nested write to checked does nothing since the value is already equal, but
        // the callback still fires.
        binding.toggle.setOnCheckedChangeListener { _, checked ->
            this@SwitchView.checked = checked
            callback?.onValueChanged(checked)
        }
    }

    private fun updateDescription() {
        // A null or blank description hides the view and leaves its previous text in place.
        if (!description.isNullOrBlank()) {
            binding.descriptionView.setTextIfChanged(description)
            binding.descriptionView.setVisible(true)
        } else {
            binding.descriptionView.setVisible(false)
        }
    }

    private fun updateLabel() {
        binding.labelView.setTextIfChanged(label)
    }

    private fun updateChecked() {
        binding.toggle.isChecked = checked
    }

    fun interface SwitchCallback {

        fun onValueChanged(newValue: Boolean)
    }
}
