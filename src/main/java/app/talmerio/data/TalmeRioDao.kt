package app.talmerio.data

import androidx.lifecycle.LiveData

/** Room access to object_expiry: the expired or suspended objects (TalmeRio). */
interface TalmeRioDao {
    fun observeAll(): LiveData<List<TalmeRioItem>>

    suspend fun deleteAll(): Int

    suspend fun insertAll(items: ArrayList<TalmeRioItem>)

    /** Replaces every stored object with items (the implementation runs it in one transaction). */
    suspend fun replaceAll(items: ArrayList<TalmeRioItem>) {
        deleteAll()
        insertAll(items)
    }
}
