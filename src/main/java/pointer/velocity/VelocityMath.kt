package pointer.velocity

import androidx.compose.ui.input.pointer.a0_2
import app.util.checks.Checks
import geometry.Offset
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

/** 
 * Adds a sample to [samples].
 */
private fun addSample(samples: Array<DataPoint?>, index: Int, time: Long, dataPoint: Float) {
    val sample = samples[index]
    // Existing DataPoint objects are reused, so each slot allocates only on its first use.
    if (sample == null) {
        samples[index] = DataPoint(time, dataPoint)
    } else {
        sample.time = time
        sample.dataPoint = dataPoint
    }
}

/** 
 * Adds the data from [event] to this [VelocityTracker] without an offset.
 *
 * @param event The event containing the data to be added.
 */
internal fun VelocityTracker.addEvent(event: a0_2) {
    addEvent(event = event, offset = Offset.Zero)
}

internal fun VelocityTracker.addEvent(event: a0_2, offset: Offset) {
    strategy.addPointerEvent(event, offset)
}

/**
 * Estimates a velocity by accumulating the energy between consecutive samples, from the last
 * sample back to the first. Differential data points hold the change relative to the next sample.
 */
private fun computeImpulseVelocity(
    dataPoints: FloatArray,
    time: FloatArray,
    sampleCount: Int,
    isDataDifferential: Boolean
): Float {
    // sampleCount must be at least 1. With one sample the loop does not run and the result is 0.
    val lastIndex = sampleCount - 1
    var currentTime = time[lastIndex]
    var work = 0.0f
    var i = lastIndex
    while (i > 0) {
        val previousTime = time[i - 1]
        // Samples sharing a timestamp are skipped, which avoids dividing by zero.
        if (currentTime != previousTime) {
            val velocity = (if (isDataDifferential) -dataPoints[i - 1] else dataPoints[i] - dataPoints[i - 1]) /
                (currentTime - previousTime)
            // work accumulates signed energy, and sign(work) * sqrt(2|work|) converts it back to a
            // velocity. Example: one pair with velocity 2 gives work (2 - 0) * 2 = 4, halved to 2,
            // returning sqrt(4) = 2.
            work += (velocity - sign(work) * sqrt(2 * abs(work))) * abs(velocity)
            if (i == lastIndex) {
                // the first pair of samples only counts half
                work *= 0.5f
            }
        }
        i--
        currentTime = previousTime
    }
    return sign(work) * sqrt(2 * abs(work))
}

/**
 * The loop runs over points0's length, so points1 must be at least as long.
 */
private fun dotProduct(points0: FloatArray, points1: FloatArray): Float {
    val size = points0.size
    var result = 0.0f
    for (i in 0 until size) {
        result += points0[i] * points1[i]
    }
    return result
}

/** 
 * Whether velocity tracking is enabled; read through [isEnabled].
 */
private var isVelocityTrackerEnabled = true

fun isEnabled(): Boolean {
    return isVelocityTrackerEnabled
}

/** 
 * Fits a polynomial of degree [degree] to the data, using a least-squares algorithm.
 * If the degree is larger or equal to number of points, the method will use lowest required degree.
 */
internal fun fitPolynomial(x: FloatArray, y: FloatArray, sampleCount: Int, degree: Int, coefficients: FloatArray): FloatArray {
    var degree = degree
    if (degree < 1) {
        Checks.throwIllegalArgument("The degree must be at positive integer")
    }
    // Check if we have at least one point
    if (sampleCount == 0) {
        Checks.throwIllegalArgument("At least one point must be provided")
    }
    // Example: with 2 samples and degree 2, the degree drops to 1 and a straight line is fitted.
    if (degree >= sampleCount) {
        degree = sampleCount - 1
    }

    // Expand the X vector to a matrix A.
    val a = Array(degree + 1) { FloatArray(0) }
    // Row h holds x raised to the power h for each sample, e.g. a[2][i] = x[i] * x[i].
    for (h in 0..degree) {
        a[h] = FloatArray(sampleCount)
    }
    for (i in 0 until sampleCount) {
        a[0][i] = 1.0f
        for (j in 1..degree) {
            a[j][i] = a[j - 1][i] * x[i]
        }
    }

    // Apply the Gram-Schmidt orthogonalization to A
    val q = Array(degree + 1) { FloatArray(0) }
    for (h in 0..degree) {
        q[h] = FloatArray(sampleCount)
    }
    val r = Array(degree + 1) { FloatArray(0) }
    for (h in 0..degree) {
        r[h] = FloatArray(degree + 1)
    }
    for (j in 0..degree) {
        a[j].copyInto(q[j], 0, 0, sampleCount)
        for (i in 0 until j) {
            val dot = dotProduct(q[j], q[i])
            for (h in 0 until sampleCount) {
                q[j][h] -= dot * q[i][h]
            }
        }

        // Normalize qj and store the R element
        var norm = sqrt(dotProduct(q[j], q[j]))
        // The fit fails when columns are dependent, for example when all x
        // values are equal.
        if (norm < 0.000001f) {
            // vectors are linearly dependent or zero so no solution
            Checks.throwIllegalArgument("Vectors are linearly dependent or zero so no solution")
        }
        val invNorm = 1.0f / norm
        for (h in 0 until sampleCount) {
            q[j][h] *= invNorm
        }
        for (i in 0..degree) {
            r[j][i] = if (i < j) {
                0f
            } else {
                dotProduct(q[j], a[i])
            }
        }
    }

    // Solve R B = QT Y to find B. This is easy because R is upper triangular.
    //     We just work from bottom-right to top-left calculating B's components.
    for (i in degree downTo 0) {
        coefficients[i] = dotProduct(q[i], y)
        for (j in degree downTo i + 1) {
            coefficients[i] -= r[i][j] * coefficients[j]
        }
        coefficients[i] /= r[i][i]
    }
    return coefficients
}
