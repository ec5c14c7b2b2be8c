package monitoring

import monitoring.logs.LogRequestValidator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A monitoring log request is served only with its id, the device id and both ends of the range; an
 * end that reads as the start of the epoch (unreadable time text) counts as missing.
 */
@RunWith(RobolectricTestRunner::class)
class LogRequestValidatorTest {

    private val validator = LogRequestValidator()

    @Test
    fun requestNeedsIdDeviceAndReadableRange() {
        assertTrue(validator.isValid(LogRequest("r1", "d1", "2024-05-01T10:00:00Z", "2024-05-02T10:00:00Z")))
        assertFalse(validator.isValid(LogRequest(" ", "d1", "2024-05-01T10:00:00Z", "2024-05-02T10:00:00Z")))
        assertFalse(validator.isValid(LogRequest("r1", null, "2024-05-01T10:00:00Z", "2024-05-02T10:00:00Z")))
        assertFalse(validator.isValid(LogRequest("r1", "d1", "yesterday", "2024-05-02T10:00:00Z")))
        assertFalse(validator.isValid(LogRequest("r1", "d1", "2024-05-01T10:00:00Z", "1970-01-01T00:00:00Z")))
    }
}
