/*
 * Runtime exception whose message records latitude, longitude and a location label.
 */
package com.zalmefen.utils

class ExceptionByLongitude(latitude: Double, longitude: Double, where: String) : RuntimeException("latitude = [$latitude] ; longitude = [$longitude] ; where = [$where]")
