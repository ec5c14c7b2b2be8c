// Stand-in for the fendatia CBR SDK's questionnaire field key (ru.fendatia.cbr.internal.presentation.screen.questionnary
// .model.fieldKey; missing from the vendored SDK): a form item's section and id as one key.
package ru.fendatia.cbr.internal.presentation.screen.questionnary.model

import ru.fendatia.cbr.internal.core.presentation.form.model.FormItem

fun FormItem.fieldKey(): String = "$sectionId.$id"
