/*
 * Pairs a cluster details presenter factory with a bind call that accepts the bottom sheet
 * fragment.
 */
package app.map.clusterdetails

import com.zalmefen.torteDor.pages.map.clusterDetails.android.ClusterDetailsBottomSheetDialogFragment
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsPresenterFactory

internal interface ClusterDetailsSheetComponent {
    val presenter: ClusterDetailsPresenterFactory
    fun bind(fragment: ClusterDetailsBottomSheetDialogFragment)
}
