/*
 * Declares contract effects. callsInPlace yields a CallsInPlaceEffect, and its kind defaults to
 * UNKNOWN. The returns variants yield scopes that can add conditions through returnsIf.
 */
package app.contract

import kotlin.contracts.InvocationKind

@SinceKotlin(version = "1.3")
@ExperimentalContractApi
@lc.b_2
public interface ContractBuilder {

    @lc.b_2
    public fun <R> callsInPlace(lambda: Function<R>, kind: InvocationKind = InvocationKind.UNKNOWN): CallsInPlaceEffect

    @lc.b_2
    public fun returns(): ReturnsScope

    @lc.b_2
    public fun returnsValue(value: Any?): ReturnsScope

    @lc.b_2
    public fun returnsNotNull(): ContractResultScope
}
