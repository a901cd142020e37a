/*
 * Shows the AI response dialog on the activity from the provider, or else on the top activity if
 * that is an AppCompatActivity, and reports a statistics event first. With cacheDialog on,
 * fragments are stored by tag. A stored fragment is shown again only when its param equals the new
 * one; otherwise a new fragment replaces it in the map.
 */
package com.ch999.product.detail.ai.view.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.ch999.lib.common.provider.JiujiContextProvider
import com.ch999.lib.statistics.Statistics

class AIResponseDialogManager(
    private val activityProvider: () -> FragmentActivity?,
    private val cacheDialog: Boolean = false,
) {

    private val cachedDialogFragmentMap = mutableMapOf<String, AIResponseDialogFragment>()

    /**
     * 显示 “购买建议” 或者 “智能AI助手” 的 Dialog
     *
     * @param param Dialog 请求参数
     */
    fun show(param: DefaultAIResponseDialogFragmentParam) {
        val activity = activityProvider() ?: run {
            JiujiContextProvider.getTopActivity().let {
                if (it is AppCompatActivity) it else null
            } ?: return
        }
        Statistics.reportEvent("aiSuggestPopup", param.type.toString(), "触发AI购买建议弹窗", eventData = param)
        // The tag joins the fragment class name with cacheKey, so each cacheKey has its own cache
        // slot and fragment tag.
        val tag = AIResponseDialogFragment::class.java.simpleName + "-" + param.cacheKey
        if (cacheDialog) {
            val dialogFragment = cachedDialogFragmentMap[tag]
            // 检查是否是同一个
            if (dialogFragment != null && param == dialogFragment.param) {
                dialogFragment.show(activity.supportFragmentManager, tag)
                return
            }
        }
        val dialogFragment = AIResponseDialogFragment(param)
        // 是否缓存
        if (cacheDialog) {
            cachedDialogFragmentMap[tag] = dialogFragment
        }
        dialogFragment.show(activity.supportFragmentManager, tag)
    }

}
