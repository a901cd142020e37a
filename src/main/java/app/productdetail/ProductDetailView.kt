/*
 * Declares what a product detail screen must offer its caller: page and tab navigation, loading
 * state, static and no-cache detail data, spec selection, dialogs, and the buy-now and add-to-cart
 * buttons.
 */
package app.productdetail

import android.widget.TextView
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProductSpecEntity

interface ProductDetailView {
    fun setPageIndex(index: Int)

    fun showMenus(menus: List<Int>)

    fun selectTab(type: Int)

    fun scrollToTop()

    /**
     * Only index is required, and both flags default to false, so a bare call passes false for
     * each.
     */
    fun slideContent(
        index: Int,
        isUserClick: Boolean = false,
        needExpandParam: Boolean = false
    )

    fun clearSelection()

    fun showStaticDetail(entity: DetailStaticEntity, isCache: Boolean)

    fun showLoading()

    fun dismissLoading()

    fun hideSpecDialog()

    fun setBottomBarVisible(isShow: Boolean)

    fun showConfirmDialog(
        title: String,
        content: String,
        positiveStr: String,
        positiveUrl: String,
        negativeStr: String
    )

    fun setQPpid(qPpid: String)

    fun switchSpecType(type: Int)

    fun setEsmokeMode(isESmoke: Boolean)

    fun showAddText(addText: String)

    /**
     * Unlike the static detail, entity may be null here, so implementations must handle a missing
     * value.
     */
    fun showNoCacheDetail(entity: DetailNoCacheEntity?)

    fun showSpec(entity: ProductSpecEntity)

    fun showPriceDialog()

    fun expandSpecs()

    fun setProgressFraction(fraction: Float)

    fun setActionButtons(buyNow: TextView, addToCart: TextView)

    fun selectPage(index: Int)
}
