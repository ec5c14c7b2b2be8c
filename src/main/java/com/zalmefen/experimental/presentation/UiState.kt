/*
 * Marker type that bounds the state type parameter of the UI state interfaces.
 */
package com.zalmefen.experimental.presentation

interface UiState
