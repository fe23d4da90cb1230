/*
 * Adds operator overloads to Android's Point and PointF for destructuring into (x, y), addition,
 * subtraction and negation, plus conversion between the int and float forms. Each arithmetic
 * operator offsets a new copy of the receiver, so neither operand changes. A scalar operand shifts
 * both axes equally.
 */
package app.graphics

import android.graphics.Point
import android.graphics.PointF

operator fun PointF.component1(): Float = x

operator fun Point.component1(): Int = x

operator fun PointF.component2(): Float = y

operator fun Point.component2(): Int = y

operator fun Point.minus(value: Int): Point = Point(x, y).apply { offset(-value, -value) }

operator fun Point.minus(other: Point): Point = Point(x, y).apply { offset(-other.x, -other.y) }

operator fun PointF.minus(value: Float): PointF = PointF(x, y).apply { offset(-value, -value) }

operator fun PointF.minus(other: PointF): PointF = PointF(x, y).apply { offset(-other.x, -other.y) }

operator fun Point.plus(value: Int): Point = Point(x, y).apply { offset(value, value) }

operator fun Point.plus(other: Point): Point = Point(x, y).apply { offset(other.x, other.y) }

operator fun PointF.plus(value: Float): PointF = PointF(x, y).apply { offset(value, value) }

operator fun PointF.plus(other: PointF): PointF = PointF(x, y).apply { offset(other.x, other.y) }

/**
 * Truncates toward zero, so (1.9, -1.9) becomes (1, -1).
 */
fun PointF.toPoint(): Point = Point(x.toInt(), y.toInt())

fun Point.toPointF(): PointF = PointF(this)

operator fun Point.unaryMinus(): Point = Point(-x, -y)

operator fun PointF.unaryMinus(): PointF = PointF(-x, -y)
