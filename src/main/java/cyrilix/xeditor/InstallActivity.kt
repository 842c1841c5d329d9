/*
 * Runs with no UI, works on the asset tree under "x", and then finishes with a result. If the
 * PERMISSIONS_GRANTED extra is false or absent, it walks the tree and returns the relative file
 * paths as THEME_FILE_PATHS. If the extra is true, it copies every file under the THEME_DIR_URI
 * string and returns THEME_INSTALLED. Both walks recurse from each top-level entry, and all paths
 * are relative to "x".
 */
package cyrilix.xeditor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class InstallActivity : AppCompatActivity() {

    /**
     * Depth-first walk. Any entry whose listing is empty counts as a leaf and is added, so an
     * empty directory is recorded as well. For example, "a" holding "b.xml" adds "a/b.xml".
     */
    fun collectAssetPaths(
        assetPaths: ArrayList<String>,
        path: String
    ) {
        val files = assets.list("x/${path}")
        if (files != null) {
            if (files.isEmpty()) {
                // Terminal (file)
                assetPaths.add(path)
            } else {
                for (i in files.indices)
                    collectAssetPaths(assetPaths, "${path}/${files[i]}")
            }
        }
    }

    fun copyAssets(dst: String, path: String) {
        val files = assets.list("x/${path}")
        if (files != null)
            if (files.isEmpty()) {
                // This is a file, we'll copy it
                val assetFile = assets.open("x/${path}")
                // The target URI is the destination string joined to the relative path with a
                // slash, so subfolders must be reachable under the same base.
                val outStream = contentResolver.openOutputStream(Uri.parse("$dst/$path"))!!
                val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                try {
                    while (true) {
                        val len = assetFile.read(buf)
                        if (len < 0) break
                        outStream.write(buf, 0, len)
                    }
                } finally {
                    // Both streams close even when a read or write fails.
                    assetFile.close()
                    outStream.close()
                }
            } else {
                for (i in files.indices)
                    copyAssets(dst, "${path}/${files[i]}")
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeDirUri = intent.getStringExtra("THEME_DIR_URI")
        // A missing extra defaults to false, which selects the path-listing branch.
        if (!intent.getBooleanExtra("PERMISSIONS_GRANTED", false)) {
            // Permission hasn't been granted so collect files and send to Activity
            val themeFilePaths: ArrayList<String> = arrayListOf()
            val files = assets.list("x")
            if (files != null) {
                for (f in files)
                    collectAssetPaths(themeFilePaths, f)
            }
            val result = Intent().apply {
                putExtra("THEME_FILE_PATHS", themeFilePaths.toTypedArray())
            }
            setResult(RESULT_OK, result)
        } else {
            // Permission has been granted so install files to given directory
            val files = assets.list("x")
            if (files != null)
                for (f in files) {
                    // This branch needs THEME_DIR_URI to be present.
                    copyAssets(themeDirUri!!, f)
                }
            val result = Intent().apply {
                putExtra("THEME_INSTALLED", true)
            }
            setResult(RESULT_OK, result)
        }
        // The activity finishes right after the result is set in either branch.
        finish()
    }
}
