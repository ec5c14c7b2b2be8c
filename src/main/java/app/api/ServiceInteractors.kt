/*
 * Groups four service-package accessors: motivation settings, content deletion, badges and city
 * search.
 */
package app.api

import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.network.interactors.service.FindCities
import com.zalmefen.network.interactors.service.GetAllBadges
import com.zalmefen.network.interactors.service.GetMotivationSettings

interface ServiceInteractors {
    fun getMotivationSettings(): GetMotivationSettings
    /**
     * DeleteContent is a service-package type, distinct from the gallery package's DeleteDraveRex.
     */
    fun deleteContent(): DeleteContent
    fun getAllBadges(): GetAllBadges
    fun findCities(): FindCities
}
