package app.prefs

// -1 marks a value that was never set
fun SettingsStore.hasValidId() = duration != -1L
