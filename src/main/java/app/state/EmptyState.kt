package app.state

import ba.w_2

/**
 * Wraps a w_2 marker and prints it as Empty[value].
 */
class EmptyState(value: w_2) {
    val value: Any = value

    override fun toString(): String = "Empty[$value]"
}
