// Stand-ins for the fendatia CBR SDK's theme elements (ru.fendatia.cbr.core.theme: CBRTypographyElement, CBRColorElement;
// missing from the vendored SDK): the text styles and colours its widgets name.
package ru.fendatia.cbr.core.theme

enum class CBRTypographyElement { HEADLINE2 }

enum class CBRColorElement { CONTENT_STRONG }
