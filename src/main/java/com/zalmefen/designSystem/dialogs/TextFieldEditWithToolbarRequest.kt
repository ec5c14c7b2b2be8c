/*
 * An activity request for a text editor screen, holding four text labels, a typed Input for the
 * starting value, and a hasDivider flag that defaults to true.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

class TextFieldEditWithToolbarRequest(
    val title: String,
    val description: String,
    val hint: String,
    val hintBottom: String,
    val input: Input,
    val hasDivider: Boolean = true,
) : ActivityRequest {
    /**
     * A serializable sealed type where NumberType allows both number and charLimit to be null, so
     * readers must handle the missing values.
     */
    sealed class Input : Serializable {
        data class StringType(
            val text: String
        ) : Input()

        data class NumberType(
            val number: Int?,
            val charLimit: Int?
        ) : Input()
    }
}
