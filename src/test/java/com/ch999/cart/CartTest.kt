/*
 * Robolectric tests for the cart share list adapter, including the tag span drawn in front of
 * product names, and for the bottom suspension delegate. The builders create products with a
 * one-byte image file and fixed tag colours and wrap them in grouped cart items.
 */
package com.ch999.cart

import android.graphics.*
import android.text.Spanned
import android.view.View
import com.ch999.cart.adapter.CartInfoShareAdapter
import com.ch999.cart.databinding.ItemShareProductBinding
import com.ch999.cart.databinding.ItemShareProductChildBinding
import com.ch999.cart.model.CartListData.CartBean
import com.ch999.cart.model.CartListData.CartBean.ProductBean
import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.jiujibase.databinding.BottomSuspensionCartConfirmBinding
import com.ch999.jiujibase.util.TagBackgroundSpan
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.showList
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CartTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun product(name: String, sourceType: Int = 0, tag: String = "", spec: String? = null) = ProductBean().also {
        it.name = name
        it.sourceType = sourceType
        // A real file is written so the image path points at something; the test checks only that
        // a drawable was set.
        it.imagePath = File(app.cacheDir, "p.png").apply { writeBytes(byteArrayOf(1)) }.path
        it.specChoose = ProductBean.SpecChooseBean().apply { specText = spec }
        it.sourceTypeTag = ProductBean.SourceTypeTagBean().apply {
            text = tag
            bgStartColor = "#FF0000"
            bgEndColor = "#00FF00"
            textColor = "#0000FF"
        }
    }

    private fun item(groupType: String?, vararg products: ProductBean) = CartBean().also {
        it.product = products.toMutableList()
        it.groupType = CartBean.GroupTypeBean().apply { cartGroupType = groupType; title = "拼团"; description = "2 件" }
    }

    @Test
    fun shareListShowsItems() {
        val adapter = CartInfoShareAdapter()
        adapter.setList(listOf(
            item("GROUP_BUY", product("手机", 3, "秒杀", "黑色"), product("耳机", 1, "赠品")),
            item("GROUP_BUY", product("壳")),
            item("OTHER", product("膜"), product("线")),
        ))
        val rows = showList(adapter).let { list -> (0 until list.childCount).map { ItemShareProductBinding.bind(list.getChildAt(it)) } }
        // Only the first row shows the group header, although the second row has the same
        // GROUP_BUY type.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), rows.map { it.llGroupType.visibility })
        assertEquals("拼团" to "2 件", rows[0].tvGroupTitle.text.toString() to rows[0].tvGroupDescription.text.toString())
        val (tagged, plain) = (0..1).map { ItemShareProductChildBinding.bind(rows[0].rvProduct.getChildAt(it)) }
        // The first product's tag text is put in front of its name; the second product, with
        // sourceType 1, shows no tag although it has one.
        assertEquals("秒杀手机" to "耳机", tagged.tvName.text.toString() to plain.tvName.text.toString())
        // The spec label is shown only for the product that was given a spec.
        assertEquals(View.VISIBLE to View.GONE, tagged.tvSpec.visibility to plain.tvSpec.visibility)
        assertTrue(tagged.ivProduct.drawable != null)

        val name = tagged.tvName.text as Spanned
        val span = name.getSpans(0, name.length, TagBackgroundSpan::class.java).single()
        // The span covers exactly the two tag characters at the start of the name.
        assertEquals(0 to 2, name.getSpanStart(span) to name.getSpanEnd(span))
        val canvas = Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888))
        // Drawn with top 0, baseline 40 and bottom 60, so the shadow canvas records both the text
        // and the rounded rectangle.
        span.draw(canvas, name, 0, 2, 0f, 0, 40, 60, Paint())
        val drawn = shadowOf(canvas)
        // The text uses the tag's textColor "#0000FF", which equals Color.BLUE.
        assertEquals(Color.BLUE, drawn.getDrawnTextEvent(0).paint.color)
        assertTrue(drawn.getDrawnRoundRect(0).paint.shader is LinearGradient)
    }

    @Test
    fun bottomSuspensionHandsOnToLastDependency() {
        val calls = mutableListOf<Any?>()
        fun listener(name: String) = object : BottomSuspensionListener {
            override fun bindItem(item: BottomSuspensionData?, binding: BottomSuspensionCartConfirmBinding?) {
                calls.add(listOf(name, item, binding))
            }
        }
        val data = BottomSuspensionData()
        val binding = BottomSuspensionCartConfirmBinding()
        // This call comes before any dependency is set and must record nothing.
        BottomSuspensionDelegate.bindItem(data, binding)
        BottomSuspensionDelegate.setDependency(listener("first"))
        // A second setDependency replaces the first, so only "last" receives the later call.
        BottomSuspensionDelegate.setDependency(listener("last"))
        BottomSuspensionDelegate.bindItem(data, binding)
        assertEquals(listOf(listOf("last", data, binding)), calls)
    }
}
