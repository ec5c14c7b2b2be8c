/*
 * Stateless activity result object that carries no data, so only its type matters.
 */
package com.zalmefen.userProfile

import com.zalmefen.navigation.results.ActivityResult

object CloseProfileAfterContactDialogResult : ActivityResult
