/*
 * Declares a select clause that registers a parameterized block with a SelectInstance.
 */
package app.select

import kotlinx.coroutines.z1_2

public interface SelectClause2<in P, out Q> {
    @z1_2
    public fun <R> register(select: SelectInstance<R>, param: P, block: suspend (Q) -> R)
}
