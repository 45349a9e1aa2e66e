/*
 * Declares a three-argument function type whose apply returns R, extending ResultFunction.
 */
package app.functions

import app.util.ResultFunction

interface TriFunction<P1, P2, P3, R> : ResultFunction<R> {
    fun apply(param1: P1, param2: P2, param3: P3): R
}
