// Stand-in for the ixrevan SNS SDK's support screen (com.ixrevan.sns.core.presentation.support.SNSSupportFragment; missing
// from the vendored SDK): shown over a screen whose loading failed; it tells the user to contact support (the SDK's text
// "sns_support_subtitle").
package com.ixrevan.sns.core.presentation.support

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixrevan.sns.core.common.getLocalizedString

class SNSSupportFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            isClickable = true
            text = context.getLocalizedString("sns_support_subtitle")
        }

    companion object {
        fun newInstance() = SNSSupportFragment()
    }
}
