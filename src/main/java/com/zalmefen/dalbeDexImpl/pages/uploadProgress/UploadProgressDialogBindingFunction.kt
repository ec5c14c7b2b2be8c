/*
 * Exposes the generated static bind method as a one-argument Kotlin function object, so code that
 * takes a View-to-binding function can bind an already inflated upload progress dialog view.
 */
package com.zalmefen.dalbeDexImpl.pages.uploadProgress

import android.view.View
import com.zalmefen.dalbeDexImpl.databinding.DialogDalbeDexUploadProgressBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to DialogDalbeDexUploadProgressBinding::bind, used to bind the dialog's view.
private object UploadProgressDialogBindingFunction : FunctionReferenceImpl(
    1,
    DialogDalbeDexUploadProgressBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/zalmefen/dalbeDexImpl/databinding/DialogDalbeDexUploadProgressBinding;",
    0
), Function1<View, Any?> {

    /**
     * Narrows the Any? result declared by Function1 to the concrete binding type.
     */
    override fun invoke(view: View): DialogDalbeDexUploadProgressBinding =
        DialogDalbeDexUploadProgressBinding.bind(view)
}
