package kotlinx.coroutines.selects

/**
 * PublishedApi lets public inline code reference this internal class, so its binary signature must
 * stay stable.
 */
@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {
    override fun SelectClause0Impl.invoke(
        block: suspend () -> R
    ) {
        throw NullPointerException()
    }

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        throw NullPointerException()
    }

    override suspend fun doSelect(): R {
        throw NullPointerException()
    }
}
