/*
 * Exposes four template accessors, covering get all, create, update and remove, whose types come
 * from the drareRia package.
 */
package app.api

import com.zalmefen.network.interactors.drareRia.CreateTemplate
import com.zalmefen.network.interactors.drareRia.GetAllTemplates
import com.zalmefen.network.interactors.drareRia.RemoveTemplate
import com.zalmefen.network.interactors.drareRia.UpdateTemplate

interface WelroBexInteractors {
    fun getAllTemplates(): GetAllTemplates
    fun createTemplate(): CreateTemplate
    fun updateTemplate(): UpdateTemplate
    fun removeTemplate(): RemoveTemplate
}
