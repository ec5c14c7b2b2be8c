// Stand-in for the fendatia CBR SDK's vocalization manager (ru.fendatia.cbr.internal.core.presentation.helper
// .VocalizationManager; missing from the vendored SDK): the screen reader's announcer its error screen is built with;
// nothing calls its members.
package ru.fendatia.cbr.internal.core.presentation.helper

class VocalizationManager
