/*
 * Robolectric tests that launch MainActivity and drive it by taps and touches through the home
 * list, a category and an article, then check the article screen's header, title and content
 * blocks. Every step waits on a condition through waitFor, because content loads asynchronously
 * and a view that is not there yet makes the condition count as false. The private helpers build
 * on each other: screen() is the current navigation fragment's view, blocks() is the laid-out rows
 * of its first RecyclerView, and open() must follow openCategory() because it looks for the
 * article title on the screen currently shown.
 */
package cyrilix.alphabet.app.article

import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.lorvorix.aparatview.AparatView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.potyvideo.library.AndExoPlayerView
import cyrilix.alphabet.app.*
import androidx.fragment.app.Fragment
import cyrilix.alphabet.app.main.MainActivity
import cyrilix.alphabet.app.main.category.CategoryFragment
import cyrilix.alphabet.app.main.home.HomeFragment
import cyrilix.alphabet.app.main.home.HomeFragmentDirections
import cyrilix.alphabet.data.content.Article
import java.util.Date
import cyrilix.alphabet.product.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class ArticleScreenTest {
    /**
     * This throws while no navigation fragment or view exists yet; inside waitFor that throw
     * counts as "not yet" rather than as a failure.
     */
    private fun MainActivity.screen() = current()!!.requireView()
    private fun MainActivity.blocks() = screen().all().filterIsInstance<RecyclerView>().first().let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The caller must already be on a screen listing the article; a wrong block count keeps the
     * last wait false until waitFor gives up with an AssertionError.
     */
    private fun MainActivity.open(article: String, blocks: Int) {
        waitFor { screen().texts().contains(article) }
        screen().tapText(article)
        // Waiting for the exact count keeps the asserts from running against a list that is still
        // filling.
        waitFor { current() is ArticleFragment && blocks().size == blocks }
    }

    private fun MainActivity.openCategory(category: String) {
        // Four rows means every category row is bound; tapping earlier could make tapText's
        // first{} throw NoSuchElementException.
        waitFor { current() is HomeFragment && findViewById<RecyclerView>(R.id.recyclerView).childCount == 4 }
        findViewById<RecyclerView>(R.id.recyclerView).tapText(category)
        waitFor { current() is CategoryFragment }
    }

    /** Touches the header's back word: on the icon button (article) or the text button (category). */
    private fun MainActivity.back() = screen().touchText(getString(R.string.back))

    @Test
    fun tappingArticleShowsTitleHeaderImageAndEveryBlockInOrder() {
        // Each test launches its own activity and runs its steps inside onActivity, on the main
        // thread that the looper helpers idle.
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            activity.openCategory("الفبا")
            // Eight rows: three texts, one image, video, audio, a YouTube player and an Aparat
            // player, checked in that order below.
            activity.open("حرف الف", 8)
            assertEquals("حرف الف", activity.screen().findViewById<TextView>(R.id.titleView).text.toString())
            val header = activity.screen().all().filterIsInstance<ImageFilterView>().first()
            assertTrue(header.visibility == View.VISIBLE && header.drawable != null)
            val blocks = activity.blocks()
            // single() also asserts that each of the first three rows holds exactly one TextView.
            val texts = blocks.take(3).map { it.all().filterIsInstance<TextView>().single() }
            assertEquals(listOf("حرف الف", "الف مثل آب", "الف نخستین حرف الفبای فارسی است."), texts.map { it.text.toString() })
            val sp = activity.resources.displayMetrics.scaledDensity
            // textSize is in pixels, so dividing by scaledDensity gives sp: 22 for the title, 18
            // for the subtitle and 16 for plain text.
            assertEquals(listOf(22f, 18f, 16f), texts.map { it.textSize / sp })
            assertTrue((blocks[3] as ImageView).drawable != null)
            // The rows at indices 4 and 5 must already have a prepared media item; the !! calls
            // fail if the binding set no source.
            val items = blocks.subList(4, 6).map { it.all().filterIsInstance<AndExoPlayerView>().single().player.currentMediaItem!!.localConfiguration!! }
            assertEquals(listOf("file:///android_asset/media/clip.mp4", "file:///android_asset/media/tone.wav"), items.map { it.uri.toString() })
            // The video item carries an explicit MIME type, while the audio item has none.
            assertEquals(listOf("application/mp4", null), items.map { it.mimeType })
            // The host reports its network (the player waits for it), then the player page reports ready.
            val cm = activity.getSystemService(ConnectivityManager::class.java)
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
            ShadowLooper.idleMainLooper()
            // The bridge registered under this name on the block's WebView is what the player page
            // would call from JavaScript.
            val youTube = shadowOf(blocks[6].all().filterIsInstance<WebView>().single())
            (youTube.getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).run { sendYouTubeIFrameAPIReady(); sendReady() }
            ShadowLooper.idleMainLooper()
            // The video is cued rather than loaded for autoplay, with the id taken from the block.
            assertTrue(youTube.lastLoadedUrl.contains("cueVideo('yt0001'"))
            // The Aparat row's inner WebView loads a URL that has the block's id as a path
            // segment.
            assertTrue(shadowOf(blocks[7].all().filterIsInstance<AparatView>().single().webView).lastLoadedUrl.contains("/ap0001/"))
        }
    }

    @Test
    fun backButtonsGoBackAndSecondArticleShowsItsOwnContentWithoutHeaderImage() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            activity.openCategory("واژه‌ها")
            // The first article of this category has five rows; back() then returns to the
            // category list where "خانه" is listed.
            activity.open("واژه‌های رنگی", 5)
            activity.back()
            activity.open("خانه", 2)
            assertEquals("خانه", activity.screen().findViewById<TextView>(R.id.titleView).text.toString())
            // Without a header image the view is hidden as GONE rather than shown empty.
            assertEquals(View.GONE, activity.screen().all().filterIsInstance<ImageFilterView>().first().visibility)
            // The two rows are the title block and one body text, in that order.
            assertEquals(listOf("خانه", "خانه جای آرامش است."), activity.blocks().flatMap { it.texts() })
            // The first back leaves the article through its icon button, and the second leaves the
            // category through its text button.
            activity.back()
            waitFor { activity.current() is CategoryFragment }
            activity.back()
            waitFor { activity.current() is HomeFragment }
        }
    }

    @Test
    fun articleWithoutContentStillShowsItsScreen() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            waitFor { activity.current() is HomeFragment }
            // This article is built in the test and has no content, so opening it exercises the
            // empty path without going through a list.
            val article = Article(99, 999, 1, 9, "بی‌متن", null, null, Date(0))
            (activity.current() as HomeFragment).viewModel.clickEvent.send(HomeFragmentDirections.ActionHomeFragmentToArticleFragment(article))
            // isPostponed is not public on Fragment, so it is reached by reflection to know when
            // the article's postponed start has been released.
            val postponed = Fragment::class.java.getDeclaredMethod("isPostponed").apply { isAccessible = true }
            waitFor { activity.current() is ArticleFragment && postponed.invoke(activity.current()) == false }
            assertEquals("بی‌متن", activity.screen().findViewById<TextView>(R.id.titleView).text.toString())
            // No content gives zero rows, not an error.
            assertEquals(0, activity.blocks().size)
        }
    }
}
