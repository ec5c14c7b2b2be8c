/*
 * Computes isRooted once, at construction, from n() on a b_2 built with the context.
 */
package com.ixrevan.sns.core.common

import android.content.Context
import ff.b_2

class RootChecker(context: Context) {

    private val beer by lazy { b_2(context) }

    val isRooted: Boolean = beer.n()

}
