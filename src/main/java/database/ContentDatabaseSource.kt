package database

import android.content.Context
import java.io.InputStream
import java.util.concurrent.Callable

/**
 * Hands the content database packaged in the assets (content.db) to Room's
 * createFromInputStream; Room opens a new stream each time it copies the file.
 */
class ContentDatabaseSource(private val context: Context) : Callable<InputStream> {
    override fun call(): InputStream = context.assets.open("content.db")
}
