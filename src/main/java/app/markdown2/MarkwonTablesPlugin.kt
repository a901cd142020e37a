/*
 * Markwon plugin that adds table parsing by registering a custom block start factory with the
 * CommonMark parser.
 */
package app.markdown2

import io.noties.markwon.AbstractMarkwonPlugin
import org.commonmark.parser.Parser

class MarkwonTablesPlugin : AbstractMarkwonPlugin() {

    companion object {
        fun create(): MarkwonTablesPlugin {
            return MarkwonTablesPlugin()
        }
    }

    override fun configureParser(builder: Parser.Builder) {

        builder.customBlockParserFactory(TableBlockStartFactory())

    }

}
