/*
 * Activity result that carries a single task id as a Long.
 */
package com.zalmefen.obriLio

import com.zalmefen.navigation.results.ActivityResult

data class ObriLioResult(val taskId: Long) : ActivityResult
