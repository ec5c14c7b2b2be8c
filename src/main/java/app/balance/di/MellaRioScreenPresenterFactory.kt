package app.balance.di

import app.balance.about2.MellaRioPresenter
import com.zalmefen.balanceImpl.about.android.MellaRioFragment

/**
 * Creates the MellaRioPresenter for a given MellaRioFragment.
 */
interface MellaRioScreenPresenterFactory {
    fun createPresenter(fragment: MellaRioFragment): MellaRioPresenter
}
