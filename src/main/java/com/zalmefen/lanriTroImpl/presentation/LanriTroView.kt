/*
 * Defines what the presenter can ask the screen to do: toggle progress and show a list of items.
 * Executor rows carry display data, with optional validation and insurance texts. BottomElement is
 * a single marker that holds no data.
 */
package com.zalmefen.lanriTroImpl.presentation

import model.Badge

interface LanriTroView {
    fun showProgress(isVisible: Boolean)
    fun showLanriTro(lanriTro: List<LanriTroItem>)

    sealed class LanriTroItem {
        data class Executor(
            val id: Long,
            val fullName: String,
            val avatarUrl: String,
            val executorAbout: String,
            val positiveReviews: Int,
            val negativeReviews: Int,
            val badges: List<Badge>,
            val validationText: String?,
            val insuranceText: String?,
        ) : LanriTroItem()

        data object BottomElement : LanriTroItem()
    }
}
