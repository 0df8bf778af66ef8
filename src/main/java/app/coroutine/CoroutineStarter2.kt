/*
 * Lets blocks written as suspend functions run outside the usual coroutine builders, with the
 * suppression giving access to internal kotlinx members. startUndispatched calls the block at once
 * on the current thread under the completion's context and resumes the completion itself.
 * runInScope turns a block's outcome into the state of a ScopeCoroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

object CoroutineStarter2 {

    fun startUndispatched(
        block: (Any?, Continuation<Any?>) -> Any?,
        receiver: Any?, completion: Continuation<Any?>
    ) {
        val probeCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The context swap is undone in the finally, so the thread is restored before
            // completion is resumed, even when the block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                (block.invoke(receiver, probeCompletion))
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            probeCompletion.resumeWith(Result.failure(e))
            return
        }
        // On COROUTINE_SUSPENDED the block has taken over probeCompletion and will resume it
        // itself, so resuming here would complete it twice.
        if (result !== COROUTINE_SUSPENDED)
            probeCompletion.resumeWith(Result.success(result))
    }

    fun <R> runInScope(
        scope: ScopeCoroutine<*>,
        receiver: R,
        block: (R, ScopeCoroutine<*>) -> Any?
    ): Any? {
        val result = try {
            block(receiver, scope)
        } catch (e: Throwable) {
            // A thrown exception is wrapped so it goes through the same completion path as a
            // normal result.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = scope.makeCompletingOnce(result)
        // Children of the scope are still running, so the caller is told to suspend and the scope
        // resumes it once they finish.
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (state is CompletedExceptionally) throw state.cause
        return state.unboxState()
    }

}
