/*
 * Checks the argument delegate from two sides. Values written through the delegated properties
 * land in the fragment's arguments and are read back by a second fragment given those same
 * arguments. A read on a fragment with nothing written throws the delegate's
 * ArgumentsNotFoundException.
 */
package com.zalmefen.android.delegates

import androidx.fragment.app.Fragment
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Screens keep their requests in the fragment arguments, so a fragment the system rebuilds from
 * its arguments reads the same values.
 */
@RunWith(RobolectricTestRunner::class)
class FragmentArgumentDelegateTest {

    class ScreenFragment : Fragment() {
        var categoryId: Long by argumentDelegate()
        var date: LocalDate by argumentDelegate()
        var actionUrl: String? by argumentDelegate()
    }

    @Test
    fun valuesSurviveRecreationFromArguments() {
        val first = ScreenFragment().apply {
            categoryId = 42L
            date = LocalDate.of(2024, 5, 1)
            // Null is assigned explicitly, and the recreated fragment must read null back rather
            // than fail like a property never written.
            actionUrl = null
        }

        // Only the arguments pass to the new fragment, so none of the first fragment's fields can
        // supply the values read below.
        val recreated = ScreenFragment().apply { arguments = first.arguments }

        assertEquals(42L, recreated.categoryId)
        assertEquals(LocalDate.of(2024, 5, 1), recreated.date)
        assertNull(recreated.actionUrl)
    }

    @Test(expected = FragmentArgumentDelegate.ArgumentsNotFoundException::class)
    fun readingBeforeAnyValueIsSetFails() {
        // Nothing has been written to this fresh fragment, so this read alone must raise the
        // expected exception.
        ScreenFragment().categoryId
    }
}
