/*
 * Robolectric tests for the string cache store, chat routing bundles, the toast manager,
 * ImKitUtils helpers and the conversation DAO. Each test drives the real code with the app context
 * that Robolectric supplies. Tests that change global state, such as the brand or the toaster, put
 * it back.
 */
package app.cache

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import app.chat.ImRouter
import com.ch999.im.model.data.IMConversationData
import com.ch999.im.model.repository.IMDatabase
import com.ch999.im.util.ChatRoute
import com.ch999.im.util.DefaultBrandStatus
import com.ch999.im.util.DefaultImNavigator.SCENE_DEFAULT
import com.ch999.im.util.DefaultImNavigator.SCENE_ORDER
import com.torvinor.bauhinia.tools.ImKitUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localstore.getLocalMapData
import localstore.saveLocalMapData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import toast.ToastManager
import toast.Toaster

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A data class, so read-back values are compared by x rather than by identity.
     */
    data class Point(val x: Int)

    @Test
    fun typedCache() {
        val store = StringCacheStore(StringCache(app.getSharedPreferences("test", 0)), StringConverter())
        store.write("p", Point(1))
        assertEquals(Point(1), store.read("p", Point::class.java))
        // Writing null for a key makes a later read of that key return null.
        store.write<Point>("p", null)
        assertNull(store.read("p", Point::class.java))
        store.write("p", Point(2))
        // clear removes the write just before it, so the read that follows returns null.
        store.clear()
        assertNull(store.read("p", Point::class.java))
    }

    @Test
    fun chatRouting() {
        val bundle = Bundle()
        with(ImRouter) {
            putSceneName(bundle, "order")
            putScene(bundle, SCENE_ORDER)
            putLastPagePath(bundle, "/order")
            putProductType(bundle, 3)
            putOrder(bundle, 9, "repair")
            putDefaults(bundle)
            assertEquals(ChatRoute("order", SCENE_ORDER, "/order", 3, 9, "repair"), create(bundle))
            val empty = Bundle().also { putDefaults(it) }
            // With only defaults, the scene falls back to SCENE_DEFAULT and every other field is
            // null.
            assertEquals(ChatRoute(null, SCENE_DEFAULT, null, null, null, null), create(empty))
            assertEquals(true to false, isSceneEnabled(SCENE_ORDER) to isSceneEnabled(99))
            // isJiuji is read after the brand changes, and the brand is set back to BRAND_JIUJI
            // before the assertion so later code sees the usual value.
            DefaultBrandStatus.brand = "other"
            val other = isJiuji
            DefaultBrandStatus.brand = DefaultBrandStatus.BRAND_JIUJI
            assertEquals(false to true, other to isJiuji)
        }
    }

    @Test
    fun toasts() {
        // With the default toaster the text reaches a platform toast, which ShadowToast records.
        ToastManager.show("已保存")
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        val shown = mutableListOf<CharSequence?>()
        val before = ToastManager.toaster
        ToastManager.toaster = Toaster { shown += it }
        ToastManager.show("x")
        // The previous toaster is restored before the assertion, so a failing check cannot leave
        // the recording toaster in place.
        ToastManager.toaster = before
        assertEquals(listOf("x"), shown)
    }

    @Test
    fun imKitUtils() {
        // Colours characters 1 and 2 ("el") red, so exactly one span is expected.
        val text = ImKitUtils.changeTextColor("hello", Color.RED, 1, 3)!!
        val span = text.getSpans(0, 5, ForegroundColorSpan::class.java).single()
        assertEquals(listOf(1, 3, Color.RED), listOf(text.getSpanStart(span), text.getSpanEnd(span), span.foregroundColor))
        saveLocalMapData("sendFailForConv", mapOf("a" to 1, "b" to 2))
        // Removing key "a" from the stored send-fail map leaves only "b".
        ImKitUtils.checkAndRemoveSendFail("a")
        assertEquals(setOf("b"), getLocalMapData("sendFailForConv")!!.keys)
        // Text that is not a whole number, and null, both parse to 0.
        assertEquals(listOf(12L, 0L, 0L), listOf("12", "12a", null).map(ImKitUtils::parseToLong))
        assertEquals(listOf(1.5, 0.0, 0.0), listOf("1.5", "x", null).map(ImKitUtils::parseToDouble))
        // 75 seconds is 1 minute and 15 seconds, each written with two digits.
        assertEquals("01:15", ImKitUtils.secondToMinuteStr(75))
    }

    @Test
    fun conversationDao() = runBlocking(Dispatchers.IO) {
        // The DAO calls run on the IO dispatcher inside runBlocking, off the test thread.
        val dao = IMDatabase.open(app).conversationDao()
        dao.insertConversation(IMConversationData(cid = 1, lastMsgTime = 10))
        dao.insertConversation(IMConversationData(cid = 2, lastMsgTime = 20, unread = 4))
        dao.insertConversation(IMConversationData(cid = 3, lastMsgTime = 30, delete = 1))
        // Conversation 3 is marked deleted and left out; the expected order puts cid 2 (time 20)
        // before cid 1 (time 10).
        assertEquals(listOf(2L, 1L), dao.getConversations().map { it.cid })
        dao.updateUnread(1, 5)
        dao.updateDraft(1, "draft")
        dao.updateLastMessage(1, 40, "hi", "[图片]", "u1", 2)
        dao.updateLastViewedTime(1, 41)
        dao.updateTargetInfo(1, "t1", "name", "avatar", "remark")
        dao.updateTop(1, 1)
        dao.updateMute(1, 1)
        val one = IMConversationData(1, "t1", "name", "avatar", "remark", "draft", 40, "hi", "[图片]", "u1", 41, 2, 1, 1)
        assertEquals(listOf(one), dao.queryByCid(1))
        // Conversation 2 keeps its inserted values, so the updates touched only cid 1.
        assertEquals(listOf(IMConversationData(cid = 2, lastMsgTime = 20, unread = 4)), dao.queryByCid(2))
        dao.clearUnread()
        dao.updateDelete(2, 1)
        // After clearUnread the remaining row has an unread count of 0, and marking conversation 2
        // deleted drops it from the list.
        assertEquals(listOf(one.copy(unread = 0)), dao.getConversations())
    }
}
