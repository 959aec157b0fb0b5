/*
 * Declares attachment storage operations in Kotlin suspend form: each method takes a Continuation
 * and returns Object; AttachmentDaoImpl runs them on Room.
 */
package app.attachment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface AttachmentDao {
    Object insertAll(ArrayList<Attachment> attachments, Continuation<? super Unit> continuation);

    Object getUnsynced(Continuation<? super List<Attachment>> continuation);

    Object update(Attachment attachment, Continuation<? super Unit> continuation);
}
