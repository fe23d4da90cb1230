package app.select

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.selects.UnbiasedSelectBuilderImpl

/**
 * Runs [builder] on an [UnbiasedSelectBuilderImpl] and returns its result, suspending if it is not ready yet.
 */
public suspend inline fun <R> selectUnbiased(crossinline builder: SelectBuilder<in R>.() -> Unit): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val scope = UnbiasedSelectBuilderImpl<R>(uCont)
        // Any Throwable from [builder] goes to the scope instead of propagating, and the lambda's
        // value comes from the scope.
        try {
            builder(scope)
        } catch (e: Throwable) {
            scope.e(e)
        }
        scope.f()
    }
