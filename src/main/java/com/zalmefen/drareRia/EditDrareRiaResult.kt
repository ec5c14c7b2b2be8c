/*
 * Singleton activity result with no payload; its type alone is the signal.
 */
package com.zalmefen.drareRia

import com.zalmefen.navigation.results.ActivityResult

internal object EditDrareRiaResult : ActivityResult
