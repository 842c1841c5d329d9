package cyrilix.xstyler

import io.github.inflationx.viewpump.Interceptor
import io.github.inflationx.viewpump.ViewPump

import cyrilix.xstyler.internal.StylerInterceptor

object XStyler {
    val interceptor = StylerInterceptor()

    val viewPump = ViewPump.builder()
        .addInterceptor(interceptor)
        .build()

    lateinit var interceptors: List<Interceptor>

    /**
     * Must be set before any styled view inflates, or intercept throws
     * UninitializedPropertyAccessException.
     */
    lateinit var packageName: String
}
