/*
 * Draws one list cell as a column: a full-width row laid out with constraints, then an optional
 * divider, then an optional caption. The row holds a leading icon, a one-line title, a one-line
 * subtitle and a trailing arrow. The icon, subtitle and arrow are always composed and hidden with
 * Gone visibility, while the divider and caption are left out entirely when off. Subtitle text and
 * color come only from a Filled subtitle state, and whether that subtitle is non-blank decides the
 * title's vertical margins and the subtitle's visibility.
 */
package com.zalmefen.designSystem.compose.components.controlCells

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import drawables.DrawableIds
import app.designsystem.DesignColors
import theme.DesignTypography

@Composable
fun MultiCell(
  modifier: Modifier = Modifier,
  title: String,
  subtitleState: ControlCellSubtitleState?,
  iconRes: Int? = null,
  showDivider: Boolean = true,
  trailingIconEnabled: Boolean = true,
  caption: String = "",
  onClick: (() -> Unit)? = null,
  clickable: Boolean = true,
  contentDescription: String? = null,
  titleContentDescription: String? = null,
  subtitleContentDescription: String? = null,
) {
  Column(
    modifier = modifier.semantics {
      // A null description sets nothing on the column, rather than setting an empty description.
      if (contentDescription != null) {
        this.contentDescription = contentDescription
      }
    },
  ) {
    var cellModifier: Modifier = Modifier.fillMaxWidth()
    // Ripple and click handling depend only on clickable, not on onClick, so a null onClick with
    // clickable true still shows a ripple and does nothing on tap.
    if (clickable) {
      cellModifier = cellModifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(),
        onClick = { onClick?.invoke() },
      )
    }
    ConstraintLayout(modifier = cellModifier) {
      val subtitle: String?
      val subtitleColor: Color?
      if (subtitleState is ControlCellSubtitleState.Filled) {
        subtitle = subtitleState.subtitle
        subtitleColor = subtitleState.subtitleTextColor
      } else {
        subtitle = null
        subtitleColor = null
      }
      // The title and subtitle constraints point at subtitleRef and arrowRef, so all refs are
      // created here before any child is placed.
      val (subtitleRef, iconRef, titleRef, arrowRef) = createRefs()

      // The icon is always drawn with a fallback resource but stays gone without iconRes
      Image(
        painter = painterResource(iconRes ?: DrawableIds.emptyIcon),
        contentDescription = "",
        modifier = Modifier.constrainAs(iconRef) {
          width = Dimension.value(24.dp)
          height = Dimension.value(24.dp)
          top.linkTo(parent.top)
          start.linkTo(parent.start, 16.dp)
          bottom.linkTo(parent.bottom)
          // When iconRes is null the fallback painter is still loaded, but the title then links to
          // the parent start instead of the icon.
          visibility = if (iconRes == null) Visibility.Gone else Visibility.Visible
        },
        contentScale = ContentScale.None,
      )

      Text(
        text = title,
        modifier = Modifier
          .semantics {
            if (titleContentDescription != null) {
              this.contentDescription = titleContentDescription
            }
          }
          .padding(top = 3.dp, bottom = 3.dp)
          .constrainAs(titleRef) {
            width = Dimension.fillToConstraints
            // With a subtitle such as "Due today", the title sits 14dp from the top and 4dp above
            // the subtitle, and the subtitle sits 14dp above the bottom; without one, the title
            // has 24dp above and below, plus its own 3dp padding on each side.
            top.linkTo(parent.top, (if (!subtitle.isNullOrBlank()) 14 else 24).dp)
            if (iconRes != null) {
              start.linkTo(iconRef.end, 16.dp)
            } else {
              start.linkTo(parent.start, 16.dp)
            }
            // This links to the arrow even when trailingIconEnabled is false, in which case the
            // Gone arrow collapses in place and still serves as the end anchor.
            end.linkTo(arrowRef.start, 16.dp)
            // Must use the same blank check as the subtitle's visibility, or the title would chain
            // to a hidden subtitle.
            if (!subtitle.isNullOrBlank()) {
              bottom.linkTo(subtitleRef.top, 4.dp)
            } else {
              bottom.linkTo(parent.bottom, 24.dp)
            }
          },
        color = DesignColors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = DesignTypography.body,
      )

      Text(
        text = subtitle ?: "",
        modifier = Modifier
          .semantics {
            if (subtitleContentDescription != null) {
              this.contentDescription = subtitleContentDescription
            }
          }
          .constrainAs(subtitleRef) {
            width = Dimension.fillToConstraints
            top.linkTo(titleRef.bottom)
            start.linkTo(titleRef.start)
            end.linkTo(arrowRef.start, 16.dp)
            bottom.linkTo(parent.bottom, 14.dp)
            // A Filled state with a blank subtitle hides the subtitle the same way a missing one
            // does.
            visibility = if (!subtitle.isNullOrBlank()) Visibility.Visible else Visibility.Gone
          },
        color = subtitleColor ?: DesignColors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = DesignTypography.caption,
      )

      Image(
        painter = painterResource(DrawableIds.trailingArrow),
        contentDescription = "",
        modifier = Modifier.constrainAs(arrowRef) {
          width = Dimension.value(24.dp)
          height = Dimension.value(24.dp)
          top.linkTo(parent.top)
          end.linkTo(parent.end, 16.dp)
          bottom.linkTo(parent.bottom)
          visibility = if (trailingIconEnabled) Visibility.Visible else Visibility.Gone
        },
        contentScale = ContentScale.None,
      )
    }
    // Padding comes before background, so the 1dp line is inset 16dp from the start and runs to
    // the end edge.
    if (showDivider) {
      Spacer(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 16.dp)
          .background(DesignColors.divider)
          .height(1.dp),
      )
    }
    // The default empty caption is blank, so no caption row is added unless text is passed.
    if (caption.isNotBlank()) {
      Text(
        text = caption,
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        color = DesignColors.textTertiary,
        style = DesignTypography.caption,
      )
    }
  }
}
