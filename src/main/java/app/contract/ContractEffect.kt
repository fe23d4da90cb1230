/*
 * An empty base type extended by the effect and scope interfaces of this package.
 */
package app.contract

@SinceKotlin(version = "1.3")
@ExperimentalContractApi
@lc.b_2
public interface ContractEffect
