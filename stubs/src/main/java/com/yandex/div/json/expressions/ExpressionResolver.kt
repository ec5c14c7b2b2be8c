// Stand-in for DivKit's expression resolver (com.yandex.div.json.expressions.ExpressionResolver); the callers only pass it on.
package com.yandex.div.json.expressions

/** Works out the values of div expressions, such as "@{count + 1}". */
interface ExpressionResolver
