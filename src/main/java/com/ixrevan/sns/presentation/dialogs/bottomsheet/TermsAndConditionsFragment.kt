/*
 * Shows a terms text passed as a string argument, either as HTML in a web view or as formatted
 * text with clickable links. newInstance stores the string in the arguments bundle under
 * ARGS_DATA, and onViewCreated reads it back to choose one scroll container and hide the other.
 * The view model is built by a factory from the hosting activity's service locator, so the host
 * must be a BaseActivity. The close button logs a click and pops the parent back stack. Back
 * closes the host only if it is a PreviewHost.
 */
package com.ixrevan.sns.presentation.dialogs.bottomsheet

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.analytics.trackClick
import com.ixrevan.sns.core.common.DataLockLogger
import com.ixrevan.sns.core.common.PreviewHost
import com.ixrevan.sns.core.common.getLocalizedString
import com.ixrevan.sns.core.common.toFormattedText
import com.ixrevan.sns.core.presentation.BaseActivity
import com.ixrevan.sns.core.presentation.BaseFragment
import res.R

internal class TermsAndConditionsFragment : BaseFragment<TermsAndConditionsViewModel>() {

    override fun getLayoutId(): Int = R.layout.terms_and_conditions_fragment

    companion object {
        fun newInstance(data: String): TermsAndConditionsFragment {
            return TermsAndConditionsFragment().apply {
                arguments = Bundle().apply {
                    putString("ARGS_DATA", data)
                }
            }
        }
    }

    /**
     * The cast to BaseActivity throws if the host is another activity type. The unchecked cast to
     * T assumes only this view model class is requested.
     */
    private val _viewModel: TermsAndConditionsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TermsAndConditionsViewModel((requireActivity() as BaseActivity<*>).serviceLocator.commonRepository) as T
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call skips setup when the layout has no close button.
        view.findViewById<Button>(R.id.close_button)?.apply {
            text = this@TermsAndConditionsFragment.context?.getLocalizedString(R.string.close_button_title)
            setOnClickListener {
                analytics.trackClick(screen, Control.CloseButton)
                parentFragmentManager.popBackStack()
            }
        }

        val tvData = view.findViewById<TextView>(R.id.data_text)
        val wvData = view.findViewById<WebView>(R.id.data_web_view)
        val svOnlyWebView = view.findViewById<NestedScrollView>(R.id.text_scroll_view)
        val svHtml = view.findViewById<NestedScrollView>(R.id.web_scroll_view)

        // With no ARGS_DATA argument, nothing is loaded and both scroll containers stay visible.
        arguments?.getString("ARGS_DATA")?.let {
            // HTML goes to the web view, anything else to the text view
            if (DataLockLogger.isHtml(it)) {
                // svOnlyWebView refers to the text scroll view, so hiding it leaves only the web
                // container shown.
                svOnlyWebView.visibility = View.GONE
                // Loads the string as UTF-8 HTML with no base URL and no history URL.
                wvData.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            } else {
                // svHtml refers to the web scroll view, so hiding it leaves only the text
                // container shown.
                svHtml.visibility = View.GONE
                tvData.text = it.toFormattedText(requireContext())
                // Without LinkMovementMethod, links in the formatted text would not respond to
                // taps.
                tvData.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun getViewModel(): TermsAndConditionsViewModel {
        return _viewModel
    }

    /**
     * Does not call super, so when the host is not a PreviewHost, pressing back does nothing here.
     */
    override fun onBackPressed() {
        (activity as? PreviewHost)?.close()
    }

}
