/*
 * Process-wide holder of one StylerInterceptor, a ViewPump built around it, and lateinit settings.
 * packageName must be set before styled inflation reads it, or the read throws.
 */
package cyrilix.xstyler

import io.github.inflationx.viewpump.ViewPump

import cyrilix.xstyler.internal.PluginConfig
import cyrilix.xstyler.internal.StylerInterceptor

object XStyler {
    val interceptor = StylerInterceptor()

    val viewPump = ViewPump.builder()
        .addInterceptor(interceptor)
        .build()

    lateinit var pluginsConfigs: List<PluginConfig>

    lateinit var packageName: String
}
