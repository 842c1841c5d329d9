package cyrilix.xeditor

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

/**
 * The editor's door: ContentResolver.call(Uri "content://<package>.xeditor", any method, null,
 * Bundle of "TYPE" (message type name) and "DATA" (JSON)) returns the answer Bundle, same keys.
 */
class XEditorProvider : ContentProvider() {
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle =
        XEditor.answer(extras ?: Bundle())

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
