/*
 * Declares how a presenter is built for a given TelroVanCreatingTaskFragment.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.presentation

import com.zalmefen.createTaskImpl.telroVanCreating.android.TelroVanCreatingTaskFragment

interface TelroVanCreatingTaskPresenterFactory {
    fun create(fragment: TelroVanCreatingTaskFragment): TelroVanCreatingTaskPresenter
}
