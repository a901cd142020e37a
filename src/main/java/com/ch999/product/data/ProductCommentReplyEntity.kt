package com.ch999.product.data

class ProductCommentReplyEntity {
    var id: String? = null
    var avatar: String? = null
    var userName: String? = null
    var levelImg: String? = null
    var isMyselfComment = false
    var isGoodComment = false
    var star = 0
    var fromTenantTag: String? = null
    var content: String? = null
    var reviewImage: List<ReviewImageBean>? = null
    var productColor: String? = null
    var shopName: String? = null
    var timeStr: String? = null
    var replyConut = 0
    var officialReply: OfficialReplyBean? = null

    class ReviewImageBean {
        var id: String? = null
        var image: String? = null
        var video: String? = null
        var type = 0
        var duration = 0
    }

    class OfficialReplyBean {
        var userName: String? = null
        var addTime: String? = null
        var addTimeStr: String? = null
        var content: String? = null
    }
}
