package welratec.trakzee.network

/**
 * Reaches the Retrofit holder (SessionManager) and marks a request in progress; the screens show
 * their own progress views, so the loading state is only recorded here.
 */
object ProgressHelper {
    @JvmField
    val SessionManager = welratec.trakzee.network.SessionManager

    @Volatile
    @JvmStatic
    var isLoading: Boolean = false
        private set

    @JvmStatic
    fun showLoading() {
        isLoading = true
    }

    @JvmStatic
    fun hideProgress() {
        isLoading = false
    }

    fun createService(baseUrl: String?, userId: Any?, projectId: Any?) =
        SessionManager.getInstance(baseUrl, userId, projectId)
}
