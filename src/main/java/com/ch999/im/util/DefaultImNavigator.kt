/*
 * Stores and reads chat entry parameters in a Bundle under fixed keys. The put methods write only
 * non-null values and do nothing when the bundle is null. create reads all six keys back into a
 * ChatRoute and returns null for any key that was never written. Scene values 0 to 2 are the
 * accepted ones.
 */
package com.ch999.im.util

import android.os.Bundle
import androidx.core.os.bundleOf

object DefaultImNavigator : ImNavigator {
    const val SCENE_DEFAULT = 0
    const val SCENE_PRODUCT = 1
    const val SCENE_ORDER = 2

    private const val KEY_SCENE_NAME = "im_scene_name"
    private const val KEY_SCENE = "im_scene"
    private const val KEY_LAST_PAGE_PATH = "im_last_page_path"
    private const val KEY_PRODUCT_TYPE = "im_product_type"
    private const val KEY_ORDER_ID = "im_order_id"
    private const val KEY_ORDER_TYPE = "im_order_type"

    private fun put(bundle: Bundle?, key: String, value: Any?) {
        // bundleOf picks the typed put at runtime, so one helper covers strings and ints, and
        // putAll merges into the caller's bundle rather than replacing it.
        if (value != null) bundle?.putAll(bundleOf(key to value))
    }

    /**
     * Checks containsKey first because getInt returns 0 for a missing key, which could not be told
     * apart from SCENE_DEFAULT.
     */
    private fun Bundle?.int(key: String) = this?.takeIf { it.containsKey(key) }?.getInt(key)

    override fun putSceneName(bundle: Bundle?, scene: String?) = put(bundle, KEY_SCENE_NAME, scene)

    override fun putScene(bundle: Bundle?, scene: Int?) = put(bundle, KEY_SCENE, scene)

    override fun putLastPagePath(bundle: Bundle?, lastPagePath: String?) = put(bundle, KEY_LAST_PAGE_PATH, lastPagePath)

    override fun putDefaults(bundle: Bundle?) {
        // Comparing with false skips a null bundle, and an existing scene is never overwritten.
        if (bundle?.containsKey(KEY_SCENE) == false) putScene(bundle, SCENE_DEFAULT)
    }

    override fun putProductType(bundle: Bundle?, productType: Int?) = put(bundle, KEY_PRODUCT_TYPE, productType)

    override fun putOrder(bundle: Bundle?, orderId: Int?, orderType: String?) {
        put(bundle, KEY_ORDER_ID, orderId)
        put(bundle, KEY_ORDER_TYPE, orderType)
    }

    override fun create(bundle: Bundle?) = ChatRoute(
        bundle?.getString(KEY_SCENE_NAME),
        bundle.int(KEY_SCENE),
        bundle?.getString(KEY_LAST_PAGE_PATH),
        bundle.int(KEY_PRODUCT_TYPE),
        bundle.int(KEY_ORDER_ID),
        bundle?.getString(KEY_ORDER_TYPE),
    )

    /**
     * Accepts only 0, 1 and 2, so 3 or -1 give false.
     */
    override fun isSceneEnabled(scene: Int) = scene in SCENE_DEFAULT..SCENE_ORDER
}
