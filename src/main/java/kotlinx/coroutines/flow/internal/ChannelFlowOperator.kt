package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Base class for channel flow operators that collect an [upstream] flow.
 */
internal abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField val upstream: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Collects without a channel when the buffer is optional and the context change allows it;
     * otherwise a channel carries values between the two contexts.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast path when creating a channel is optional
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // newCoroutineContext merges the operator's context into the collector's, so an empty
            // operator context yields the same context.
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context)
            if (newContext == collectContext)
                // Nothing would change, so upstream is collected straight into the collector with
                // no context switch.
                return flowCollect(collector)
            // Same dispatcher: collect upstream in the new context without a channel,
            // emitting downstream in the original context
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Sending and nop collectors pass through as they are; any other collector is
                // wrapped so its emit runs back in collectContext.
                val originalContextCollector =
                    if (collector is SendingCollector<*> || collector is NopCollector) collector
                    else UndispatchedContextCollector(collector, collectContext)
                // The interceptor is unchanged, so the switch needs no dispatch; thread context
                // elements of newContext are installed for the upstream block.
                return withContextUndispatched(
                    newContext,
                    originalContextCollector,
                    threadContextElements(newContext)
                ) { flowCollect(it) }
            }
        }
        // A required buffer or a different dispatcher falls back to the channel-based collect.
        return super.collect(collector)
    }

    /**
     * Runs in the producer coroutine; every upstream value is sent into the scope's channel.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) = flowCollect(SendingCollector(scope))

    /**
     * Collects the [upstream] into the given [collector], used by [collect] and [collectTo].
     */
    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    /**
     * Renders the upstream followed by this operator's own description.
     */
    override fun toString(): String = "$upstream -> ${super.toString()}"
}
