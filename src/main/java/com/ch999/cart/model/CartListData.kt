/*
 * Holds cart data as mutable beans. A cart has a list of products and an optional group type, and
 * each product carries an image path, a name, optional spec text, a source type number and a tag
 * whose colors can be parsed for drawing.
 */
package com.ch999.cart.model

import android.graphics.Color

class CartListData {

    class CartBean {
        var product: MutableList<ProductBean> = mutableListOf()
        var groupType: GroupTypeBean? = null

        class GroupTypeBean {
            var cartGroupType: String? = null
            var title: String? = null
            var description: String? = null
        }

        class ProductBean {
            var imagePath: String? = null
            var name: String = ""
            var specChoose: SpecChooseBean? = null
            var sourceType: Int = 0
            /**
             * Defaults to an empty tag, so callers can read sourceTypeTag without a null check.
             */
            var sourceTypeTag: SourceTypeTagBean = SourceTypeTagBean()

            class SpecChooseBean {
                var specText: String? = null
            }

            class SourceTypeTagBean {
                var text: String = ""
                var bgStartColor: String? = null
                var bgEndColor: String? = null
                var textColor: String? = null

                /**
                 * Parses the start, end and text colors in that order; if any one fails to parse,
                 * the RuntimeException is caught and the result is null rather than a partial
                 * array.
                 */
                fun sourceTypeBg(): IntArray? = try {
                    intArrayOf(Color.parseColor(bgStartColor), Color.parseColor(bgEndColor), Color.parseColor(textColor))
                } catch (e: RuntimeException) {
                    null
                }
            }
        }
    }
}
