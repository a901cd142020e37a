/*
 * Recognises a table when the current line is a delimiter row following a paragraph whose last
 * line holds a pipe, splitting that paragraph into its earlier lines and a table header.
 */
package app.markdown2

import org.commonmark.internal.ParagraphParser
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

class TableBlockStartFactory : TableBlockParser.BlockStartFactory() {

    override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
        val content = matchedBlockParser.paragraphContent
        if (content != null) {
            val lastLineBreak = content.lastIndexOf('\n')
            // A one-line paragraph has no break and falls through to the superclass.
            if (lastLineBreak != -1) {
                // the text after the last line break is treated as the table header
                val headerLine = content.subSequence(lastLineBreak + 1, content.length)
                if (headerLine.contains("|")) {
                    val cursor = state.line
                    val columns = TableBlockParser.parseDelimiterRow(cursor.subSequence(state.index, cursor.length))
                    if (columns != null && columns.isNotEmpty()) {
                        val cells = TableBlockParser.splitRow(headerLine)
                        // The delimiter row must give at least as many columns as the header has
                        // cells: 3 columns with 2 cells passes, 2 with 3 does not.
                        if (columns.size >= cells.size) {
                            // the earlier lines stay a plain paragraph in front of the table
                            val earlierLines = content.subSequence(0, lastLineBreak)
                            val rp = ParagraphParser()
                            rp.addLine(earlierLines)
                            val tp = TableBlockParser(columns, cells)
                            // Both new parsers replace the active paragraph parser, starting at
                            // the current index.
                            return BlockStart.of(rp, tp).atIndex(state.index).replaceActiveBlockParser()
                        }
                    }
                }
            }
        }
        return super.tryStart(state, matchedBlockParser)
    }

}
