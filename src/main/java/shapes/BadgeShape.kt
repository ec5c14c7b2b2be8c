package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The rounded outline of a badge (the phone number beside the flash call tip). */
fun badgeShape(): Shape = RoundedCornerShape(8.dp)
