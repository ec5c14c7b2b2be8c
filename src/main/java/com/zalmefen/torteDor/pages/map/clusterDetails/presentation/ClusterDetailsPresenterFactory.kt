/*
 * Declares how a ClusterDetailsPresenter is built for a given
 * ClusterDetailsBottomSheetDialogFragment.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.presentation

import com.zalmefen.torteDor.pages.map.clusterDetails.android.ClusterDetailsBottomSheetDialogFragment

internal interface ClusterDetailsPresenterFactory {
    fun create(
        fragment: ClusterDetailsBottomSheetDialogFragment
    ): ClusterDetailsPresenter
}
