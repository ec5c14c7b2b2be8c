/*
 * Holds the app's fixed web and store addresses as enum entries, each carrying its url string.
 * isConstantUrl tells whether a given string is exactly one of these addresses by scanning every
 * entry.
 */
package com.zalmefen.utils.const_

object NavigationConst {

    /**
     * Each entry's url is the full literal address, so callers compare or open it as is.
     */
    enum class ConstantUrls(val url: String) {
        SBR_MORE_URL("https://help.tasks.example/articles/sdelka-bez-riska-dlya-zakazchikov/"),
        SBR_HELP_URL("https://tasks.example/sbr?appmode"),
        B2B_HELP_URL("https://tasks.example/tasks-for-business"),
        RECEIPT_HELP_URL("https://help.tasks.example/ru/articles/2589367-как-не-нарваться-на-мошенника-при-выборе-исполнителя"),
        BUSINESS_TASK_HELP_URL("https://help.tasks.example/ru/articles/2598135-что-такое-бизнес-задания"),
        DOC_VALIDATION_HELP_URL("https://help.tasks.example/ru/articles/2547990-как-проверить-документы-на-tasks"),
        BLOG_URL("https://blog.tasks.example/"),
        /**
         * The url ends with an empty youdo_userid value. A string built by appending an id, such
         * as the url plus "42", no longer equals this entry exactly.
         */
        PARTNER_YOUDO_URL("https://www.tasks.example/market?utm_source=tasks_android_app&utm_medium=web_view&utm_campaign=tasks_market&youdo_userid="),
        INSURANCE_HELP_URL("https://blog.tasks.example/insurance-vsk"),
        POST_PAYMENT_HELP_URL("https://help.tasks.example/ru/articles/3741162-что-такое-отклики-с-постоплатой"),
        CARGO_COST_URL("https://help.tasks.example/ru/articles/2548193-почему-не-получается-оставить-отклик-к-заданию-в-курьерских-услугах"),
        EXECUTOR_TASK_HELP_URL("https://help.tasks.example/ru/articles/2548014-как-обезопасить-себя-и-выбрать-хороший-заказ"),
        PLAY_STORE_LINK("https://play.google.com/store/apps/details?id=YOUR_APP_ID"),
        MARKET_LINK("market://details?id=YOUR_APP_ID"),
        HUAWEI_APP_GALLERY_LINK("https://appgallery.huawei.com/app/YOUR_APPGALLERY_APP_ID"),
        PLAY_STORE_LINK_SELF_EMPLOYED("https://play.google.com/store/apps/details?id=YOUR_SELF_EMPLOYED_APP_ID"),
        MARKET_LINK_SELF_EMPLOYED("market://details?id=YOUR_SELF_EMPLOYED_APP_ID"),
    }


    fun isConstantUrl(url: String): Boolean {
        return ConstantUrls.values().any { it.url == url }
    }

}
