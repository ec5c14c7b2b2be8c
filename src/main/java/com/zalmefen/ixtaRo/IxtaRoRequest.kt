package com.zalmefen.ixtaRo

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Opens the editor of the executor's "about me" text; it carries nothing.
 */
object IxtaRoRequest : ActivityRequest
