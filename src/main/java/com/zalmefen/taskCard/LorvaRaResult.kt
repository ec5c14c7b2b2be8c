/*
 * Sealed activity result, so a when over it needs only Success and Error.
 */
package com.zalmefen.taskCard

import com.zalmefen.navigation.results.ActivityResult

sealed class LorvaRaResult : ActivityResult {

    data object Success : LorvaRaResult()

    data object Error : LorvaRaResult()

}
