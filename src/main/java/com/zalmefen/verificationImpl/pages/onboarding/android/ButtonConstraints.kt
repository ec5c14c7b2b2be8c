package com.zalmefen.verificationImpl.pages.onboarding.android

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Кнопка прижата к низу родителя и растянута по ширине с отступами 16dp.
 */
internal val ButtonConstraints: ConstrainScope.() -> Unit = {
    val bottomAnchor = bottom
    val parentBottom = parent.bottom
    bottomAnchor.linkTo(parentBottom, 16.dp)

    start.linkTo(parent.start, 16.dp)
    end.linkTo(parent.end, 16.dp)

    width = Dimension.fillToConstraints
}
