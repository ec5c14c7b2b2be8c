package res

import com.zalmefen.R

/** Resource ids of the design-system views (layout). */
object LayoutResources {
    @JvmField val activity_test_fragment = R.layout.design_system_activity_test_fragment
    @JvmField val fragment_test = R.layout.design_system_fragment_test
    @JvmField val fragment_test_page_one = R.layout.design_system_fragment_test_page_one
    /** The documents check's reject page. */
    @JvmField val fragment_doc_validation_reject = R.layout.fragment_doc_validation_reject
    /** The business status's OGRN page (the View version). */
    @JvmField val layout_business_status_input_ogrn = R.layout.layout_business_status_input_ogrn
}
