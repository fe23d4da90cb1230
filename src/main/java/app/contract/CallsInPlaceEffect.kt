/*
 * A member-less effect type returned by ContractBuilder.callsInPlace.
 */
package app.contract

@SinceKotlin(version = "1.3")
@ExperimentalContractApi
@lc.b_2
public interface CallsInPlaceEffect : ContractEffect
