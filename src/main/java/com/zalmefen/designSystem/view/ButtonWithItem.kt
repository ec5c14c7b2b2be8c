/*
 * A compound button that holds an Item and shows its text as the label. Assigning an equal item
 * (data class equality) changes nothing, and assigning null clears the text.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.CompoundButton

class ButtonWithItem(context: Context, attrs: AttributeSet) : CompoundButton(context, attrs) {

    var item: Item? = null
        set(value) {
            if (value != field) {
                field = value
                text = value?.text
            }
        }

    data class Item(
        val id: Int,
        val text: String,
        val icon: Drawable? = null
    )
}
