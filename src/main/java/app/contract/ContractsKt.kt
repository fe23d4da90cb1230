package app.contract

// The builder is accepted but never invoked.
@SinceKotlin(version = "1.3")
@ExperimentalContractApi
@lc.f_2
@lc.b_2
private inline fun contract(builder: ContractBuilder.() -> Unit) {
}
