/*
 * Markwon plugin that installs a caller-supplied LinkResolver into the Markwon configuration, so
 * links in rendered markdown use it.
 */
package app.markdown

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.MarkwonConfiguration

class LinkResolverPlugin(
    private val linkResolver: LinkResolver
) : AbstractMarkwonPlugin() {

    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        // Markwon calls this while it builds its configuration.
        builder.linkResolver(linkResolver)
    }

    companion object Factory {
        /**
         * Has the same effect as calling the constructor directly.
         */
        fun create(linkResolver: LinkResolver): LinkResolverPlugin {
            return LinkResolverPlugin(linkResolver)
        }
    }
}
