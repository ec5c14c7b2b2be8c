/*
 * A parameterless ActivityRequest declared as an object, so every use refers to the same single
 * instance.
 */
package com.zalmefen.changePassword

import com.zalmefen.navigation.requests.ActivityRequest

object ChangePasswordRequest : ActivityRequest
