package app.markdown

import io.noties.markwon.a_2
import io.noties.markwon.c_2
import io.noties.markwon.g

class LinkResolverPlugin(
    private val linkResolver: c_2
) : a_2() {

    override fun g(builder: g.b_2) {
        // Registers the same resolver instance given at construction each time the builder is
        // configured.
        builder.l(linkResolver)
    }

    companion object Factory {
        fun create(linkResolver: c_2): LinkResolverPlugin {
            return LinkResolverPlugin(linkResolver)
        }
    }
}
