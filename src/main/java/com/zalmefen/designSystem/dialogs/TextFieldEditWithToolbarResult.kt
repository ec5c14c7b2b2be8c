/*
 * An activity result that returns a single String and has no numeric variant.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.ActivityResult

class TextFieldEditWithToolbarResult(
    val text: String,
) : ActivityResult
