/*
 * Declares a four-argument function type whose invoke returns R, extending ResultFunction.
 */
package app.functions

import app.util.ResultFunction

interface QuadFunction<P1, P2, P3, P4, R> : ResultFunction<R> {
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
