/*
 * Converts Compose stroke caps and joins to android.graphics.Paint values for the text spans and
 * bullet drawing.
 */
package app.text.drawing

import android.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/**
 * Any value other than the three known caps falls back to BUTT.
 */
fun StrokeCap.toPaintCap(): Paint.Cap =
    when (this) {
        StrokeCap.Butt -> Paint.Cap.BUTT
        StrokeCap.Round -> Paint.Cap.ROUND
        StrokeCap.Square -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

/**
 * Any value other than the three known joins falls back to MITER.
 */
fun StrokeJoin.toPaintJoin(): Paint.Join =
    when (this) {
        StrokeJoin.Miter -> Paint.Join.MITER
        StrokeJoin.Round -> Paint.Join.ROUND
        StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }
