package com.zalmefen.designSystem.preview.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Each label lives in a val of a singleton object, so it is built once and every caller gets the
 * same lambda instance across recompositions instead of a new one per call. Every lambda needs a
 * RowScope receiver and can only run in that scope. The numbered names say nothing about content, so
 * the comment above each val is the only key to its section.
 */
object `ComposableSingletons$DesignSystemScreenKt` {
    // – Buttons
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к кнопкам"
        )
    }

    // – Cells
    
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к ячейкам контролов"
        )
    }

    // – Navs
    
    val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к навбарам"
        )
    }

    // – Palette
    
    val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к палитре"
        )
    }

    // – Selectors
    
    val `lambda-5`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к селекторам"
        )
    }

    // – Separators
    
    val `lambda-6`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к сепараторам"
        )
    }

    // – TextFields
    
    val `lambda-7`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к полям ввода"
        )
    }

    // – Typography
    
    val `lambda-8`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к типографике"
        )
    }

    // – System
    
    val `lambda-9`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к системным"
        )
    }

    // – Errors
    
    val `lambda-10`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к ошибкам"
        )
    }

    // – Legacy design
    
    val `lambda-11`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к легаси дизайну"
        )
    }

    // – Architecture
    
    val `lambda-12`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к архитектуре"
        )
    }

    // – Text areas
    
    val `lambda-13`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Перейти к текстовым областям"
        )
    }
}
