package cyrilix.alphabet.app.main

import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher activity: MasterActivity shows activity_master, whose nav_host holds nav_main
 * (start destination home).
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity()
