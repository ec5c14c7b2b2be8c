package app.camera.util2

import io.fotoapparat.parameter.FpsRange

import java.util.Comparator

object FpsRangeComparator : Comparator<FpsRange> {

    override fun compare(fpsRange1: FpsRange, fpsRange2: FpsRange): Int {
        // Orders by min first. max is compared only when the min values are equal.
        val first = fpsRange1.min.compareTo(fpsRange2.min)
        if (first != 0) {
            return first
        }
        return fpsRange1.max.compareTo(fpsRange2.max)
    }

}
