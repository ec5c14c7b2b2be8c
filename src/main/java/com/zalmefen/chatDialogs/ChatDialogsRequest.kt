/*
 * A singleton FragmentRequest with no parameters, so exactly one instance exists.
 */
package com.zalmefen.chatDialogs

import com.zalmefen.navigation.requests.FragmentRequest

object ChatDialogsRequest : FragmentRequest
