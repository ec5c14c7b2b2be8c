package config

/**
 * The test stand's sign-in defaults that TestPreferenceImpl falls back to when none are stored.
 * No test stand is known here, so both are empty.
 */
object TestStandDefaults {
    const val API_TEST_USERNAME = ""
    const val API_TEST_PASSWORD = ""
}
