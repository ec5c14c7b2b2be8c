/*
 * Collects the price block's views under one root for the code that reads them. bind looks each
 * view up with findViewById in constructor order, except linksBlock, which is an included layout.
 * Its container is found first and then wrapped by TwoIconCaptionBinding.bind, so its children are
 * reached through that nested binding. The class is internal, so only its own module creates or
 * reads it.
 */
package databinding

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import app.ui.viewbinding.TwoIconCaptionBinding
import com.zalmefen.ixsaRaImpl.R
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.price.PriceIntervalTextFieldView
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.price.PriceTextFieldView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.PaymentTypeOptionsView

/**
 * Binding of the root step page's price block (layout ixsara_price_wizard, the legacy payment
 * block's views with the root payment type options): the views EditablePriceView reads.
 */
internal class PriceWizardBinding private constructor(
    private val rootView: View,
    val sbrHint: TextView,
    val priceFooter: LinearLayout,
    val priceInput: PriceTextFieldView,
    val priceHint: PriceIntervalTextFieldView,
    val budgetScroll: HorizontalScrollView,
    val budgetContainer: LinearLayout,
    val errorView: TextView,
    val linksBlock: TwoIconCaptionBinding,
    val budgetSection: View,
    val b2bCheckbox: SwitchCompat,
    val paymentTypeBlock: LinearLayout,
    val paymentTypeOptions: PaymentTypeOptionsView,
    val helperText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = PriceWizardBinding(
            rootView,
            rootView.findViewById(R.id.ixsara_label_text),
            rootView.findViewById(R.id.ixsara_price_container),
            rootView.findViewById(R.id.ixsara_price_field),
            rootView.findViewById(R.id.ixsara_price_interval_field),
            rootView.findViewById(R.id.ixsara_price_scroll),
            rootView.findViewById(R.id.ixsara_price_scroll_content),
            rootView.findViewById(R.id.ixsara_payment_hint),
            TwoIconCaptionBinding.bind(rootView.findViewById(R.id.ixsara_icon_caption_include)),
            rootView.findViewById(R.id.ixsara_payment_layout),
            rootView.findViewById(R.id.ixsara_payment_switch),
            rootView.findViewById(R.id.ixsara_options_container),
            rootView.findViewById(R.id.ixsara_payment_type_options),
            rootView.findViewById(R.id.ixsara_bottom_text),
        )
    }
}
