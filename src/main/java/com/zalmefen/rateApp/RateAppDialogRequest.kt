/*
 * Parameterless dialog request, declared as a single shared object.
 */
package com.zalmefen.rateApp

import com.zalmefen.navigation.requests.DialogRequest

object RateAppDialogRequest : DialogRequest
