/*
 * Shows one string passed in through the fragment arguments, either as HTML in a WebView or as
 * formatted text with clickable links in a TextView. newInstance stores the string in a Bundle,
 * and onViewCreated reads it back after the layout exists. It hides whichever scroll container is
 * not used and sends link taps to the view model. The view model is built by a custom factory from
 * the router's commonRepository and dataRepository.
 */
package ru.fendatia.cbr.internal.presentation.dialogs.bottomsheet

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.fendatia.cbr.R
import ru.fendatia.cbr.internal.core.TextLinkBinder
import ru.fendatia.cbr.internal.core.common.HtmlUtils
import ru.fendatia.cbr.internal.core.common.TextBinder
import ru.fendatia.cbr.internal.core.presentation.BaseFragment
import ru.fendatia.cbr.internal.core.presentation.base.BaseViewModel
import ru.fendatia.cbr.internal.core.presentation.helper.ScreenTracker

class TermsAndConditionsBottomSheet : BaseFragment<BaseViewModel.ViewState, TermsAndConditionsViewModel>() {

    override val type: String = "TYPE_UNKNOWN"

    /**
     * A custom factory is needed because the view model takes constructor arguments; the unchecked
     * cast assumes the requested class is this view model.
     */
    override val viewModel by viewModels<TermsAndConditionsViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TermsAndConditionsViewModel(router.commonRepository, router.dataRepository) as T
        }
    }

    override val layoutId: Int
        get() = R.layout.cbr_fragment_terms_and_conditions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvText = view.findViewById<TextView>(R.id.cbr_text)
        val wvWebView = view.findViewById<WebView>(R.id.cbr_webview)
        val ctContent = view.findViewById<NestedScrollView>(R.id.cbr_content)
        val ctWebContent = view.findViewById<NestedScrollView>(R.id.cbr_web_content)

        // If the argument is missing, both containers stay visible and nothing is loaded, but the
        // screen is still tracked below.
        arguments?.getString(ARGS_DATA)?.let {
            // HTML content goes to the web view, plain text to the text view
            if (HtmlUtils.isHtml(it)) {
                ctContent.visibility = View.GONE

                // Null base and history URLs; the markup is passed as a string with declared UTF-8
                // encoding.
                wvWebView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            } else {
                ctWebContent.visibility = View.GONE

                tvText.text = TextBinder.format(it, requireContext())
                // Links are attached after the text is set, so they apply to the formatted text.
                TextLinkBinder.addLinks(tvText) { link -> viewModel.onLinkClicked(link) }
            }
        }

        ScreenTracker.trackScreen()
    }

    companion object {
        private const val ARGS_DATA = "ARGS_DATA"

        /**
         * Put the text in the arguments Bundle rather than a field so it survives fragment
         * recreation.
         */
        fun newInstance(data: String): TermsAndConditionsBottomSheet {
            val fragment = TermsAndConditionsBottomSheet()
            val bundle = Bundle()
            bundle.putString(ARGS_DATA, data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
