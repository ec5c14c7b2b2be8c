/*
 * Marker subtype of NavigationRequest; adds no members beyond Serializable.
 */
package com.zalmefen.navigation.requests

interface FragmentRequest : NavigationRequest
