/*
 * Robolectric tests run TopicViewModel and ConversationPresenter against a fresh local AppServer
 * for each test instance. The server is reached through the global HttpConfig default and closed
 * after each test. location starts a lookup, then drains the main looper until the LiveData holds
 * a result.
 */
package com.ch999.topic

import appserver.AppServer
import com.ch999.imjiuji.model.IMMyConversation
import com.ch999.imjiuji.presenter.ConversationPresenter
import com.ch999.imjiuji.realm.`object`.IMUserInfo
import com.ch999.lib.jiujihttp.config.HttpConfig
import com.ch999.topic.viewmodel.TopicViewModel
import localstore.localStore
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class AppServerJobsTest {
    private val server = AppServer().also { HttpConfig.default.baseUrl = it.baseUrl }

    @After
    fun stop() = server.close()

    private fun location(storeId: String) = TopicViewModel().run {
        loadShopLocation(storeId, "0")
        waitUntil { mShopInfoResult.value != null }
        mShopInfoResult.value!!
    }

    @Test
    fun storeLocation() {
        val found = location("16")
        assertEquals(true to "五一路店", found.isSucc to found.data!!.name)
        // No store row matches this id, so the server sends code 0 with JSON null data, which the
        // model reports as not found.
        assertEquals("没有查询到门店位置信息", location("99").msg)
        server.close()
        // After close the lookup gets no answer, which the model reports with a different failure
        // message.
        assertEquals("获取门店位置信息失败", location("16").msg)
    }

    @Test
    fun presenterShowsHistoryAndUsers() {
        val shown = mutableListOf<Any?>()
        val presenter = ConversationPresenter(RuntimeEnvironment.getApplication(), object : ConversationPresenter.View {
            override fun showHistory(data: List<IMMyConversation>) { shown.add(data.map { it.name }) }
            override fun showHistoryError(msg: String?) { shown.add(msg) }
            override fun showUserInfo(userInfo: IMUserInfo) { shown.add(userInfo) }
            override fun showUserInfoError(msg: String?) { shown.add("error: $msg") }
        })
        presenter.loadHistoryConversations()
        waitUntil { shown.size == 1 }
        presenter.loadUserInfo("bob", "token")
        waitUntil { shown.size == 2 }
        // With a null token the server is expected to get no Authorization value and answer code
        // 401 with msg "unauthorized".
        presenter.loadUserInfo("bob", null)
        waitUntil { shown.size == 3 }
        val bob = IMUserInfo("bob", "Bob")
        assertEquals(listOf(listOf("在线客服", "售后"), bob, "error: unauthorized"), shown)
        // A successful user lookup is also expected in localStore under "userInfo_" plus the
        // username.
        assertEquals(bob, localStore.read("userInfo_bob", IMUserInfo::class.java))
    }
}
