package activityNavigation

import com.zalmefen.R

/** Resource ids of the tour's page item (id). */
object ResourceIds {
    @JvmField val itemIcon = R.id.item_icon
    @JvmField val label = R.id.label
    // auth: ImageTextBinding's icon
    @JvmField val icon = R.id.icon

    // auth4: the Mail.ru sign-in screen and the onboarding after sign-up (their activities'
    // container, SupportBlockScreenBinding, ScrollCardsBinding)
    @JvmField val container = R.id.container
    @JvmField val supportBlock = R.id.supportBlock
    @JvmField val footerText = R.id.footerText
    @JvmField val leftContainer = R.id.leftContainer
    @JvmField val rightContainer = R.id.rightContainer
    @JvmField val webView = R.id.webView
    @JvmField val thirdContainer = R.id.thirdContainer
    @JvmField val firstCard = R.id.firstCard
    @JvmField val firstLayout = R.id.firstLayout
    @JvmField val firstTitle = R.id.firstTitle
    @JvmField val firstIcon = R.id.firstIcon
    @JvmField val firstSubtitle = R.id.firstSubtitle
    @JvmField val secondCard = R.id.secondCard
    @JvmField val secondLayout = R.id.secondLayout
    @JvmField val secondTitle = R.id.secondTitle
    @JvmField val secondIcon = R.id.secondIcon
    @JvmField val secondSubtitle = R.id.secondSubtitle
}
