/*
 * Groups three config-package accessors, each returning its own interactor type.
 */
package app.api

import com.zalmefen.network.interactors.config.DeleteExecutorCard
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.network.interactors.config.GetFormInfoForConfig

interface ConfigInteractors {
    fun deleteExecutorCard(): DeleteExecutorCard
    fun getFormInfoForConfig(): GetFormInfoForConfig
    /**
     * GetCards comes from the config package; MoneyInteractors separately exposes GetCardList from
     * the money package.
     */
    fun getCards(): GetCards
}
