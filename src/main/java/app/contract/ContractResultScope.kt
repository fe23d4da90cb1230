/*
 * The scope returned by returnsNotNull. It adds nothing beyond BooleanContractScope.
 */
package app.contract

@SinceKotlin(version = "1.3")
@ExperimentalContractApi
@lc.b_2
public interface ContractResultScope : BooleanContractScope
