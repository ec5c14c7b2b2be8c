package myprofile

import app.task.entity.Media
import com.zalmefen.data.repositories.ListRepository
import com.zalmefen.data.repositories.Repository
import com.zalmefen.myProfileImpl.domain.MyProfileEntity

/** The stored own profile. */
interface ProfileRepository2 : Repository<MyProfileEntity>

/** The stored certificates. */
interface CertificateRepository : ListRepository<Certificate>

/** The stored task categories. */
interface CategoriesRepository : ListRepository<Category>

/** The stored random review of the user. */
interface RandomReviewRepo : Repository<RandomReviewTarget>

/**
 * One review of the user, shown on the profile: its text, author and media. The text and media
 * change when the user edits the review elsewhere (the reviews list hands the edit back).
 */
data class RandomReviewTarget(
    val id: Long,
    var text: String,
    val firstName: String,
    val lastName: String,
    var media: List<Media>
)
