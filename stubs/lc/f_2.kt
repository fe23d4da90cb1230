// Stand-in for Kotlin's internal kotlin.internal.InlineOnly, which app/contract's copy of kotlin.contracts names lc.f_2.
package lc

/** Marks a function that is only inlined at its call sites. */
annotation class f_2
