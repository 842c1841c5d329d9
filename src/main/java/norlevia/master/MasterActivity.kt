package norlevia.master

import android.content.Context
import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import cyrilix.alphabet.product.R

/**
 * Application main activity with fragment host to work as master activity for navigation,
 * the [R.id.nav_host] fragment host of its layout hosts the navigation graph.
 *
 * @see [MasterViewModel]
 * @see [MasterFragment]
 * @see [NavController]
 */
abstract class MasterActivity(
    @NavigationRes private val navGraphId: Int = R.navigation.nav_main
) : AppCompatActivity() {

    /**
     * Set up a NavController for handling navigation with the
     * view contained in the Activity. This method will set the activity content view
     * and inflate the navigation graph associated with the Activity.
     *
     * @see [Navigation]
     * @see [NavController]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // AppCompat expects super.onCreate before the content view is set.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_master)
        // The nav_host fragment exists only after setContentView, so the lookup must follow it.
        // The layout must contain that host, or the lookup throws. Null intent extras give the
        // start destination no arguments.
        Navigation.findNavController(this, R.id.nav_host).initNavGraph()
    }

    /**
     * Set up the internal NavController with the graph inflated from [navGraphId],
     * passing the intent extras as start destination arguments.
     */
    private fun NavController.initNavGraph() = setGraph(
        graph = navInflater.inflate(navGraphId),
        startDestinationArgs = intent.extras
    )

    /**
     * Override this method to wrap [Context] when this activity is attached to base [Context].
     */
    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(newBase)

}
