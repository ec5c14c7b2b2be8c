/*
 * Marker subtype of NavigationResult, implemented by CancelRequestResult and EmptyRequestResult.
 */
package com.zalmefen.navigation.results

interface ActivityResult : NavigationResult
