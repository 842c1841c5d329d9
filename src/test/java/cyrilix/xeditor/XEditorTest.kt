/*
 * Drives the editor protocol from outside the app. Each view test launches MainActivity under
 * Robolectric with native graphics, so bitmaps carry drawn pixels. It then sends a typed request
 * through the ContentResolver's call on the xeditor authority and checks both the JSON answer and
 * the live views it reports on or changes. The call helper wraps a TYPE and a JSON DATA string in
 * a Bundle, requires the answer to echo that TYPE, and parses its DATA, while png decodes the
 * Base64 renders that answers carry. The last test runs InstallActivity in its listing mode and
 * then its copying mode; it finishes during create in both.
 */
package cyrilix.xeditor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cyrilix.alphabet.app.main.MainActivity
import cyrilix.alphabet.product.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The editor's side: requests as Bundles through the app's ContentResolver, as another app sends them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XEditorTest {
    /**
     * Its contentResolver routes call to the provider registered for the xeditor authority, and
     * its assets supply the theme file that the install test compares against.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The type goes in twice, as the call method name and as the TYPE extra. The !! turns a null
     * answer into a failure, and a mismatched TYPE fails before DATA is parsed. DATA defaults to
     * an empty JSON object for types that take no arguments.
     */
    private fun call(type: String, data: String = "{}"): JSONObject {
        val request = Bundle().apply { putString("TYPE", type); putString("DATA", data) }
        val answer = context.contentResolver.call(Uri.parse("content://cyrilix.alphabet.product.xeditor"), type, null, request)!!
        assertEquals(type, answer.getString("TYPE"))
        return JSONObject(answer.getString("DATA")!!)
    }

    /**
     * decodeByteArray returns null for bytes that are not an image, so a bad render fails at its
     * first use in an assertion.
     */
    private fun png(base64: String): Bitmap =
        Base64.decode(base64, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /**
     * The block runs on the main thread only after queued looper work has run, so fragments and
     * the list are attached before a request asks about them.
     */
    private fun home(block: (MainActivity) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).onActivity { ShadowLooper.idleMainLooper(); block(it) }
    }

    @Test
    fun connectAnswersTheAttachedScreen() = home { activity ->
        val home = call("CONNECT")
        // CONNECT answers with the fully qualified class of the activity in front and the name of
        // its current screen.
        assertEquals(MainActivity::class.java.name, home.getString("activityClassName"))
        assertEquals("home", home.getString("screenName"))
        // Clicking the first list item moves to the category screen. After idling, CONNECT reports
        // the new name, so the answer follows navigation.
        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("category", call("CONNECT").getString("screenName"))
    }

    @Test
    fun getEditableViewsListsViewsWithIdsAndTheirStyle() = home { activity ->
        val views = call("GET_EDITABLE_VIEWS").getJSONArray("views")
        // Indexes the reported views by id; associateBy keeps the last entry if an id repeats.
        val byId = (0 until views.length()).map { views.getJSONObject(it) }.associateBy { it.getString("id") }
        val title = byId.getValue("home_title")
        // Configured styles come back as strings, such as textSize "32", alongside the laid-out
        // width of the view.
        assertEquals("32", title.getJSONObject("defaultAttributesValues").getString("textSize"))
        assertEquals(activity.findViewById<TextView>(R.id.home_title).width, title.getInt("width"))
        // A view with no configured style is still listed, with defaultAttributesValues as JSON
        // null.
        assertTrue(byId.getValue("home_caption").isNull("defaultAttributesValues"))
        assertTrue("recyclerView" in byId)
    }

    @Test
    fun applyViewAttributesStylesTheViewAndAnswersItsRender() = home { activity ->
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // A 4 by 4 solid green PNG, sent later as the src resource attribute, Base64-encoded
        // without line breaks.
        val bytes = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The activity is named relative to the package. xmlAttributes carries plain values and
        // resAttributes carries resource content.
        fun request(viewId: String, xml: JSONObject, res: JSONObject) = JSONObject().put("activityName", ".app.main.MainActivity")
            .put("viewId", viewId).put("xmlAttributes", xml).put("resAttributes", res).toString()
        val caption = activity.findViewById<TextView>(R.id.home_caption)
        // The changed text and alpha show on the live TextView, and the answer holds the screen
        // name and a render as wide as the view.
        val answer = call("APPLY_VIEW_ATTRIBUTES", request("home_caption", JSONObject().put("text", "Hi").put("alpha", "0.5"), JSONObject()))
        assertEquals("Hi", caption.text.toString())
        assertEquals(0.5f, caption.alpha)
        assertEquals("home", answer.getString("screenName"))
        assertEquals(caption.width, png(answer.getString("viewBitmapString")).width)
        // The sent bytes replace the search icon's drawable, which is checked by its corner pixel.
        call("APPLY_VIEW_ATTRIBUTES", request("search_icon", JSONObject(), JSONObject().put("src", Base64.encodeToString(bytes, Base64.NO_WRAP))))
        val drawn = (activity.findViewById<ImageView>(R.id.search_icon).drawable as BitmapDrawable).bitmap
        assertEquals(Color.GREEN, drawn.getPixel(0, 0))
    }

    @Test
    fun getViewRenderDrawsTheViewAndBadRequestsFail() = home { activity ->
        val title = activity.findViewById<TextView>(R.id.home_title)
        // With an empty activityName the view is still found on the current screen. The render
        // matches the view's size and has at least one non-transparent pixel, so it is not blank.
        val render = png(call("GET_VIEW_RENDER", """{"activityName":"","viewId":"home_title"}""").getString("viewBitmapString"))
        assertEquals(title.width to title.height, render.width to render.height)
        assertTrue((0 until render.width).any { x -> (0 until render.height).any { render.getPixel(x, it) != 0 } })
        // Unknown types and unknown view ids reach the caller as IllegalArgumentException carrying
        // the provider's message.
        assertEquals("Unknown message type: FOO", assertThrows(IllegalArgumentException::class.java) { call("FOO") }.message)
        assertEquals("No view: nothing", assertThrows(IllegalArgumentException::class.java) {
            call("GET_VIEW_RENDER", """{"activityName":"","viewId":"nothing"}""")
        }.message)
    }

    @Test
    fun installActivityListsThenCopiesThemeFilesAndFinishes() {
        // Without extras the activity only lists the theme files as THEME_FILE_PATHS and finishes.
        val listing = Robolectric.buildActivity(InstallActivity::class.java, Intent(context, InstallActivity::class.java)).create().get()
        assertTrue(listing.isFinishing)
        assertArrayEquals(arrayOf("theme.json"), shadowOf(listing).resultIntent.getStringArrayExtra("THEME_FILE_PATHS"))
        // PERMISSIONS_GRANTED plus this directory's file URI as THEME_DIR_URI switches the
        // activity from listing to copying, and it reports THEME_INSTALLED.
        val dir = Files.createTempDirectory("theme").toFile()
        val install = Robolectric.buildActivity(InstallActivity::class.java, Intent(context, InstallActivity::class.java)
            .putExtra("PERMISSIONS_GRANTED", true).putExtra("THEME_DIR_URI", Uri.fromFile(dir).toString())).create().get()
        assertTrue(install.isFinishing)
        assertTrue(shadowOf(install).resultIntent.getBooleanExtra("THEME_INSTALLED", false))
        // The copy must equal the theme.json asset under x/ as text.
        assertEquals(context.assets.open("x/theme.json").reader().readText(), File(dir, "theme.json").readText())
    }
}
