/*
 * A banner that inflates its layout into itself and exposes two text views, one as the title and
 * one as the button, for callers to configure. The binding attaches lazily to the inflated child,
 * so the getters work only after construction.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import binding.ConstraintTextsBinding
import resources.Layouts

class CreateTaskBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ConstraintTextsBinding by lazy { bindView() }
    init {
        LayoutInflater.from(context).inflate(
            Layouts.createTaskBannerView,
            this, true
        )
    }
    val titleView: View
        get() = binding.thirdText
    val button: View
        get() = binding.firstText

    private fun bindView(): ConstraintTextsBinding = ConstraintTextsBinding.bind(getChildAt(0))
}
