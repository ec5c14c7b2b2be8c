/*
 * Encodes the fields of a SpanStyle that differ from their unset values into a Parcel, then
 * exports the Parcel as Base64 for ParcelSpanStyleReader. writeSpanStyle decides which fields to
 * emit, and the write helpers fix each value's layout. One instance is reused across spans: call
 * resetParcel before each writeSpanStyle and then marshallToBase64, as toSpanned does.
 */
package app.compose.util

import android.os.Parcel
import android.util.Base64
import androidx.compose.ui.graphics.o4_2
import androidx.compose.ui.graphics.w1_2
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.d0_2
import androidx.compose.ui.text.font.y_2
import androidx.compose.ui.text.font.z_2
import c3.i_2
import c3.p_2
import g3.x_2

// Writes each set field as a one-byte label followed by its value
class ParcelSpanStyleWriter {

    /**
     * resetParcel replaces this Parcel rather than clearing it, so the property stays var.
     */
    private var parcel = Parcel.obtain()

    fun writeSpanStyle(spanStyle: SpanStyle) {
        // A color equal to w1_2.b.f() is left out, so the reader never sees label 1 for it; the
        // background under label 10 follows the same rule.
        if (spanStyle.g() != w1_2.b.f()) {
            writeByte(
                1
            )
            writeColor(spanStyle.g())
        }

        // A size equal to x_2.b.a() counts as unset, so no label 2 is written; letter spacing
        // under label 7 follows the same rule.
        if (spanStyle.k() != x_2.b.a()) {
            writeByte(
                2
            )
            writeTextUnit(spanStyle.k())
        }

        spanStyle.n()?.let {
            writeByte(
                3
            )
            writeFontWeight(it)
        }

        spanStyle.l()?.let {
            writeByte(
                4
            )
            writeFontStyle(it.i())
        }

        spanStyle.m()?.let {
            writeByte(
                5
            )
            writeFontSynthesis(it.m())
        }

        spanStyle.j()?.let {
            writeByte(
                6
            )
            writeString(it)
        }

        if (spanStyle.o() != x_2.b.a()) {
            writeByte(
                7
            )
            writeTextUnit(spanStyle.o())
        }

        spanStyle.e()?.let {
            writeByte(
                8
            )
            writeBaselineShift(it.h())
        }

        spanStyle.u()?.let {
            writeByte(
                9
            )
            writeOffset(it)
        }


        // The background is written after label 9, although the reader lists its branch last; the
        // reader's label loop does not depend on order.
        if (spanStyle.d() != w1_2.b.f()) {
            writeByte(
                10
            )
            writeColor(spanStyle.d())
        }

        spanStyle.s()?.let {
            writeByte(
                11
            )
            writeTextDecoration(it)
        }

        spanStyle.r()?.let {
            writeByte(
                12
            )
            writeShadow(it)
        }
    }

    fun writeByte(value: Byte) {
        parcel.writeByte(value)
    }

    fun writeTextDecoration(textDecoration: i_2) {
        writeInt(textDecoration.e())
    }

    fun writeShadow(shadow: o4_2) {
        writeColor(shadow.c())
        // The offset packs two floats: first the high 32 bits, then the low ones
        writeFloat(Float.fromBits((shadow.d() shr 32).toInt()))
        writeFloat(Float.fromBits((shadow.d() and 0xffffffffL).toInt()))
        writeFloat(shadow.b())
    }

    fun writeBaselineShift(baselineShift: Float) {
        writeFloat(baselineShift)
    }

    fun writeOffset(textGeometricTransform: p_2) {
        writeFloat(textGeometricTransform.b())
        writeFloat(textGeometricTransform.c())
    }

    fun writeFontWeight(fontWeight: d0_2) {
        writeInt(fontWeight.k())
    }

    fun writeFontStyle(fontStyle: Int) {
        // Any value other than the two known styles is written as 0, so it reads back as
        // y_2.b.b().
        when (fontStyle) {
            y_2.b.b() -> writeByte(0)
            y_2.b.a() -> writeByte(1)
            else -> writeByte(0)
        }
    }

    fun writeFontSynthesis(fontSynthesis: Int) {
        when (fontSynthesis) {
            z_2.b.b() -> writeByte(0)
            z_2.b.a() -> writeByte(1)
            z_2.b.d() -> writeByte(2)
            z_2.b.c() -> writeByte(3)
            else -> writeByte(0)
        }
    }

    fun writeTextUnit(textUnit: Long) {
        // Example: a unit whose type equals g3.z_2.b.b() is written as label 1 followed by its
        // float. A type equal to g3.z_2.b.c() writes label 0 and no float, which is why the reader
        // skips the float for any label other than 1 or 2.
        val type = x_2.g(textUnit)

        val label: Byte = when {
            g3.z_2.g(type, g3.z_2.b.c()) -> 0
            g3.z_2.g(type, g3.z_2.b.b()) -> 1
            g3.z_2.g(type, g3.z_2.b.a()) -> 2
            else -> 0
        }

        writeByte(label)

        if (!g3.z_2.g(x_2.g(textUnit), g3.z_2.b.c())) {
            writeFloat(x_2.h(textUnit))
        }
    }

    fun writeFloat(value: Float) {
        parcel.writeFloat(value)
    }

    fun writeString(string: String) {
        parcel.writeString(string)
    }

    fun writeColor(color: Long) {
        writeLong(color)
    }

    fun writeLong(value: Long) {
        parcel.writeLong(value)
    }

    fun writeInt(value: Int) {
        parcel.writeInt(value)
    }

    fun resetParcel() {
        // Recycling hands the old Parcel back; bytes not yet marshalled are lost, so marshall
        // before resetting.
        parcel.recycle()
        parcel = Parcel.obtain()
    }

    fun marshallToBase64(): String {
        // Flags 0 are Base64.DEFAULT, the same flags the reader decodes with.
        return Base64.encodeToString(parcel.marshall(), 0)
    }
}
