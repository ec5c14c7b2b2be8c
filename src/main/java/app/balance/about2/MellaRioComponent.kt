/*
 * Contract that creates a MellaRioPresenter for a given MellaRioFragment.
 */
package app.balance.about2

import com.zalmefen.balanceImpl.about.android.MellaRioFragment

interface MellaRioComponent {

    fun createPresenter(fragment: MellaRioFragment): MellaRioPresenter
}
