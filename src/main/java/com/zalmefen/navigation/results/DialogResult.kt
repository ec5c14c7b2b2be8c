/*
 * Marker subtype of NavigationResult; adds no members beyond Serializable.
 */
package com.zalmefen.navigation.results

interface DialogResult : NavigationResult
