package forminfo

import com.zalmefen.network.domain.config.entities.WebFormInfoMethod

/**
 * A payment provider's web form to open: its fields, the address and how the form is sent.
 */
data class FormInfoEntity(
    val form: Map<String, String>,
    val url: String,
    val method: WebFormInfoMethod
)
