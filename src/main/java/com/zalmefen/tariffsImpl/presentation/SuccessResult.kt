/*
 * Marker navigation result; TariffsController reacts to it by navigating to TaskListRequest.
 */
package com.zalmefen.tariffsImpl.presentation

import com.zalmefen.navigation.results.NavigationResult

class SuccessResult: NavigationResult
