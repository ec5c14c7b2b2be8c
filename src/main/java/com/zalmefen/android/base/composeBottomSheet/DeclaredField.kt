/*
 * Reads and writes private fields of Material BottomSheetBehavior through Kotlin property
 * delegation, using reflection.
 */
package com.zalmefen.android.base.composeBottomSheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.reflect.Field
import kotlin.reflect.KProperty

/**
 * Looks up only names[0] and makes it accessible; returns null when no names are given or the
 * field doesn't exist.
 */
fun Class<*>.getDeclaredFieldOrNull(vararg names: String): java.lang.reflect.Field? {
    return try {
        if (names.isNotEmpty()) names[0].let {
            getDeclaredField(it).apply { isAccessible = true }
        } else null
    } catch (t: NoSuchFieldException) {
        null
    }
}

/**
 * The field is resolved once, when the delegate is created.
 */
class DeclaredField<T>(name: String) {
    private val field: java.lang.reflect.Field? =
        com.google.android.material.bottomsheet.BottomSheetBehavior::class.java.getDeclaredFieldOrNull(
            name
        )

    @Throws(IllegalAccessException::class)
    operator fun <V : View> getValue(
        bottomSheetBehavior: BottomSheetBehavior<V>,
        property: KProperty<*>,
    ): T? = field?.get(bottomSheetBehavior) as? T

    operator fun <V : View> setValue(
        bottomSheetBehavior: BottomSheetBehavior<V>,
        property: KProperty<*>,
        value: T?,
    ) {
        // This is a no-op if the field was not found.
        field?.set(bottomSheetBehavior, value)
    }
}
