/*
 * Checks that setting data on a big badge view, with and without a label, ends with a bitmap from
 * the given file in the view. Each case writes a real PNG of a distinct width, passes its file URI
 * in a Badge, then polls until a BitmapDrawable shows up and compares its width.
 */
package com.zalmefen.designSystem.badges

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import model.Badge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The big badge loads its image through the app's image loader (GlideImageLoader): a labelled badge
 * through the drawable callback, which sets the image, a plain one straight into the view.
 */
@RunWith(RobolectricTestRunner::class)
class BigBadgeViewTest {

    /**
     * Writes a blank transparent PNG of the given size to a temp file deleted at JVM exit and
     * returns its file URI, so the badge gets a real image that can be decoded.
     */
    private fun imageFile(width: Int, height: Int): String {
        val file = File.createTempFile("badge", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file)
        return file.toURI().toString()
    }

    /**
     * Drains the main looper, then sleeps 10 ms, for up to 200 rounds, so loading finished on
     * other threads can post back. It returns the first bitmap width seen, or null, which then
     * fails the assertEquals.
     */
    private fun BigBadgeView.awaitImageWidth(): Int? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            (drawable as? BitmapDrawable)?.let { return it.bitmap.width }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun badgeImagesAreLoadedIntoTheView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val labelled = BigBadgeView(activity, Robolectric.buildAttributeSet().build())
        // The 40 by 30 image makes width 40 tell this load apart from the plain badge's 24.
        labelled.data = Badge(imageFile(40, 30), "3")
        assertEquals(40, labelled.awaitImageWidth())

        val plain = BigBadgeView(activity, Robolectric.buildAttributeSet().build())
        plain.data = Badge(imageFile(24, 24), null)
        assertEquals(24, plain.awaitImageWidth())
    }
}
