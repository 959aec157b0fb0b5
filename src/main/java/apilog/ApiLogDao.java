package apilog;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine-style DAO: each method hands its result back through the continuation.
 */
public interface ApiLogDao {
    Object getUnsynced(Continuation<? super List<ApiLog>> continuation);

    Object deleteLogs(List<ApiLog> list, Continuation<? super Integer> continuation);

    Object insertLog(ApiLog log, Continuation<? super Unit> continuation);
}
