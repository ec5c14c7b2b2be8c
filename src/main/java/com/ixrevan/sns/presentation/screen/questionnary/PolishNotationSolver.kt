/*
 * Evaluates a boolean expression made of space-separated tokens ("true", "false", "&&", "||" and
 * brackets), returning its value. evaluate splits the text, toPrefix reorders the tokens with an
 * operator stack while scanning from the right, and evaluate then folds the reordered list left to
 * right with a Boolean stack, using operationMap and applyOperator for each operator.
 */
package com.ixrevan.sns.presentation.screen.questionnary

import java.util.Stack

internal class PolishNotationSolver {

    /**
     * Operator tokens map to their boolean function, and evaluate treats any token not found here
     * as an operand.
     */
    private val operationMap: Map<String, (Boolean, Boolean) -> Boolean> = mapOf(
        "&&" to { first, second -> first && second },
        "||" to { first, second -> first || second }
    )

    // Converts infix tokens to prefix order by scanning them from right to left.
    private fun toPrefix(expression: List<String>?): ArrayList<String> {
        val result = ArrayList<String>()
        if (expression.isNullOrEmpty()) {
            return result
        }
        val stack = Stack<String>()
        // For "true && false || true" the result becomes [true, false, true, &&, ||], which
        // evaluate folds to true.
        expression.indices.reversed().forEach { index ->
            val token = expression[index]
            when {
                isOperand(token) -> {
                    result.add(token)
                }

                token == "(" -> {
                    // Brackets are matched in reverse, so a ")" must already be on the stack;
                    // otherwise peek throws EmptyStackException.
                    while (stack.peek() != ")") {
                        result.add(stack.pop())
                    }
                    stack.pop()
                }

                token == ")" -> {
                    stack.push(token)
                }

                else -> {
                    // Equal or higher ranked operators already on the stack are emitted before the
                    // new one is pushed.
                    while (
                        !stack.isEmpty() &&
                        precedence(stack.peek()) >= precedence(token)
                    ) {
                        result.add(stack.pop())
                    }
                    stack.push(token)
                }
            }
        }
        while (!stack.isEmpty()) {
            result.add(stack.pop())
        }
        return result
    }

    fun evaluate(expr: String): Boolean {
        // A blank expression still splits into one empty token, which ends up pushed as false, so
        // evaluate returns false.
        val prefix = toPrefix(expr.trim().split(" "))
        val tokens = prefix.joinToString(" ")
        val stack = Stack<Boolean>()
        tokens.split(" ").forEach { token ->
            val operation = operationMap[token]
            if (operation != null) {
                applyOperator(stack, operation)
            } else {
                // toBoolean is case-insensitive and gives false for any text other than "true".
                stack.push(token.toBoolean())
            }
        }
        return stack.pop()
    }

    private fun applyOperator(stack: Stack<Boolean>, op: (Boolean, Boolean) -> Boolean): Boolean {
        // The two most recent values are popped as a and b and combined in that order.
        val a = stack.pop()
        val b = stack.pop()
        return stack.push(op(a, b))
    }

    // A closing bracket never pops operators; anything unknown ranks highest.
    private fun precedence(op: String): Int =
        when(op) {
            "&&" -> 2
            "||" -> 1
            ")" -> 0
            else -> 3
        }

    private fun isOperand(token: String): Boolean =
        token.toBooleanStrictOrNull() != null
}
