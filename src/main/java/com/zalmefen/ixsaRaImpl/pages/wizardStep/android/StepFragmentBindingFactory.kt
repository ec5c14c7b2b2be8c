/*
 * Function object that turns a fragment's root View into its StepFragmentIxsaRaBinding through
 * StepFragmentIxsaRaBinding.bind.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import databinding.StepFragmentIxsaRaBinding

import android.view.View

internal object StepFragmentBindingFactory : (View) -> StepFragmentIxsaRaBinding {

    override fun invoke(view: View): StepFragmentIxsaRaBinding =
        StepFragmentIxsaRaBinding.bind(view)
}
