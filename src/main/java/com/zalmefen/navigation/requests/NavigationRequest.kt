/*
 * Root request marker; extending Serializable opts every implementation into Java serialization.
 */
package com.zalmefen.navigation.requests

import java.io.Serializable

interface NavigationRequest : Serializable
