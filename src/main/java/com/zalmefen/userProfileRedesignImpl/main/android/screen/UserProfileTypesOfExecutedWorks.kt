/*
 * Lists the profile's types of executed works as expandable category cells, each followed by its
 * subcategories when it is not collapsed. The expand state is read from category.isCollapsed in
 * the given state. A tap only reports the categoryId to onCategoryClick, so the list changes only
 * when the caller supplies new state. No container wraps the content, so the heading and cells go
 * straight into the caller's layout.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import androidx.compose.ui.res.stringResource
import app.res.values.StringRes
import com.zalmefen.designSystem.compose.components.controlCells.CellDisclosure
import com.zalmefen.designSystem.compose.components.controlCells.CellText
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState

@Composable
internal fun UserProfileTypesOfExecutedWorks(
    typesOfExecutedWorks: ProfileState.Success.TypesOfExecutedWorks?,
    onCategoryClick: (categoryId: Long) -> Unit
) {
    if (typesOfExecutedWorks != null) {
        val buttonModifier = Modifier
            .padding(
                start = 16.dp,
                top = 40.dp,
                end = 16.dp,
                bottom = 16.dp
            )
        Text(
            text = stringResource(StringRes.typesOfExecutedWorksTitle),
            modifier = buttonModifier,
            style = AppTheme.body,
            color = DesignColors.textPrimary
        )
        typesOfExecutedWorks.categories.forEach { category ->
            CellDisclosure(
                badge = category.categoryIconUrl,
                title = category.title,
                subtitle = category.subtitle,
                rotation = if (category.isCollapsed) 0f else 90f,
                expanded = !category.isCollapsed,
                onClick = { onTypeClick(onCategoryClick, category) }
            )
            if (!category.isCollapsed) {
                // Subcategory rows are shown as non-clickable text, in list order, directly
                // beneath their category.
                category.subcategories.forEach { subcategory ->
                    CellText(
                        title = subcategory.title,
                        subtitle = subcategory.subtitle,
                        clickable = false
                    )
                }
            }
        }
    }
}

private fun onTypeClick(
    onCategoryClick: (categoryId: Long) -> Unit,
    category: ProfileState.Success.ExecutedWorksCategory
) {
    // Only the id is sent upward; any toggling of isCollapsed has to happen in whoever owns the
    // state.
    onCategoryClick.invoke(category.categoryId)
}
