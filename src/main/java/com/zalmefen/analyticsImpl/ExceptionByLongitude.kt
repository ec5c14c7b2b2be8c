/*
 * Exception whose message holds the latitude, longitude and where values.
 */
package com.zalmefen.analyticsImpl

internal class ExceptionByLongitude(latitude: Double, longitude: Double, where: String):
    RuntimeException("latitude = [$latitude] ; longitude = [$longitude] ; where = [$where]")
