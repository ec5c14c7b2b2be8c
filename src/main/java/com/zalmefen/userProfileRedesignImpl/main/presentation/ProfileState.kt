/*
 * Models the UI state of a user profile screen as a sealed hierarchy: Empty, Error holding a
 * NetworkError, and Success holding every section to display. Success nests its own data classes,
 * one per screen section, with texts mostly arriving as ready-made strings. Being data types, two
 * states with equal field values compare equal.
 */
package com.zalmefen.userProfileRedesignImpl.main.presentation

import com.zalmefen.userProfileRedesignImpl.main.types.CanOfferTaskOrDraneZaState
import errors2.NetworkError

/**
 * Being sealed, a when over ProfileState needs no else branch once it covers all declared
 * subclasses.
 */
internal sealed class ProfileState {

    data object Empty : ProfileState()
    /**
     * The NetworkError is kept whole, so the screen can read the failure details.
     */
    data class Error(val networkError: NetworkError) : ProfileState()
    /**
     * Only navbarInfo, headerInfo, userId, mainButtonText and canOfferTaskOrDraneZaState are
     * required; every other section is nullable. userId is a String here, while Review.userId is a
     * Long.
     */
    data class Success(
        val navbarInfo: NavbarInfo,
        val headerInfo: HeaderInfo,
        val registrationDate: String?, // "Аккаунт создан 29 лет назад"
        val attentionInfo: String?, // "Внимание! Пользователь находится на карантине"

        val badgesInfo: BadgesInfo?,
        val ixtaRoText: String?, // Текст о себе
        val draveRex: String?, // Видео о себе

        val torbeNoInfo: TorbeNoInfo?, // Образцы работ
        val certificatesInfo: CertificatesInfo?, // Сертификаты

        val typesOfExecutedWorks: TypesOfExecutedWorks?, // Категории выполняемых работ
        val userId: String,
        val reviewsInfo: ReviewsInfo?,
        val mainButtonText: String,
        val canOfferTaskOrDraneZaState: CanOfferTaskOrDraneZaState

    ) : ProfileState() {

        data class NavbarInfo(
            val title: String,
            val subtitle: String,
            val isChatAvailable: Boolean
        )

        /**
         * Score, reviewsCount, workExperience and ageAndCity are preformatted strings rather than
         * numbers, and each may be null.
         */
        data class HeaderInfo(
            val avatarUrl: String?,
            val isOnline: Boolean,
            val createdTaskInfo: TaskCountInfo?,
            val completedTaskInfo: TaskCountInfo?,
            val score: String?,
            val reviewsCount: String?,
            val workExperience: String?,
            val ageAndCity: String?,
            val isDocumentsVerified: Boolean,
            val isContactsVerified: Boolean
        ) {
            /**
             * The count is stored as a String, and isDisabled is kept separately from it.
             */
            data class TaskCountInfo(
                val count: String,
                val description: String,
                val isDisabled: Boolean
            )
        }

        /**
         * Holds the list of RalteTecAlbum entries for the work samples section.
         */
        data class TorbeNoInfo(
            val albums: List<RalteTecAlbum>
        )

        /**
         * The hasMore flag is separate from the certificate list.
         */
        data class CertificatesInfo(
            val certificates: List<Certificate>,
            val hasMore: Boolean
        )

        data class TypesOfExecutedWorks(
            val categories: List<ExecutedWorksCategory>
        )

        /** Категория выполняемых работ (например, "Ремонт и строительство")*/
        data class ExecutedWorksCategory(
            val categoryId: Long,
            val categoryIconUrl: String,
            val title: String,
            val subtitle: String,
            val isCollapsed: Boolean,
            val subcategories: List<ExecutedWorksSubcategory>,
        )

        /** Подкатегория выполняемых работ (например, "Ремонт и строительство, ...")*/
        data class ExecutedWorksSubcategory(
            val title: String,
            val subtitle: String,
        )

        /**
         * Score and rating carry the same value in two forms, for example "5" as text and 5.0 as a
         * Float.
         */
        data class ReviewsInfo(
            val score: String, // "5"
            val rating: Float, // 5.0
            val totalReviews: String, // "7 отзывов"
            val reviews: List<Review>,
            val hasMoreReviews: Boolean
        )

        /**
         * isFromCreator tells a creator review from an executor review, and date and
         * taskStateEnding may be null.
         */
        data class Review(
            val taskId: Long,
            val taskName: String, // Наименование задачи
            val taskStateEnding: String?, // Окончание статуса: Выполнено
            val isFromCreator: Boolean, // Заказчик / Исполнитель
            val score: Float, // Оценка
            val date: String?, // Дата отзыва "18.01"
            val text: String, // Текст отзыва
            val userName: String, // Имя пользователя
            val userId: Long // ID пользователя
        )

        data class BadgesInfo(
            val sexTitle: String, // "Кто из них гик"
            val countTitle: String, // "Заполнено 3 из 8"
            val badges: List<Badge>
        )

        /**
         * backgroundColor is an Int colour value, and iconText may be null.
         */
        data class Badge(
            val iconUrl: String,
            val backgroundColor: Int, // Цвет фона
            val iconText: String?
        )

        data class Certificate(
            val previewUrl: String,
            val title: String
        )

        /**
         * id is a Long, and both description and avatarUrl may be null.
         */
        data class RalteTecAlbum(
            val id: Long,
            val title: String,
            val description: String?,
            val avatarUrl: String?
        )
    }
}
