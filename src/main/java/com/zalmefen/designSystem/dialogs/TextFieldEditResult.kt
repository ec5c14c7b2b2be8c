/*
 * An activity result that carries text back; as a plain class, it compares by identity.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.ActivityResult

class TextFieldEditResult(
    val text: String,
) : ActivityResult
