package cyrilix.xstyler.internal.style

/**
 * Styles by activity name (the class name without the app's package), then by view id name.
 */
class GlobalStyle(val activityStyles: MutableMap<String, ActivityStyle>) {
    fun getViewStyle(activityName: String, viewId: String): ViewStyle? =
        activityStyles[activityName]?.viewStyles?.get(viewId)
}
