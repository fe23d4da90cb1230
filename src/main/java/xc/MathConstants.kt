package xc

import kotlin.math.ln

/**
 * Values are computed once, when the object is first loaded: EPSILON = Math.ulp(1.0) = 2^-52 ≈
 * 2.22e-16, so SQRT_EPSILON ≈ 1.49e-8 and INV_SQRT_EPSILON ≈ 6.71e7.
 */
internal object MathConstants {

    /* ln(2) */
    @JvmField
    val LN2 = ln(2.0)

    /* epsilon, The smallest floating-point number e such that 1 + e > 1.
     */
    @JvmField
    val EPSILON = Math.ulp(1.0)

    /* The square root of the smallest floating-point number e
     * such that 1 + e > 1.
     */
    @JvmField
    val SQRT_EPSILON = Math.sqrt(EPSILON)

    /* The square root of the square root of the smallest floating-point
     * number e such that 1 + e > 1.
     */
    @JvmField
    val SQRT_SQRT_EPSILON = Math.sqrt(SQRT_EPSILON)

    /* The inverse square root of the smallest floating-point number e
     * such that 1 + e > 1.
     */
    @JvmField
    val INV_SQRT_EPSILON = 1.0 / SQRT_EPSILON

    /* The inverse square root of the square root of the smallest floating-point
     * number e such that 1 + e > 1.
     */
    @JvmField
    val INV_SQRT_SQRT_EPSILON = 1.0 / SQRT_SQRT_EPSILON

}
