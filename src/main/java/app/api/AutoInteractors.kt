/*
 * Groups the auto accessors, each returning one interactor type from the auto package:
 * GetAutoInfo, GetAutoModels or GetAutoMakers.
 */
package app.api

import com.zalmefen.network.interactors.auto.GetAutoInfo
import com.zalmefen.network.interactors.auto.GetAutoMakers
import com.zalmefen.network.interactors.auto.GetAutoModels

interface AutoInteractors {
    fun getAutoInfo(): GetAutoInfo
    fun getAutoModels(): GetAutoModels
    fun getAutoMakers(): GetAutoMakers
}
