/*
 * A contract scope whose returnsIf turns a boolean condition into a ReturnsEffect.
 */
package app.contract

@SinceKotlin(version = "1.3")
@ExperimentalContractApi
@lc.b_2
public interface BooleanContractScope : ContractEffect {

    @ExperimentalContractApi
    @lc.b_2
    public fun returnsIf(value: Boolean): ReturnsEffect
}
