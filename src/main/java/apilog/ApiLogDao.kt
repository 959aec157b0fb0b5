package apilog

/**
 * Coroutine-style DAO of the API call log: each method suspends until Room has run it.
 */
interface ApiLogDao {
    suspend fun getUnsynced(): List<ApiLog>

    suspend fun deleteLogs(list: List<ApiLog>): Int

    suspend fun insertLog(log: ApiLog)
}
