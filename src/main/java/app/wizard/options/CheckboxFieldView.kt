/*
 * Shows a switch row with a label, an optional description and a checked state, and reports switch
 * toggles to a listener. The constructor inflates the row layout into this view and binds its
 * first child. Each property setter stores a new value and pushes it to the bound views only when
 * it differs from the stored one.
 */
package app.wizard.options

import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.ui.viewbinding.SwitchRowBinding
import com.zalmefen.utils.LazyUtils
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import resourceids.dimens.LayoutIds

class CheckboxFieldView(context: Context) : LinearLayout(context) {
    private val inflater = LazyUtils.lazyNone { LayoutInflater.from(context) }
    /**
     * Reads child 0, so it works only after initViews has inflated the row; its first use is
     * attaching the switch listener.
     */
    private val binding by lazy { SwitchRowBinding.bind(getChildAt(0)) }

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
    var callback: OnCheckedChangeListener? = null

    init {
        initViews()
    }

    private fun initViews() {
        orientation = VERTICAL
        inflater.value.inflate(LayoutIds.switchRow, this)
        // Setting checked also changes switchControl, which fires this listener, so callback hears
        // those changes as well as user taps.
        binding.switchControl.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(buttonView, isChecked)
        }
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        callback?.onChanged(isChecked)
    }

    private fun updateDescription() {
        // A null or blank description such as " " hides the view; the previous text stays in the
        // hidden view.
        if (description.isNullOrBlank()) {
            binding.switchLabel.setVisible(false)
        } else {
            binding.switchLabel.setTextIfChanged(description!!)
            binding.switchLabel.setVisible(true)
        }
    }

    private fun updateLabel() {
        binding.detailText.setTextIfChanged(label.orEmpty())
    }

    private fun updateChecked() {
        binding.switchControl.isChecked = checked
    }

    interface OnCheckedChangeListener {
        fun onChanged(newValue: Boolean)
    }
}
