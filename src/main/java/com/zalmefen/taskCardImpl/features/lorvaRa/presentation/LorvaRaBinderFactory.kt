/*
 * Abstracts creation of the LorvaRaBinder for a given LorvaRaFragment.
 */
package com.zalmefen.taskCardImpl.features.lorvaRa.presentation

import com.zalmefen.taskCardImpl.features.lorvaRa.android.LorvaRaFragment

interface LorvaRaBinderFactory {
    fun createBinder(
        fragment: LorvaRaFragment
    ): LorvaRaBinder
}
