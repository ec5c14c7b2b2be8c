/*
 * Provides static bind and unbind hooks for div extensions, callable from Java through @JvmStatic.
 * Both bodies are empty, so neither call touches the handler, view or div.
 */
package div.extension

import android.view.View
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase

object DivExtensionBinder {

  @JvmStatic
  fun bindExtension(
    extensionHandler: DivExtensionHandler,
    div2View: Div2View,
    resolver: ExpressionResolver,
    view: View,
    div: DivBase
  ) {
    // no implementation
  }

  @JvmStatic
  fun unbindExtension(
    extensionHandler: DivExtensionHandler,
    div: DivBase,
    resolver: ExpressionResolver
  ) {
    // no implementation
  }
}
