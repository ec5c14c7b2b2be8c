package app.camera.util2

import io.fotoapparat.parameter.FpsRange

import java.util.Comparator

object FpsRangeComparator : Comparator<FpsRange> {

    override fun compare(fpsRange1: FpsRange, fpsRange2: FpsRange): Int {
        // Orders by h() first. g() is compared only when the h() values are equal.
        val first = fpsRange1.h().compareTo(fpsRange2.h())
        if (first != 0) {
            return first
        }
        return fpsRange1.g().compareTo(fpsRange2.g())
    }

}
