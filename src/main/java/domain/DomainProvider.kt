package domain

/**
 * Gives the site's domain to code outside the root graph, from the repository the start sets.
 */
object DomainProvider {

    @Volatile
    private var repository: ZvRepository? = null

    fun setRepository(repository: ZvRepository) {
        this.repository = repository
    }

    val domain: String? get() = repository?.getDomain()
}
