/*
 * Stores the id of the last opened article as a single int in a Preferences DataStore. The write
 * runs as a suspending edit transaction. The read maps each emitted snapshot to the key's value,
 * which stays null until the first write.
 */
package cyrilix.alphabet.data.user.source

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DefaultDataStoreRepository(private val dataStore: DataStore<Preferences>) : DataStoreRepository {
    override suspend fun setLastReadArticle(id: Int) {
        dataStore.edit { it[LAST_READ_ARTICLE] = id }
    }

    override fun getLastReadArticle(): Flow<Int?> = dataStore.data.map { it[LAST_READ_ARTICLE] }

    companion object {
        private val LAST_READ_ARTICLE = intPreferencesKey("last_read_article")
    }
}
