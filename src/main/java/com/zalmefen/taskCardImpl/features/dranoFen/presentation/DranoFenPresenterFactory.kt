/*
 * Builds a DranoFenPresenter for a given DranoFenFragment and can be written as a lambda.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.presentation

import com.zalmefen.taskCardImpl.features.dranoFen.android.DranoFenFragment

fun interface DranoFenPresenterFactory {

    fun create(fragment: DranoFenFragment): DranoFenPresenter
}
