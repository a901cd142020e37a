/*
 * Robolectric tests check what the AI response dialog and the comment-detail adapter show and
 * call, using fakes. Source acts as both the data source and the like updater, and records saves,
 * like statuses and refreshes in one ordered list. The dialog test runs three phases in sequence
 * and resets ShadowDialog between them, so getLatestDialog only sees the current phase's dialog.
 */
package com.ch999.product

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.ch999.jiujibase.data.CommentDataListBean
import com.ch999.lib.view.recyclerview.adapter.ViewBindingItemProvider.BindingViewHolder
import com.ch999.product.data.ProductCommentReplyEntity
import com.ch999.product.databinding.ProductDetailCommentDetailEmptyItemBinding
import com.ch999.product.databinding.ProductDetailCommentDetailItemBinding
import com.ch999.product.detail.ai.model.data.AIResponseData
import com.ch999.product.detail.ai.model.data.EBAIResponse
import com.ch999.product.detail.ai.view.dialog.*
import com.ch999.product.detail.ai.view.helper.AIResponseDataSource
import com.ch999.product.detail.ai.view.helper.AIResponseLikeUpdater
import com.ch999.product.detail.comment.detail.view.*
import model.EmptyStateItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testing.showList
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ProductTest {
    /**
     * load always returns the constructor's data, so Source(null) gives the dialog nothing to
     * show; calls holds each saved data object, like status Int or "refresh" string in arrival
     * order.
     */
    private class Source(val data: AIResponseData?) : AIResponseDataSource, AIResponseLikeUpdater {
        val calls = mutableListOf<Any?>()
        override fun load(param: AIResponseDialogFragmentParam) = data
        override fun save(param: AIResponseDialogFragmentParam, data: AIResponseData) { calls += data }
        /**
         * onSuccess runs at once inside the fake, so assertions made right after performClick
         * already see the result of the success path.
         */
        override fun updateLikeStatus(item: EBAIResponse, likeStatus: Int, onSuccess: () -> Unit) {
            calls += likeStatus
            onSuccess()
        }
        override fun refresh() { calls += "refresh" }
    }

    private fun param(type: Int, source: Source) = DefaultAIResponseDialogFragmentParam(type, "sku", source, source)

    /**
     * The !! turns a dialog without a root view into a NullPointerException.
     */
    private fun shown(): Pair<String, LinearLayout> {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        return shadowOf(dialog).title.toString() to dialog.findViewById(R.id.root)!!
    }

    @Test
    fun aiDialogShowsLikesRetriesAndFallsBack() {
        val controller = buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val source = Source(AIResponseData(listOf(EBAIResponse("1", "值得买"))))
        // cacheDialog = true goes with the later dismiss and show, which expects the same fragment
        // instance to be added again.
        val manager = AIResponseDialogManager({ activity }, cacheDialog = true)
        manager.show(param(1, source))
        val (title, root) = shown()
        val responses = root.getChildAt(0) as LinearLayout
        assertEquals("AI点评" to "值得买", title to (responses.getChildAt(0) as TextView).text)
        responses.getChildAt(1).performClick()
        // The like status 1 is recorded before the saved data, so the data is saved after the like
        // update, not before it.
        assertEquals(listOf(1, source.data), source.calls)
        assertEquals("已赞", (responses.getChildAt(1) as TextView).text)

        val fragment = activity.supportFragmentManager.findFragmentByTag("AIResponseDialogFragment-sku") as DialogFragment
        fragment.dismiss()
        manager.show(param(1, source).copy())
        waitUntil { fragment.isAdded }
        // The stub Statistics writes one Log.i line per reportEvent under this tag, so this counts
        // the events reported across both shows.
        assertEquals(2, ShadowLog.getLogsForTag("Statistics").size)
        controller.recreate()
        waitUntil { controller.get().supportFragmentManager.fragments.isEmpty() }

        ShadowDialog.reset()
        val empty = Source(null)
        // The provider returns null here, yet a dialog is still expected, and type 2 with no data
        // is expected to give its own title.
        AIResponseDialogManager({ null }).show(param(2, empty))
        val (emptyTitle, emptyRoot) = shown()
        emptyRoot.getChildAt(1).performClick()
        assertEquals("智能AI助手" to listOf("refresh"), emptyTitle to empty.calls)

        ShadowDialog.reset()
        // With a plain Activity as the newest activity and the provider still returning null, the
        // test expects no dialog at all.
        buildActivity(Activity::class.java).setup()
        AIResponseDialogManager({ null }).show(param(2, empty))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun commentDetailShowsEachRow() {
        val praised = mutableListOf<String?>()
        val adapter = CommentDetailAdapter { praised += it.userName }
        val main = CommentDataListBean().apply { userName = "主评" }
        val reply = ProductCommentReplyEntity().apply {
            userName = "小明"
            content = "很好用"
            timeStr = "昨天"
            productColor = "黑色"
            shopName = "五一路店"
            officialReply = CommentDataListBean.OfficialReplyBean().apply { content = "感谢" }
        }
        // One item of each row kind in display order; the stub adapter picks each row's provider
        // by the first registered class the item is an instance of.
        adapter.updateList(listOf(main, CommentDetailActionProvider.Action(main), reply, CommentDetailFooterProvider.Footer, EmptyStateItem(null)), reply)
        val list = showList(adapter)
        val rows = (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as BindingViewHolder<*>).binding }
        assertEquals("主评", (rows[0] as ProductDetailCommentDetailItemBinding).item.tvUserName.text)
        (rows[1] as CommentDetailActionProvider.ActionBinding).tvPraise.performClick()
        assertEquals(listOf("主评"), praised)
        val item = (rows[2] as ProductDetailCommentDetailItemBinding).item
        val texts = listOf(item.tvUserName, item.tvContent, item.tvTime, item.tvProduct, item.tvOfficialReply).map { it.text.toString() }
        // Colour and shop name are joined by one space, and the official reply gets a fixed
        // prefix.
        assertEquals(listOf("小明", "很好用", "昨天", "黑色 五一路店", "官方回复：感谢"), texts)
        assertEquals(View.GONE, item.tvReplyCount.visibility)
        assertEquals("没有更多了", (rows[3].root as TextView).text)
        // EmptyStateItem(null) leaves the empty view's description empty; the stub EmptyView is a
        // TextView, so its text can be read directly.
        assertEquals("", (rows[4] as ProductDetailCommentDetailEmptyItemBinding).emptyView.text.toString())
    }
}
