/*
 * Decodes one SpanStyle from the Base64 string that ParcelSpanStyleWriter produces. The
 * constructor decodes and unmarshalls the string into a Parcel. readSpanStyle then walks the label
 * bytes, reads each value with the matching helper and passes it to a SpanStyleBuilder. The label
 * numbers and value encodings here must match the writer's field for field, or styles decode
 * wrong. Decoding stops early, rather than reading past the end, when too few bytes remain for a
 * field.
 */
package app.compose.util

import android.os.Parcel
import android.util.Base64
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.graphics.o4_2
import androidx.compose.ui.graphics.w1_2
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.d0_2
import androidx.compose.ui.text.font.y_2
import androidx.compose.ui.text.font.z_2
import c3.i_2
import c3.p_2
import g3.x_2

class ParcelSpanStyleReader(string: String) {

    private val parcel = Parcel.obtain().also {
        // Flags 0 match the value the writer encodes with; a malformed string makes Base64.decode
        // throw here, in the constructor.
        val bytes = Base64.decode(string, 0)
        it.unmarshall(bytes, 0, bytes.size)
        // Rewinds so that reads begin at the first label rather than where unmarshall left the
        // position.
        it.setDataPosition(0)
    }

    /**
     * Labels may arrive in any order, and a repeated label calls its setter again. A label with no
     * branch is skipped, and the next byte is read as a label. Whatever was set before an early
     * stop is still built and returned.
     */
    fun readSpanStyle(): SpanStyle {
        val builder = SpanStyleBuilder()

        // Each field is a one-byte label followed by its value; a field too short to read ends decoding
        loop@ while (parcel.dataAvail() > 1) {
            when (readByte().toInt()) {
                1 -> {
                    if (availableBytes() >= 8) {
                        builder.setColor(readColor())
                    } else {
                        break@loop
                    }
                }

                2 -> {
                    if (availableBytes() >= 5) {
                        builder.setFontSize(readTextUnit())
                    } else {
                        break@loop
                    }
                }

                3 -> {
                    if (availableBytes() >= 4) {
                        builder.setFontWeight(readFontWeight())
                    } else {
                        break@loop
                    }
                }

                4 -> {
                    if (availableBytes() >= 1) {
                        builder.setFontStyle(y_2(readFontStyle()))
                    } else {
                        break@loop
                    }
                }

                5 -> {
                    if (availableBytes() >= 1) {
                        builder.setFontSynthesis(z_2(readFontSynthesis()))
                    } else {
                        break@loop
                    }
                }

                6 -> {
                    // There is no remaining-byte check here, unlike the other labels; the value is
                    // read in the parcel's own string format.
                    builder.setFontFeatureSettings(readString())
                }

                7 -> {
                    if (availableBytes() >= 5) {
                        builder.setLetterSpacing(readTextUnit())
                    } else {
                        break@loop
                    }
                }

                8 -> {
                    if (availableBytes() >= 4) {
                        builder.setBaselineShift(c3.a_2(readBaselineShift()))
                    } else {
                        break@loop
                    }
                }

                9 -> {
                    if (availableBytes() >= 8) {
                        builder.setTextGeometricTransform(readOffset())
                    } else {
                        break@loop
                    }
                }

                11 -> {
                    if (availableBytes() >= 4) {
                        builder.setTextDecoration(readTextDecoration())
                    } else {
                        break@loop
                    }
                }

                12 -> {
                    // 20 covers the shadow's eight-byte color long plus its three four-byte
                    // floats.
                    if (availableBytes() >= 20) {
                        builder.setShadow(readShadow())
                    } else {
                        break@loop
                    }
                }

                10 -> {
                    if (availableBytes() >= 8) {
                        builder.setBackground(readColor())
                    } else {
                        break@loop
                    }
                }
            }
        }

        return builder.build()
    }

    private fun readByte(): Byte {
        return parcel.readByte()
    }

    private fun readBaselineShift(): Float {
        return c3.a_2.c(readFloat())
    }

    private fun readFloat(): Float {
        return parcel.readFloat()
    }

    private fun availableBytes(): Int {
        return parcel.dataAvail()
    }

    fun readColor(): Long {
        return i0_2.a(w1_2.b, parcel.readLong())
    }

    fun readTextUnit(): Long {
        // Label 1 or 2 picks a unit, and a float follows it. Any other label, including the
        // writer's 0, yields x_2.b.a() without reading a float, which matches the writer, since it
        // writes no float after label 0.
        val type = readByte().toInt()
        val unit = when (type) {
            1 -> g3.z_2.b.b()
            2 -> g3.z_2.b.a()
            else -> g3.z_2.b.c()
        }

        return when {
            g3.z_2.g(unit, g3.z_2.b.c()) -> x_2.b.a()
            else -> g3.y_2.a(readFloat(), unit)
        }
    }

    fun readFontWeight(): d0_2 {
        return d0_2(readInt())
    }

    private fun readInt(): Int {
        return parcel.readInt()
    }

    fun readFontStyle(): Int {
        // Reverses writeFontStyle: 0 and 1 map back to the two known values, and any other byte
        // falls back to the same value as 0.
        return when (readByte().toInt()) {
            0 -> y_2.b.b()
            1 -> y_2.b.a()
            else -> y_2.b.b()
        }
    }

    fun readFontSynthesis(): Int {
        // Mirrors writeFontSynthesis, where d() is written as 2 and c() as 3; unknown bytes fall
        // back to the value for 0.
        return when (readByte().toInt()) {
            0 -> z_2.b.b()
            1 -> z_2.b.a()
            3 -> z_2.b.c()
            2 -> z_2.b.d()
            else -> z_2.b.b()
        }
    }

    private fun readString(): String? {
        return parcel.readString()
    }

    private fun readOffset(): p_2 {
        // Kotlin evaluates arguments left to right, so the first float read becomes the first
        // constructor argument, matching writeOffset's b() then c() order.
        return p_2(readFloat(), readFloat())
    }

    private fun readTextDecoration(): i_2 {
        // Only the two masked bits are tested, and any other bits in the int are ignored. When
        // both are set, a list of both values is passed to i_2.b.a; when neither is set, the
        // result is i_2.b.c().
        val mask = readInt()
        val underline = (mask and i_2.b.b().e()) != 0
        val lineThrough = (mask and i_2.b.d().e()) != 0

        return when {
            underline && lineThrough -> i_2.b.a(listOf(i_2.b.b(), i_2.b.d()))
            underline -> i_2.b.b()
            lineThrough -> i_2.b.d()
            else -> i_2.b.c()
        }
    }

    private fun readShadow(): o4_2 {
        val color = readColor()
        val x = readFloat()
        val y = readFloat()
        // Both floats are packed into one offset value, the first in the high 32 bits
        val offset = h2.e_2.e((y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32))
        // The blur radius is the last of the three floats, after the two offset halves.
        val blurRadius = readFloat()
        return o4_2(color, offset, blurRadius)
    }
}
