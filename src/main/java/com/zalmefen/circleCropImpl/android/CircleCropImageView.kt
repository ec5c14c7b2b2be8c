/*
 * Shows an image behind an opaque overlay with a circular window, lets the user pan and pinch-zoom
 * it so the image keeps covering that circle, and then cuts out the square of the source bitmap
 * behind the circle. setImageURI decodes the picture, turns it upright from its EXIF data and
 * passes it to setImageBitmap. setImageBitmap stores it as sourceBitmap and fits it with
 * updateMatrix once the view has a width. Dragging and ScaleListener edit imageMatrix, and
 * readMatrixValues copies its translation and scale back into fields that getCroppedBitmap maps to
 * source pixels. The overlay bitmap is built on size change, freed on detach and rebuilt lazily in
 * onDraw.
 */
package com.zalmefen.circleCropImpl.android

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import app.registration10.ColorResources
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.logError
import com.zalmefen.utils.openExifInterface
import java.io.FileNotFoundException
import kotlin.math.roundToInt

internal class CircleCropImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    private val backgroundPaint = Paint()
    private val circlePaint = Paint()
    private val bitmapPaint = Paint()
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())

    /**
     * Scratch array reused by readMatrixValues, so reading imageMatrix does not allocate on each
     * touch or scale event.
     */
    private val matrixValues = FloatArray(9)

    // Vertical offset of the crop circle from the top of the view
    private val cropSize = context.dpToPixels(104)
    /**
     * Current image offset and zoom in view pixels, set by updateMatrix or copied from imageMatrix
     * by readMatrixValues; the pan and zoom bounds and getCroppedBitmap read these fields instead
     * of the matrix.
     */
    private var translateX = 0f
    private var translateY = 0f
    /**
     * Zoom at which the image's shorter side spans the view width, which is the circle's diameter;
     * zoom is kept between this and MAX_SCALE times it.
     */
    private var minScale = 1f
    private var scale = 1f
    /**
     * Y coordinate of the circle's bottom edge (cropSize + width), set by updateMatrix.
     */
    private var cropBottom = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Pointer whose movement drives panning; it is reset on up or cancel and handed to another
     * finger when it lifts first.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    /**
     * Bitmap last passed to setImageBitmap; rotateImage and getCroppedBitmap work on it rather
     * than on the drawable.
     */
    private var sourceBitmap: Bitmap? = null

    /**
     * Called when setImageURI cannot open the URI or decodes no usable bitmap.
     */
    var imageNotAvailableListener: (() -> Unit)? = null

    private var overlayBitmap : Bitmap? = null

    private val foregroundColor: Int by lazy {
        ContextCompat.getColor(context, ColorResources.FOREGROUND)
    }
    private val transparentColor: Int by lazy {
        ContextCompat.getColor(context, ColorResources.TRANSPARENT)
    }

    init {
        // The MATRIX scale type makes the view draw the drawable through imageMatrix, which all
        // panning and zooming edit.
        scaleType = ImageView.ScaleType.MATRIX
        backgroundPaint.color = foregroundColor
        circlePaint.color = transparentColor
        // SRC_IN makes the circle replace the already filled pixels with circlePaint's color
        // instead of blending over them.
        circlePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        circlePaint.isAntiAlias = true
    }

    private fun createOverlayBitmap() {
        // The old overlay is recycled before it is replaced, so a size change does not keep two
        // full-view bitmaps alive.
        overlayBitmap?.recycle()
        overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(overlayBitmap!!)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        // The circle is centred horizontally, its diameter equals the view width and its top sits
        // at cropSize, so it spans cropSize to cropBottom vertically.
        canvas.drawCircle(width.toFloat() / 2, width.toFloat() / 2 + cropSize, width.toFloat() / 2, circlePaint)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // onSizeChanged normally creates the overlay; it is rebuilt here if it was released on detach.
        if (overlayBitmap == null && width > 0 && height > 0) createOverlayBitmap()
        // The overlay is drawn after super.onDraw, so it covers the image everywhere except the
        // circle.
        overlayBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The fit depends on the width, so a bitmap set before layout is positioned here.
        updateMatrix()
        createOverlayBitmap()
    }

    private fun readExifRotation(imageUri: Uri): Float {
        // A missing or unreadable EXIF block counts as no rotation, and flipped or transposed
        // orientations also fall to 0.
        val exif = imageUri.openExifInterface(context) ?: return 0.0f
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    }

    private fun rotateBitmap(bitmap: Bitmap?, rotation: Float): Bitmap? {
        // Only positive angles rotate; a null bitmap or a zero angle returns the input unchanged.
        if (rotation.compareTo(0.0f) > 0 && bitmap != null) {
            val matrix = Matrix()
            matrix.setRotate(rotation)
            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            // Once a new bitmap exists the input is recycled, so callers must use only the
            // returned bitmap afterwards; if createBitmap hands back the same object, it is kept.
            if (bitmap != rotatedBitmap) {
                bitmap.recycle()
            }
            return rotatedBitmap
        }
        return bitmap
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event first, even when no drawable is set, so it can track
        // a pinch across events.
        scaleDetector.onTouchEvent(event)
        if (drawable == null) {
            return false
        }

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y

                lastTouchX = x
                lastTouchY = y
                activePointerId = event.getPointerId(0)
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(activePointerId)
                val x = event.getX(pointerIndex)
                val y = event.getY(pointerIndex)

                // Dragging is suspended during a pinch, but the last position is still updated
                // below so the image does not jump when the pinch ends.
                if (!scaleDetector.isInProgress) {
                    var dx = x - lastTouchX
                    var dy = y - lastTouchY
                    // Here imageRight is the right edge after the move and imageLeft the right
                    // edge before it; imageTop and imageBottom are likewise the bottom edge after
                    // and before the move.
                    val imageRight = translateX + dx + (drawable.intrinsicWidth * scale)
                    val imageLeft = translateX + (drawable.intrinsicWidth * scale)
                    val imageTop = translateY + dy + (drawable.intrinsicHeight * scale)
                    val imageBottom = translateY + (drawable.intrinsicHeight * scale)

                    // A move that would pull the image's left edge into the view, or its right
                    // edge inside the view width, is corrected.
                    if (translateX + dx > 0 || imageRight < width) {
                        dx = calculateTranslateXCorrection(dx, imageRight, imageLeft)
                    }

                    // Vertically the image must keep covering the circle, from cropSize down to
                    // cropBottom.
                    if (translateY + dy > cropSize || imageTop < cropBottom) {
                        dy = calculateTranslateYCorrection(dy, imageTop, imageBottom)
                    }

                    if (dx != 0f || dy != 0f) {
                        // postTranslate acts on the existing matrix so the current zoom is kept,
                        // and the fields are then refreshed from it.
                        imageMatrix.postTranslate(dx, dy)
                        readMatrixValues()
                        invalidate()
                    }
                }

                lastTouchX = x
                lastTouchY = y
            }

            MotionEvent.ACTION_CANCEL -> activePointerId = MotionEvent.INVALID_POINTER_ID
            MotionEvent.ACTION_UP -> activePointerId = MotionEvent.INVALID_POINTER_ID
            MotionEvent.ACTION_POINTER_UP -> {
                // Index of the pointer that lifted, taken from the action bits.
                val pointerIndex = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // If the tracked finger lifted, tracking moves to another pointer and its
                    // position becomes the new reference, so the image does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = event.getX(newPointerIndex)
                    lastTouchY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
        }

        return true
    }

    // Keeps the image covering the crop circle vertically while dragging
    private fun calculateTranslateYCorrection(dy: Float, top: Float, bottom: Float): Float = when {
        // A step that would push the image top below cropSize becomes the distance that puts the
        // top exactly at cropSize; if the bottom after the move rises above cropBottom, the step
        // becomes the one that puts the bottom exactly at cropBottom from its current position.
        dy + translateY > cropSize -> cropSize - translateY
        top < cropBottom -> cropBottom - bottom
        else -> 0f
    }

    // Keeps the image covering the view horizontally while dragging
    private fun calculateTranslateXCorrection(dx: Float, left: Float, right: Float): Float = when {
        // Example: width 1000, translateX -200, scaled width 1200 (right edge at 1000) and dx -50
        // give a right edge of 950, so the step becomes 1000 - 1000 = 0; dx +300 instead gives
        // -(-200) = 200, putting the left edge at 0.
        dx + translateX > 0 -> -translateX
        left < width -> width - right
        else -> 0f
    }

    private fun readMatrixValues() {
        imageMatrix.getValues(matrixValues)
        // Scale is read from MSCALE_X alone; here the matrix only ever receives uniform scales and
        // translations.
        translateX = matrixValues[Matrix.MTRANS_X]
        translateY = matrixValues[Matrix.MTRANS_Y]
        scale = matrixValues[Matrix.MSCALE_X]
    }

    @SuppressLint("DrawAllocation")
    private fun updateMatrix() {
        // Without a drawable there is nothing to fit; setImageBitmap calls this again once a
        // bitmap is set.
        if (drawable == null) return

        // Portrait images are fitted to the view width and centred vertically on the circle;
        // others have their height fitted to the circle's diameter with the top at cropSize, and
        // are centred horizontally. Example: width 1000 and a 2000x1000 image give minScale 1 and
        // translateX -500.
        if (drawable.intrinsicHeight > drawable.intrinsicWidth) {
            minScale = width.toFloat() / drawable.intrinsicWidth
            translateY = cropSize - (drawable.intrinsicHeight * minScale - width) / 2
            translateX = 0f
        } else {
            minScale = width.toFloat() / drawable.intrinsicHeight
            translateY = cropSize.toFloat()
            translateX = -(drawable.intrinsicWidth * minScale - width) / 2
        }

        cropBottom = cropSize + width

        val matrix = imageMatrix
        // setScale replaces any earlier zoom and pan, so each call restarts from the fitted
        // position; assigning imageMatrix back makes the view apply it.
        matrix.setScale(minScale, minScale)
        scale = minScale
        matrix.postTranslate(translateX, translateY)
        imageMatrix = matrix
    }

    /**
     * Requires a bitmap set through setImageBitmap, because sourceBitmap!! throws otherwise.
     */
    fun getCroppedBitmap(): Bitmap? {
        // x is the source column under the view's left edge and y the source row under the
        // circle's top; for example scale 2, translateX -300, translateY -100 and cropSize 300
        // give x 150 and y 200.
        val x = (-(translateX / scale).roundToInt()).coerceAtLeast(0)
        val y = ((-translateY + cropSize) / scale).roundToInt().coerceAtLeast(0)
        val size = if (drawable.intrinsicWidth > drawable.intrinsicHeight) {
            drawable.intrinsicHeight
        } else {
            drawable.intrinsicWidth
        }
        // At minScale the crop is the image's full shorter side, and at twice that zoom it is
        // half, so 1000 becomes 500; it is capped so the square stays inside the bitmap.
        val outputSize = (size / (scale / minScale)).roundToInt()
            .coerceAtMost(minOf(sourceBitmap!!.width - x, sourceBitmap!!.height - y))


        bitmapPaint.xfermode = null

        val bitmap = Bitmap.createBitmap(sourceBitmap!!, x, y, outputSize, outputSize)

        // createBitmap may return the source itself when the region is the whole bitmap, so a copy
        // is returned then and the result is a separate object from sourceBitmap.
        return if (bitmap == sourceBitmap) {
            sourceBitmap!!.copy(sourceBitmap!!.config, false)
        } else {
            bitmap
        }
    }

    /**
     * rotateBitmap recycles the current sourceBitmap and setImageBitmap replaces it, recomputing
     * the fit from scratch and discarding pan and zoom.
     */
    fun rotateImage(){
        setImageBitmap(rotateBitmap(sourceBitmap, 90f))
    }

    override fun setImageURI(uri: Uri?) {
        if(uri != null) {
            try {
                // Opening and closing a stream checks that the URI can be reached before any
                // decoding.
                context.contentResolver.openInputStream(uri)?.close()
            } catch (e: FileNotFoundException) {
                imageNotAvailableListener?.invoke()
                return
            }
            val rotation = readExifRotation(uri)
            val options = BitmapFactory.Options()
            // The first pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true
            context.contentResolver.openInputStream(uri).use {
                BitmapFactory.decodeStream(
                    it,
                    null,
                    options)
            }
            options.inJustDecodeBounds = false
            options.inMutable = true
            // Images of up to 10485760 pixels decode at full size; larger ones are sampled at a
            // quarter of each dimension.
            val size = options.outWidth * options.outHeight
            when (size) {
                in 0..5242880 -> { options.inSampleSize = 1 }
                in 5242880..10485760 -> { options.inSampleSize = 1 }
                else -> { options.inSampleSize = 4 }
            }
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // The full decode is rotated by the EXIF angle before it is shown, so the displayed
            // bitmap is upright.
            val bitmap = rotateBitmap(context.contentResolver.openInputStream(uri).use {
                BitmapFactory.decodeStream(
                    it,
                    null,
                    options
                )
            }, rotation)
            // A failed decode or an empty bitmap is reported through the listener instead of being
            // shown.
            if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
                setImageBitmap(bitmap)
            } else {
                imageNotAvailableListener?.invoke()
            }
        } else {
            super.setImageURI(uri)
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        sourceBitmap = bm
        // Before layout the width is 0, so the fit is left to onSizeChanged.
        if(width > 0) updateMatrix()
        logError("loaded image is null: ${bm==null}")
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (drawable == null) {
                return false
            }

            // The gesture's factor is clamped so the resulting zoom stays between minScale and
            // MAX_SCALE times minScale. Example: minScale 0.5, scale 1.8 and factor 1.25 give
            // 2.25, above the cap of 2, so the factor becomes 1.25 * 2 / 2.25 ≈ 1.11 and the zoom
            // lands on 2.
            var scaleFactor = detector.scaleFactor
            var scaleDiff = scale * scaleFactor
            if (scaleDiff > minScale * MAX_SCALE) {
                scaleFactor *= minScale * MAX_SCALE / scaleDiff
                scaleDiff = minScale * MAX_SCALE
            }

            if (scaleDiff < minScale) {
                scaleFactor *= minScale / scaleDiff
                scaleDiff = minScale
            }

            if (scaleDiff <= minScale * MAX_SCALE && scaleDiff >= minScale) {
                // Scaling about the gesture's focus keeps the point between the fingers fixed on
                // screen.
                imageMatrix.postScale(
                    scaleFactor,
                    scaleFactor,
                    detector.focusX,
                    detector.focusY
                )
                readMatrixValues()

                val imageRight = translateX + drawable.intrinsicWidth * scale
                val imageBottom = translateY + drawable.intrinsicHeight * scale

                // Zooming out can uncover an edge, so the image is snapped back: the left edge to
                // 0 or the right edge to the view width, and the top to cropSize or the bottom to
                // cropBottom.
                val dX = when {
                    translateX >= 0 -> -translateX
                    imageRight <= width -> width - imageRight
                    else -> 0f
                }

                val dY = when {
                    translateY >= cropSize -> cropSize - translateY
                    imageBottom <= cropBottom -> cropBottom - imageBottom
                    else -> 0f
                }

                if (dX != 0f || dY != 0f) {
                    imageMatrix.postTranslate(dX, dY)
                    readMatrixValues()
                }
                postInvalidateOnAnimation()
            }

            return true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The overlay is freed while detached, and onDraw recreates it if the view is drawn again.
        overlayBitmap?.recycle()
        overlayBitmap = null
    }

    companion object {
        /**
         * Upper zoom limit, as a multiple of minScale.
         */
        private const val MAX_SCALE = 4
    }
}
