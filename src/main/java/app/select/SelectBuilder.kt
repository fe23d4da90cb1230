package app.select

import kotlinx.coroutines.t1_2

/**
 * Scope for [selectUnbiased] invocation.
 */
public interface SelectBuilder<in R> {
    /**
     * Registers [block] for a clause that passes no value.
     */
    public operator fun SelectRegistrar.invoke(block: suspend () -> R)

    /**
     * Registers [block] for a clause that passes a value of type [Q].
     */
    public operator fun <Q> SelectParamClause<Q>.invoke(block: suspend (Q) -> R)

    /**
     * Registers [block] for a clause that takes [param] and passes a value of type [Q].
     */
    public operator fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R)

    /**
     * Registers [block] for a clause with a parameter, passing `null` as that parameter.
     */
    public operator fun <P, Q> SelectClause2<P?, Q>.invoke(block: suspend (Q) -> R): Unit = invoke(null, block)

    /**
     * Registers [block] together with the given [timeMillis].
     */
    @t1_2
    public fun onTimeout(timeMillis: Long, block: suspend () -> R)
}
