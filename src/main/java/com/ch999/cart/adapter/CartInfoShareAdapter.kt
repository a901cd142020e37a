/*
 * Renders a shareable cart view. The outer adapter binds one row per cart group, shows a group
 * header only for certain multi-product groups, and hands that group's product list to a nested
 * adapter. The nested adapter loads each product image and shows the spec text when there is any.
 * It writes the product name, adding a drawn tag span in front when the product has tag text and
 * its source type is one of the tagged ones.
 */
package com.ch999.cart.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.ch999.cart.R
import com.ch999.cart.databinding.ItemShareProductBinding
import com.ch999.cart.databinding.ItemShareProductChildBinding
import com.ch999.cart.model.CartListData
import com.ch999.jiujibase.util.TagBackgroundSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scorpio.mylib.Tools.StringUtil
import com.scorpio.mylib.utils.ImageLoader

class CartInfoShareAdapter :
    BaseQuickAdapter<CartListData.CartBean, BaseViewHolder>(R.layout.item_share_product, null) {

    override fun convert(holder: BaseViewHolder, item: CartListData.CartBean) {
        ItemShareProductBinding.bind(holder.itemView).apply {
            // The header needs both more than one product and one of the four group types; a
            // single-product group always hides it, whatever its type.
            if (item.product.size > 1) {
                if (item.groupType?.cartGroupType == "GROUP_BUY" || item.groupType?.cartGroupType == "GROUP_BUY_ITEM"
                    || item.groupType?.cartGroupType == "ACCESSORIES_SUBSIDIES" || item.groupType?.cartGroupType == "GOOD_ACCESSORIES_SUBSIDIES") {
                    llGroupType.visibility = View.VISIBLE
                    item.groupType?.let {
                        tvGroupTitle.text=it.title
                        tvGroupDescription.text=it.description
                    }
                } else {
                    llGroupType.visibility = View.GONE
                }
            } else {
                llGroupType.visibility = View.GONE
            }

            // A fresh child adapter is built on every bind, so recycled rows never keep another
            // group's products.
            rvProduct.adapter = CartInfoShareProductAdapter(item.product)
        }
    }

    class CartInfoShareProductAdapter(data: MutableList<CartListData.CartBean.ProductBean>) :
        BaseQuickAdapter<CartListData.CartBean.ProductBean, BaseViewHolder>(
            R.layout.item_share_product_child,
            data
        ) {

        /** 需要在名称前显示标签的商品来源类型 */
        private fun isTaggedSourceType(sourceType: Int): Boolean {
            return when (sourceType) {
                3,
                4,
                5,
                14 -> true
                else -> false
            }
        }

        private fun applyNameWithTag(
            item: CartListData.CartBean.ProductBean,
            tvName: TextView,
            productName: String,
            tagText: String,
            bubbleBgColors: IntArray?,
            useHollowTag: Boolean,
            isRushCart: Boolean,
        ) {
            // Untagged source types get the bare name even when tag text was supplied, so that tag
            // text is not shown at all.
            if (!isTaggedSourceType(item.sourceType)) {
                tvName.text = productName
                return
            }
            val drawable = TagBackgroundSpan(
                context,
                10f,
                5f,
                5f,
                1f,
                ContextCompat.getColor(context, R.color.es_red1),
                0.5f,
                4f,
            )
            // Tag and name are joined into one string so the span can cover the leading tag
            // characters; for example, tag "AB" with name "X" gives "ABX", and the span covers
            // indices 0 to 2.
            val spannableString = SpannableString(tagText + productName)
            // The hollow style keeps the span's constructor colours; only the filled style below
            // recolours it.
            if (useHollowTag) {
                spannableString.setSpan(
                    drawable,
                    0,
                    tagText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                // Here the span length comes from item.sourceTypeTag.text rather than tagText;
                // when called from convert these are the same string.
                spannableString.setSpan(
                    drawable, 0, item.sourceTypeTag.text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Rush carts get a fixed orange-to-red gradient with white text. Otherwise
                // bubbleBgColors must hold at least three entries: gradient start, gradient end,
                // text colour.
                if (isRushCart) {
                    drawable.setGradientColor(Color.parseColor("#FF6404"), Color.parseColor("#F21C1C"))
                    drawable.setTextColor(ColorUtils.getColor(R.color.white))
                } else if (bubbleBgColors != null) {
                    drawable.setStrokeColor(Color.TRANSPARENT)
                    drawable.setTextColor(bubbleBgColors[2])
                    drawable.setGradientColor(bubbleBgColors[0], bubbleBgColors[1])
                }
            }
            tvName.text = spannableString
        }

        override fun convert(holder: BaseViewHolder, item: CartListData.CartBean.ProductBean) {
            ItemShareProductChildBinding.bind(holder.itemView).apply {
                ImageLoader.loadImage(item.imagePath, ivProduct)
                // isNullOrEmpty covers both a missing specChoose and empty spec text, and hides
                // the view in either case.
                if (item.specChoose?.specText.isNullOrEmpty()) {
                    tvSpec.visibility = View.GONE
                } else {
                    tvSpec.visibility = View.VISIBLE
                    tvSpec.text = item.specChoose?.specText
                }

                val tag = item.sourceTypeTag
                // The tag colours come from sourceTypeBg(); convert always passes false for both
                // the hollow and rush flags, so the filled style with those colours applies.
                if (!StringUtil.isEmpty(tag.text)) {
                    applyNameWithTag(
                        item,
                        tvName,
                        item.name,
                        tag.text,
                        tag.sourceTypeBg(),
                        false,
                        false,
                    )
                } else {
                    tvName.text = item.name
                }
            }
        }
    }
}
