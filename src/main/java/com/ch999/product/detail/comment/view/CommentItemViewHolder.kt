package com.ch999.product.detail.comment.view

import com.ch999.product.databinding.ProductCommentItemBinding

/**
 * The shared comment row.
 */
class CommentItemViewHolder(val binding: ProductCommentItemBinding)
