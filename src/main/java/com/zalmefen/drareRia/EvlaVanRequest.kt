/*
 * Public activity request carrying an id, name and description, compared by value.
 */
package com.zalmefen.drareRia

import com.zalmefen.navigation.requests.ActivityRequest

data class EvlaVanRequest(val id: Long, val name: String, val description: String) :
    ActivityRequest
