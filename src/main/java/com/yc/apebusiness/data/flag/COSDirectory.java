package com.yc.apebusiness.data.flag;

/**
 * 腾讯云和云存储API
 */
public enum COSDirectory {
    /**
     * Reordering or renaming constants changes ordinal() and name(). Keep both stable if either is
     * stored or sent anywhere.
     */
    image_product, //商品封面
    image_collection, //鉴藏
    image_thumbnail, //缩略图
    image_head, //头像
    image_shop, //店铺背景封面
    image_licence, //营业执照
    document_customized_request, //定制需求文档

    /**
     * Each media kind below repeats the same four variants in one order: complete, trial, bid,
     * custom.
     */
    article_product_complete, //文章原文
    article_product_trial, //文章试阅
    article_customized_bid, //文章定制草稿
    article_customized_custom, //文章定制原文

    audio_product_complete, //音频原文
    audio_product_trial, //音频试阅
    audio_customized_bid, //音频定制草稿
    audio_customized_custom, //音频定制原文

    video_product_complete, //视频原文
    video_product_trial, //视频试阅
    video_customized_bid, //视频定制草稿
    video_customized_custom //视频定制原文

}
