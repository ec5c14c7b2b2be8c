/*
 * Root result marker; extending Serializable opts every implementation into Java serialization.
 */
package com.zalmefen.navigation.results

import java.io.Serializable

interface NavigationResult : Serializable
