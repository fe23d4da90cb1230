// Stand-in for Kotlin's internal kotlin.internal.ContractsDsl, which app/contract's copy of kotlin.contracts names lc.b_2.
package lc

/** Marks the declarations of the contract DSL. */
annotation class b_2
