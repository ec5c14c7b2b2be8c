package com.fensanix.sdk.support.resources

import android.content.res.Resources

/**
 * Represents an Android resource that could be obtained by [Resources].
 *
 * Is using in order to pass resources between different layers
 * without involving same [Context] instance.
 */
sealed class TextResource {

    /**
     * Depending on concrete value of [TextResource] will return
     * a string using [Resources] instance.
     *
     * @return [String] representation of the text resource.
     */
    fun asString(resources: Resources, placeholder: String = ""): String = when (this) {
        is StringTextResource -> text
        is IdTextResource -> resources.getString(id)
        is EmptyTextResource -> placeholder
    }

    /**
     * Check whether current text resource is empty or not.
     *
     * @return true if text resource is empty and has no meaningful value,
     * false if text value is present.
     */
    fun isEmpty(): Boolean = this is EmptyTextResource

    companion object {

        /**
         * Create a [TextResource] based on string value.
         */
        @JvmStatic
        fun fromString(text: String): TextResource = StringTextResource(text)

        /**
         * Create a [TextResource] based on string resource ID.
         */
        @JvmStatic
        fun fromId(id: Int): TextResource = IdTextResource(id)

        /**
         * Create an empty [TextResource].
         */
        @JvmStatic
        fun empty(): TextResource = EmptyTextResource
    }
}
