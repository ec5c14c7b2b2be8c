/*
 * A single shared DialogRequest with no data, told apart only by its type.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.ixtaRo.navigation

import com.zalmefen.navigation.requests.DialogRequest

object IxtaRoExampleDialogRequest : DialogRequest
