/*
 * Wraps a comment row binding so CommentItemViewBinder can fill it.
 */
package com.ch999.product.detail.comment.view

import com.ch999.product.databinding.ProductCommentItemBinding

class CommentItemViewHolder(val binding: ProductCommentItemBinding)
