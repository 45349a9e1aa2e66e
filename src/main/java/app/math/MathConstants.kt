/*
 * Shared constants: ln 2 and the fourth root of 1.0's ULP.
 */
package app.math

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

object MathConstants {
    val LN_TWO: Double = ln(2.0)
    val MATH_ERROR: Double = sqrt(sqrt(1.0.ulp))
}
