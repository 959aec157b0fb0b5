/*
 * Data-access contract for languages: observeLanguages gives a live list, and insertLanguages
 * stores a list as a suspend call.
 */
package app.language;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface UserLanguageDao {
    LiveData<List<UserLanguage>> observeLanguages();

    Object insertLanguages(ArrayList<UserLanguage> arrayList, Continuation<? super Unit> continuation);
}
