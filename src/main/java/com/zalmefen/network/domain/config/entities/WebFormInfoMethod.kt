/*
 * HTTP methods that a configured web form can be submitted with.
 */
package com.zalmefen.network.domain.config.entities

enum class WebFormInfoMethod {
    POST,
    GET,
}
