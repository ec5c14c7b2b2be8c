/*
 * Row holder for a button item: it binds the button item layout and forwards each press of the
 * inner button to the ClickListener's onClick, passing no row data.
 */
package tasklist.ui

import android.view.View
import android.view.ViewGroup
import app.resources.ids.Layouts
import common.viewholder.BaseViewHolder
import databinding.ButtonItemBinding

internal class ButtonViewHolder(
    parent: ViewGroup,
    private val listener: ClickListener
) : BaseViewHolder(parent, Layouts.buttonItem) {

    private val binding = ButtonItemBinding.bind(itemView)

    init {
        binding.buttonView.button.setOnClickListener(::onButtonClicked)
    }

    private fun onButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        listener.onClick()
    }

    interface ClickListener {
        fun onClick()
    }
}
