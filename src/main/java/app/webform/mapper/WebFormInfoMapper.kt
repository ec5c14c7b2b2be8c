/*
 * Converts WebFormInfo to FormInfoEntity. Only an exact "POST" method type selects POST, and null,
 * lowercase or other values fall back to GET.
 */
package app.webform.mapper

import app.cards.WebFormInfo
import forminfo.FormInfoEntity
import com.zalmefen.network.domain.config.entities.WebFormInfoMethod

fun WebFormInfo.toWebFormInfo(): FormInfoEntity = FormInfoEntity(
    form = form,
    url = url,
    method = when (method?.type) {
        "POST" -> WebFormInfoMethod.POST
        else -> WebFormInfoMethod.GET
    },
)
