package norlevia.master

/**
 * Base class extending [MasterFragment] for activity master fragments.
 */
abstract class MasterActivityFragment protected constructor() :
    MasterFragment(MasterFragment.NO_LAYOUT, MasterViewModel::class) {

    final override val viewModel: MasterViewModel
        get() = throw NullPointerException()
}
