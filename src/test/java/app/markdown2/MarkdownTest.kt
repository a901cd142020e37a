/*
 * Robolectric tests for Markwon link clicks and for this package's table parsing: which lines form
 * a table, how column alignment is read, and when a would-be table stays a paragraph.
 */
package app.markdown2

import android.text.style.ClickableSpan
import android.widget.TextView
import app.markdown.LinkResolverPlugin
import io.noties.markwon.Markwon
import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.ext.gfm.tables.TableCell.Alignment.CENTER
import org.commonmark.ext.gfm.tables.TableCell.Alignment.LEFT
import org.commonmark.ext.gfm.tables.TableCell.Alignment.RIGHT
import org.commonmark.node.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarkdownTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun parse(markdown: String) = Markwon.builder(context).usePlugin(MarkwonTablesPlugin.create()).build().parse(markdown)

    private fun children(node: Node) = generateSequence(node.firstChild) { it.next }.toList()

    /**
     * Pairs each cell's first text literal with its alignment; an empty cell gives null text.
     */
    private fun cells(row: Node) = children(row).map { (it.firstChild as? Text)?.literal to (it as TableCell).alignment }

    @Test
    fun linkClickReachesResolver() {
        val links = mutableListOf<String>()
        val markwon = Markwon.builder(context).usePlugin(LinkResolverPlugin.create { _, link -> links += link }).build()
        val text = markwon.toMarkdown("[a](https://x.test/a)")
        // Clicking the only link span should pass its URL to the resolver lambda.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(TextView(context))
        assertEquals(listOf("https://x.test/a"), links)
    }

    @Test
    fun tableAfterParagraph() {
        // The header line ends the paragraph, whose last text node is "more" after a soft break.
        val (intro, table) = children(parse("Intro\nmore\nA | B | C\n:-- | :-: | --:\n1 | 2"))
        assertEquals("more", ((intro as Paragraph).lastChild as Text).literal)
        val (head, body) = children(table as TableBlock)
        assertEquals(listOf("A" to LEFT, "B" to CENTER, "C" to RIGHT), cells(head.firstChild))
        // The short body row is padded to three cells; the missing cell has null text but keeps
        // RIGHT alignment.
        assertEquals(listOf("1" to LEFT, "2" to CENTER, null to RIGHT), cells(body.firstChild))
    }

    @Test
    fun tableRules() {
        val table = parse("| A | B |\n| --- | --- |").firstChild
        // Leading and trailing pipes are allowed, and plain dashes give null alignment.
        assertEquals(listOf("A" to null, "B" to null), cells(table.firstChild.firstChild))
        // Two delimiter cells under three header cells means no table is formed.
        assertTrue(parse("A | B | C\n--- | ---").firstChild is Paragraph)
        assertTrue(parse("A | B\n--- | x").firstChild is Paragraph)
    }
}
