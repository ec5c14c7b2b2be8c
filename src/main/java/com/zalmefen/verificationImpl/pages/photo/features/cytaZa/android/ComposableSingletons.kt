/*
 * Holds a row-content composable lambda that draws four fixed sample images as 64 dp squares, each
 * with no content description and 8 dp on both sides.
 */
package com.zalmefen.verificationImpl.pages.photo.features.cytaZa.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import images.R

object ComposableSingletons {
  // Shows the example photos, each with horizontal padding
  val verificationScreenLambda: @Composable RowScope.() -> Unit = {
    val listOf = listOf(
      R.drawable.photo_sample_1,
      R.drawable.photo_sample_2,
      R.drawable.photo_sample_3,
      R.drawable.photo_sample_4,
    )
    for (image in listOf) {
      // Padding is applied before size, so each image takes 80 dp of row width: 8 + 64 + 8.
      val modifier = Modifier
        .padding(start = 8.dp, end = 8.dp)
        .size(64.dp)
      Image(painterResource(image), null, modifier)
    }
  }
}
