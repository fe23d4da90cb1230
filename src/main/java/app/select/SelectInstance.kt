package app.select

import kotlin.coroutines.Continuation
import kotlinx.coroutines.h1_2
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.b_2
import kotlinx.coroutines.z1_2

/**
 * Internal representation of select instance.
 */
@z1_2
public interface SelectInstance<in R> {

    /**
     * Whether a clause of this instance has already been selected.
     */
    public val isSelected: Boolean

    /**
     * Tries to select this instance.
     */
    public fun trySelect(): Boolean

    /**
     * Tries to select this instance as part of [otherOp].
     */
    public fun trySelectOther(otherOp: LockFreeLinkedListNode.d_2?): Any?

    /**
     * Performs [desc] together with selecting this instance.
     */
    public fun performAtomicTrySelect(desc: b_2): Any?

    /**
     * Continuation of the coroutine waiting for this select.
     */
    public val completion: Continuation<R>

    /**
     * Completes this select by resuming waiting coroutine with a given [exception].
     */
    public fun resumeSelectWithException(exception: Throwable)

    /**
     * Registers [handle] to be disposed by this instance.
     */
    public fun disposeOnSelect(handle: h1_2)
}
