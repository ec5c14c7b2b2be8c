/*
 * Declares how a PoliciesViewBinder is built for a given policies fragment.
 */
package com.zalmefen.insuranceImpl.policies.presentation

import com.zalmefen.insuranceImpl.policies.android.PoliciesFragment

interface PoliciesPresenterFactory {

    fun createPresenter(screen: PoliciesFragment): PoliciesViewBinder
}
