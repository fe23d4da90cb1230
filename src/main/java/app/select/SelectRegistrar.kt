package app.select

import kotlinx.coroutines.z1_2

/**
 * Select clause whose block receives no value.
 */
public interface SelectRegistrar {
    /**
     * Binds this clause to [select]; [block] receives no value.
     */
    @z1_2
    public fun <R> register(select: SelectInstance<R>, block: suspend () -> R)
}
