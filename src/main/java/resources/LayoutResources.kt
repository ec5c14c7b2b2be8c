package resources

import com.zalmefen.R

/** Layout ids of the documents check's pages (the names the pages' fragments inflate). */
object LayoutResources {
    @JvmField val fragment_doc_validation_doc_upload_complete = R.layout.fragment_doc_validation_doc_upload_complete
    @JvmField val fragment_doc_validation_final_reject = R.layout.fragment_doc_validation_final_reject
    @JvmField val fragment_doc_validation_success = R.layout.fragment_doc_validation_success
    @JvmField val doc_validation_success_balance_replenishment_fragment = R.layout.doc_validation_success_balance_replenishment_fragment
    @JvmField val countryListFragment = R.layout.fragment_doc_validation_citizenship_check_country_list
    @JvmField val countryItem = R.layout.item_doc_validation_country
    @JvmField val citizenshipScreen = R.layout.fragment_doc_validation_citizenship_check
    /** The business status's View version: its success step and self-employed check page. */
    @JvmField val fragment_business_status_success = R.layout.fragment_business_status_success
    @JvmField val fragment_check_self_employed = R.layout.fragment_check_self_employed
}
