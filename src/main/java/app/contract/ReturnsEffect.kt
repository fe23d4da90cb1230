/*
 * A member-less effect type produced by BooleanContractScope.returnsIf.
 */
package app.contract

@SinceKotlin(version = "1.3")
@ExperimentalContractApi
@lc.b_2
public interface ReturnsEffect : ContractEffect
