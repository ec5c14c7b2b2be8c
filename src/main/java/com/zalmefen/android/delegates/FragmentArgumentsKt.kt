package com.zalmefen.android.delegates

/**
 * Creates a delegate that stores the property value in the Fragment's
 * arguments under the property name.
 */
fun <T> argument(): FragmentArgumentDelegate<T?> =
    FragmentArgumentDelegate()

/**
 * Like [argument], for a property of type [T] itself (nullable only when [T] is).
 */
fun <T> argumentDelegate(): FragmentArgumentDelegate<T> =
    FragmentArgumentDelegate()
