/*
 * Defines how to build an IxsaRaPresenter around a fragment that is supplied when the method is
 * called.
 */
package ixsara.di

import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaFragment
import com.zalmefen.ixsaRaImpl.legacy.presentation.IxsaRaPresenter

interface ControllerFactory {

    fun createController(
        view: IxsaRaFragment
    ): IxsaRaPresenter
}
