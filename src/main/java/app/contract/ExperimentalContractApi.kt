/*
 * An opt-in marker. Callers must opt in to use the declarations it annotates, and it is kept in
 * compiled binaries.
 */
package app.contract

@SinceKotlin(version = "1.3")
@RequiresOptIn
@Retention(value = AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class ExperimentalContractApi
