// Stand-in for the ixrevan SNS SDK's rotatable photo preview (com.ixrevan.sns.core.widget.SNSRotationImageView; missing from the vendored SDK).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Shows a document photo turned by quarter turns; getRotationAngle() is the turn the user chose. */
class SNSRotationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var baseRotation = 0
    private var userRotation = 0

    /** Shows bitmap (null clears it) turned by rotation degrees, the photo's own orientation. */
    fun setBitmap(bitmap: Bitmap?, rotation: Int) {
        setImageBitmap(bitmap)
        baseRotation = rotation
        userRotation = 0
        applyRotation()
    }

    fun rotateLeft() = turn(-90)

    fun rotateRight() = turn(90)

    /** Back to the photo's own orientation. */
    fun reset() {
        userRotation = 0
        applyRotation()
    }

    /** The user's turn in degrees, 0..270. */
    fun getRotationAngle(): Int = userRotation

    private fun turn(degrees: Int) {
        userRotation = Math.floorMod(userRotation + degrees, 360)
        applyRotation()
    }

    private fun applyRotation() {
        rotation = ((baseRotation + userRotation) % 360).toFloat()
    }
}
