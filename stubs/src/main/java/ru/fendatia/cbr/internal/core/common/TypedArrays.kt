// Stand-in for the fendatia CBR SDK's attribute helper (ru.fendatia.cbr.internal.core.common.getColorStateList; missing
// from the vendored SDK): a colour attribute as a colour state list, from the resource it names or its plain colour.
package ru.fendatia.cbr.internal.core.common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray

fun TypedArray.getColorStateList(context: Context, index: Int): ColorStateList? {
    val id = getResourceId(index, 0)
    return if (id != 0) context.getColorStateList(id) else getColorStateList(index)
}
