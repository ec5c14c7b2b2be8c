/*
 * An activity request for editing text, holding a title and the starting text.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.ActivityRequest

class TextFieldEditRequest(
    val title: String,
    val text: String,
) : ActivityRequest
