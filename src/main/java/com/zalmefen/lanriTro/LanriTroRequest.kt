/*
 * Activity request carrying the form id passed into this screen.
 */
package com.zalmefen.lanriTro

import com.zalmefen.navigation.requests.ActivityRequest

data class LanriTroRequest(val formId: String) :
    ActivityRequest
