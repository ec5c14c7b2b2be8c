/*
 * Represents a result that is either an Error carrying a NetworkError or a Success carrying
 * executor flag, albums, optional id, B2B status, text and work experience. All three classes
 * hand-write equals, hashCode and toString over every constructor field, so instances compare by
 * content rather than by identity, as data classes would. Success equality reaches into its albums
 * through List equality, which calls Album.equals on each pair.
 */
package app.ixtaro.state

import com.zalmefen.ixtaRoImpl.types.IxtaRoB2bStatus
import errors2.NetworkError

sealed class IxtaRoState {
    /**
     * Two Error instances are equal exactly when their network errors are equal, and hashCode uses
     * only that field, so equal errors always hash alike.
     */
    class Error(val networkError: NetworkError) : IxtaRoState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (networkError != other.networkError) return false

            return true
        }

        override fun hashCode(): Int {
            return networkError.hashCode()
        }

        override fun toString(): String {
            return "Error(networkError=$networkError)"
        }
    }

    /**
     * ixtaRoText and workExperience are var but take part in equals and hashCode. Changing
     * them while the state sits in a hash set or map key makes it unfindable there.
     */
    class Success(
        val isExecutor: Boolean,
        val torbeNoAlbums: List<Album>,
        val draveRexId: String?,
        val ixtaRoB2bStatus: IxtaRoB2bStatus,
        var ixtaRoText: String,
        var workExperience: Int?) : IxtaRoState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (isExecutor != other.isExecutor) return false
            // List equality is order-sensitive, so two Successes holding the same albums in a
            // different order are unequal.
            if (torbeNoAlbums != other.torbeNoAlbums) return false
            if (draveRexId != other.draveRexId) return false
            if (ixtaRoB2bStatus != other.ixtaRoB2bStatus) return false
            if (ixtaRoText != other.ixtaRoText) return false
            if (workExperience != other.workExperience) return false

            return true
        }

        /**
         * Combines fields in the same order as equals with the usual multiplier 31; a null
         * draveRexId or workExperience contributes 0, e.g. both null adds nothing beyond the
         * multiplications.
         */
        override fun hashCode(): Int {
            var result = isExecutor.hashCode()
            result = 31 * result + torbeNoAlbums.hashCode()
            result = 31 * result + (draveRexId?.hashCode() ?: 0)
            result = 31 * result + ixtaRoB2bStatus.hashCode()
            result = 31 * result + ixtaRoText.hashCode()
            result = 31 * result + (workExperience?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Success(isExecutor=$isExecutor, torbeNoAlbums=$torbeNoAlbums, draveRexId=$draveRexId, ixtaRoB2bStatus=$ixtaRoB2bStatus, ixtaRoText=$ixtaRoText, workExperience=$workExperience)"
        }

        /**
         * Immutable album value: equal only when id, optional avatar, title, description and the
         * ordered photoIds list all match.
         */
        class Album(val albumId: Long,
                    val avatarId: Long?,
                    val title: String,
                    val description: String,
                    val photoIds: List<Long>) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Album) return false

                if (albumId != other.albumId) return false
                if (avatarId != other.avatarId) return false
                if (title != other.title) return false
                if (description != other.description) return false
                if (photoIds != other.photoIds) return false

                return true
            }

            override fun hashCode(): Int {
                var result = albumId.hashCode()
                result = 31 * result + (avatarId?.hashCode() ?: 0)
                result = 31 * result + title.hashCode()
                result = 31 * result + description.hashCode()
                result = 31 * result + photoIds.hashCode()
                return result
            }

            override fun toString(): String {
                return "Album(albumId=$albumId, avatarId=$avatarId, title=$title, description=$description, photoIds=$photoIds)"
            }
        }
    }
}
