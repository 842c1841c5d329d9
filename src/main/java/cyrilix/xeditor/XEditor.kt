/*
 * Serves the theme editor's requests against the activity that was last attached. attach walks a
 * context's wrappers down to its Activity, keeps it weakly and stores a screen name. answer moves
 * each request onto the main thread and dispatches on the message type. Requests can list views
 * that have ids, with their positions and saved styles. They can also apply attributes and decoded
 * images to a view, or render a view as a Base64 PNG.
 */
package cyrilix.xeditor

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask

import cyrilix.xeditor.internal.app.activity.EditableViewProperties
import cyrilix.xeditor.internal.message.messages.ApplyViewAttributes
import cyrilix.xeditor.internal.message.messages.Connect
import cyrilix.xeditor.internal.message.messages.GetEditableViews
import cyrilix.xeditor.internal.message.messages.GetViewRender
import cyrilix.xeditor.internal.message.messages.MessageType
import cyrilix.xstyler.XStyler
import cyrilix.xstyler.internal.style.ViewStyle

/**
 * The app's side of the theme editor link: the screen the editor addresses, and the answers to its
 * messages (they arrive through XEditorProvider).
 */
object XEditor {
    /**
     * Held weakly so a finished activity can be collected; after that, every request fails with
     * IllegalStateException.
     */
    private var attachedActivity = WeakReference<Activity>(null)
    private var screen = ""

    fun attach(context: Context, screen: String) {
        var current = context
        // Unwraps ContextWrappers until an Activity appears; a context with no Activity
        // underneath, such as the application, leaves the reference null.
        while (current !is Activity && current is ContextWrapper) current = current.baseContext
        attachedActivity = WeakReference(current as? Activity)
        this.screen = screen
    }

    fun openAsset(context: Context, path: String): InputStream = context.assets.open(path)

    /** Answers one request Bundle ("TYPE", "DATA") on the main thread; an unknown type throws. */
    internal fun answer(request: Bundle): Bundle {
        val type = MessageType.fromName(request.getString("TYPE"))
        // Already on the main thread, so the work runs directly; posting it and then waiting here
        // would never complete.
        if (Looper.myLooper() == Looper.getMainLooper()) return answer(type, request)
        // From any other thread, such as the provider's binder thread, the work is posted to the
        // main looper and this thread blocks until it finishes, because views must be touched on
        // the main thread.
        val task = FutureTask { answer(type, request) }
        Handler(Looper.getMainLooper()).post(task)
        try {
            return task.get()
        } catch (e: ExecutionException) {
            // Rethrows the failure raised on the main thread, not its wrapper, so the caller sees,
            // for example, IllegalArgumentException for a missing view.
            throw e.cause!!
        }
    }

    private fun answer(type: MessageType<*, *>, request: Bundle): Bundle {
        val activity = attachedActivity.get() ?: throw IllegalStateException("No screen attached")
        val activityClassName = activity.javaClass.name
        return when (type) {
            Connect -> Connect.createResponse(Connect.Response(activityClassName, screen))
            GetEditableViews -> GetEditableViews.createResponse(
                GetEditableViews.Response(editableViews(activity, activity.window.decorView)))
            ApplyViewAttributes -> {
                val data = ApplyViewAttributes.getRequestData(request)
                val view = findView(activity, data.viewId)
                val attributes = mutableMapOf<String, String>()
                data.xmlAttributes.forEach { (name, value) -> if (value != null) attributes[name] = value }
                val extras = mutableMapOf<String, Any>()
                // Each resource attribute holds Base64 image bytes; bytes that BitmapFactory
                // cannot decode give null, and that attribute is skipped without an error.
                data.resAttributes.forEach { (name, value) ->
                    val bytes = Base64.decode(value, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { extras[name] = it }
                }
                // The response carries a render taken after styling, so it shows the view with the
                // new attributes applied.
                XStyler.interceptor.applyStyle(view, ViewStyle(attributes, extras))
                ApplyViewAttributes.createResponse(
                    ApplyViewAttributes.Response(activityClassName, screen, render(view)))
            }
            GetViewRender -> {
                val data = GetViewRender.getRequestData(request)
                GetViewRender.createResponse(GetViewRender.Response(render(findView(activity, data.viewId))))
            }
        }.toBundle()
    }

    /**
     * Turns an id name, such as "title", into its resource id in the app package; an unknown name
     * finds no view, and this throws IllegalArgumentException.
     */
    private fun findView(activity: Activity, viewId: String): View =
        activity.findViewById(activity.resources.getIdentifier(viewId, "id", activity.packageName))
            ?: throw IllegalArgumentException("No view: $viewId")

    /**
     * Walks the tree depth first, parent before children, collecting only views whose id has a
     * resource entry name.
     */
    private fun editableViews(activity: Activity, view: View): List<EditableViewProperties> {
        val views = mutableListOf<EditableViewProperties>()
        if (view.id != View.NO_ID) {
            // Ids assigned at runtime have no resource entry, so the lookup throws and the view is
            // skipped; its children are still visited.
            val id = try { activity.resources.getResourceEntryName(view.id) } catch (e: Exception) { null }
            if (id != null) {
                val location = IntArray(2)
                view.getLocationInWindow(location)
                // Removes the app package to match GlobalStyle's key: with XStyler.packageName p,
                // the class name p.app.main.MainActivity becomes .app.main.MainActivity.
                val activityName = activity.javaClass.name.replace(XStyler.packageName, "")
                views += EditableViewProperties(view.javaClass.name, id, location[0], location[1],
                    view.width, view.height,
                    XStyler.interceptor.globalStyle.getViewStyle(activityName, id)?.attributes)
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) views += editableViews(activity, view.getChildAt(i))
        return views
    }

    private fun render(view: View): String {
        // createBitmap throws for a zero size, so each side is at least 1 pixel; a view that is
        // not laid out yet renders as a blank 1×1 image.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality 100 has no effect; NO_WRAP keeps the Base64 text free of
        // line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
