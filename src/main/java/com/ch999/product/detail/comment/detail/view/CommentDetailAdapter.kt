/*
 * Sets up the list adapter for the comment detail screen by registering five item providers in its
 * init block. updateList passes the given mixed item list to setList, which replaces the list
 * contents.
 */
package com.ch999.product.detail.comment.detail.view

import com.ch999.lib.view.recyclerview.adapter.AutoItemTypeProviderAdapter
import com.ch999.product.data.ProductCommentReplyEntity

class CommentDetailAdapter(callback: CommentDetailCallback):
    AutoItemTypeProviderAdapter() {

    init {
        addProvider(CommentReplyItemProvider())
        addProvider(CommentDetailHeaderProvider())
        addProvider(CommentDetailActionProvider(callback))
        addProvider(CommentDetailFooterProvider())
        addProvider(EmptyItemProvider())
    }

    fun updateList(styleBeans: List<Any>, entity: ProductCommentReplyEntity) {
        setList(styleBeans)
    }

}
