/*
 * Declares a select clause that registers a block receiving a value.
 */
package app.select

import kotlinx.coroutines.z1_2

public interface SelectParamClause<out Q> {
    @z1_2
    public fun <R> register(select: SelectInstance<R>, block: suspend (Q) -> R)
}
