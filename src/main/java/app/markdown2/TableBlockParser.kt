/*
 * Parses pipe-delimited tables for commonmark. The factory turns a one-line paragraph followed by
 * a delimiter row into a TableBlockParser, which then takes every following line that contains a
 * pipe. When inlines are parsed, the header cells captured by the factory become a TableHead row,
 * and the collected lines after the first become TableBody rows. Column count and alignment always
 * come from the delimiter row.
 */
package app.markdown2

import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableBody
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.ext.gfm.tables.TableHead
import org.commonmark.ext.gfm.tables.TableRow
import org.commonmark.node.Block
import org.commonmark.parser.InlineParser
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

class TableBlockParser(
    private val columns: List<TableCell.Alignment?>,
    private val cells: List<String>,
) : AbstractBlockParser() {
    /**
     * The single TableBlock node this parser fills; its children are added only in parseInlines.
     */
    private val block = TableBlock()

    /**
     * Raw table lines in the order the parser hands them over, with the delimiter row first.
     */
    private val lines = mutableListOf<CharSequence>()

    override fun getBlock(): Block = block

    /**
     * A line with a pipe anywhere continues the table, and the first line without one ends it.
     */
    override fun tryContinue(state: ParserState): BlockContinue? =
        if (state.line.contains('|')) BlockContinue.atIndex(state.index) else BlockContinue.none()

    override fun addLine(line: CharSequence) { lines.add(line) }

    override fun parseInlines(inlineParser: InlineParser) {
        block.appendChild(TableHead().apply { appendChild(row(cells, true, inlineParser)) })
        // lines[0] is the delimiter row that was added when the block started, so a body exists
        // only when at least one more line followed.
        if (lines.size > 1) {
            val body = TableBody()
            lines.drop(1).forEach { body.appendChild(row(splitRow(it), false, inlineParser)) }
            block.appendChild(body)
        }
    }

    private fun row(texts: List<String>, header: Boolean, inlineParser: InlineParser) = TableRow().apply {
        // Iterates the delimiter columns rather than the texts, so extra cells are dropped and
        // missing ones become empty; e.g. three columns and the row "a | b" give the cells a, b
        // and an empty one.
        columns.forEachIndexed { index, alignment ->
            val cell = TableCell()
            cell.isHeader = header
            cell.alignment = alignment
            inlineParser.parse(texts.getOrElse(index) { "" }, cell)
            appendChild(cell)
        }
    }

    /** Starts a table from a one-line paragraph, its header, and a delimiter row. */
    open class BlockStartFactory : AbstractBlockParserFactory() {
        override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
            val header = matchedBlockParser.paragraphContent
            // The paragraph must be a single line that holds a pipe; a multi-line paragraph never
            // becomes a header.
            if (header != null && header.contains('|') && !header.contains('\n')) {
                val columns = parseDelimiterRow(state.line.subSequence(state.index, state.line.length))
                val cells = splitRow(header)
                // The delimiter row may have more columns than the header but not fewer; e.g. the
                // header "a | b" with "--- | ---: | :-:" starts a three-column table.
                if (columns != null && columns.size >= cells.size) {
                    // Replacing the paragraph parser keeps the header line from also being
                    // rendered as paragraph text.
                    return BlockStart.of(TableBlockParser(columns, cells)).atIndex(state.index).replaceActiveBlockParser()
                }
            }
            return BlockStart.none()
        }
    }

    companion object {
        private val DELIMITER = Regex(":?-+:?")

        /** Each column's alignment (null for none), or null when [line] is no delimiter row. */
        fun parseDelimiterRow(line: CharSequence): List<TableCell.Alignment?>? = splitRow(line).map {
            // One cell that is not dashes with optional colons makes the whole line a
            // non-delimiter, and the non-local return exits parseDelimiterRow with null.
            if (!DELIMITER.matches(it)) return null
            // e.g. ":-:" gives CENTER, "--:" gives RIGHT, ":--" gives LEFT, and "---" gives null.
            when {
                it.startsWith(':') && it.endsWith(':') -> TableCell.Alignment.CENTER
                it.endsWith(':') -> TableCell.Alignment.RIGHT
                it.startsWith(':') -> TableCell.Alignment.LEFT
                else -> null
            }
        }

        /**
         * Trims the row, removes one leading and one trailing pipe, then splits on every pipe;
         * e.g. "| a | b |" gives [a, b], and an empty line gives one empty cell.
         */
        fun splitRow(row: CharSequence): List<String> =
            row.trim().removePrefix("|").removeSuffix("|").split('|').map { it.trim() }
    }
}
