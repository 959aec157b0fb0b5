/*
 * Implements AttachmentDao on a Room database for the attachment_detail table. The constructor
 * builds statement adapters that bind each Attachment property to a fixed column position.
 * insertAll and update run on Room's coroutine executor inside a transaction, and getUnsynced
 * reads rows whose is_sync is 0 back into new Attachment objects. Column lists in the SQL strings,
 * bind indexes and cursor reads must stay in the same order, or values land in the wrong columns.
 */
package app.attachment;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class AttachmentDaoImpl implements AttachmentDao {
    /**
     * Shared by every adapter and query here; all statements and transactions go through it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;
    private final EntityDeletionOrUpdateAdapter<Attachment> __updateAdapterOfAttachment;

    public AttachmentDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Turns each Attachment into one execution of the INSERT below, binding parameters 1 to 12
        // in column order.
        this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(roomDatabase) {

            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL instead of an id of 0. OR REPLACE makes a row whose key
                // conflicts with an existing row replace it instead of failing.
                return "INSERT OR REPLACE INTO `attachment_detail` (`id`,`vehicle_id`,`company_id`,`attachment_id`,`attachment_type`,`attachment_document_type`,`document_name`,`attachment_name`,`attachment_path`,`attachment_issue_date`,`attachment_expire_date`,`is_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Attachment entity) {
                // Ints are widened to long because SQLite binds integers as 64-bit values.
                statement.bindLong(1, (long) entity.getId());
                statement.bindLong(2, (long) entity.getVehicleId());
                statement.bindLong(3, (long) entity.getCompanyId());
                statement.bindLong(4, (long) entity.getAttachmentId());
                statement.bindLong(5, (long) entity.getAttachmentType());
                statement.bindLong(6, (long) entity.getAttachmentDocumentType());
                // Null strings are bound as SQL NULL, since bindString is called only with a
                // non-null value.
                if (entity.getDocumentName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDocumentName());
                }
                if (entity.getAttachmentName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAttachmentName());
                }
                if (entity.getAttachmentPath() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getAttachmentPath());
                }
                if (entity.getIssueDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getIssueDate());
                }
                if (entity.getExpiryDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getExpiryDate());
                }
                // The boolean is stored as 1 for true and 0 for false, the form getUnsynced tests
                // with is_sync == 0.
                statement.bindLong(12, (long) (entity.isSync() ? 1 : 0));
            }
        };
        new EntityDeletionOrUpdateAdapter<Attachment>(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM `attachment_detail` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Attachment entity) {
                statement.bindLong(1, (long) entity.getId());
            }
        };
        // Binds all twelve columns as in the insert, plus the id a thirteenth time for the WHERE
        // clause.
        this.__updateAdapterOfAttachment = new EntityDeletionOrUpdateAdapter<Attachment>(roomDatabase) {

            @Override
            public String createQuery() {
                // OR ABORT ends the statement with an error on a constraint violation. The row is
                // found and rewritten by its own id, so the key does not change.
                return "UPDATE OR ABORT `attachment_detail` SET `id` = ?,`vehicle_id` = ?,`company_id` = ?,`attachment_id` = ?,`attachment_type` = ?,`attachment_document_type` = ?,`document_name` = ?,`attachment_name` = ?,`attachment_path` = ?,`attachment_issue_date` = ?,`attachment_expire_date` = ?,`is_sync` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Attachment entity) {
                statement.bindLong(1, (long) entity.getId());
                statement.bindLong(2, (long) entity.getVehicleId());
                statement.bindLong(3, (long) entity.getCompanyId());
                statement.bindLong(4, (long) entity.getAttachmentId());
                statement.bindLong(5, (long) entity.getAttachmentType());
                statement.bindLong(6, (long) entity.getAttachmentDocumentType());
                if (entity.getDocumentName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDocumentName());
                }
                if (entity.getAttachmentName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAttachmentName());
                }
                if (entity.getAttachmentPath() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getAttachmentPath());
                }
                if (entity.getIssueDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getIssueDate());
                }
                if (entity.getExpiryDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getExpiryDate());
                }
                statement.bindLong(12, (long) (entity.isSync() ? 1 : 0));
                // Parameter 13 fills WHERE `id` = ?; an entity whose id matches no row changes
                // nothing.
                statement.bindLong(13, (long) entity.getId());
            }
        };
    }

    @Override
    public Object insertAll(ArrayList<Attachment> attachments, Continuation<? super Unit> continuation) {
        // The true argument marks the work as transactional for Room, which runs the Callable off
        // the caller's thread and resumes the continuation with Unit or the thrown exception.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back, so either the whole list is written or none of it.
                AttachmentDaoImpl.this.__db.beginTransaction();
                try {
                    AttachmentDaoImpl.this.__insertionAdapterOfAttachment.insert(attachments);
                    AttachmentDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AttachmentDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getUnsynced(Continuation<? super List<Attachment>> continuation) {
        // The query takes no arguments, hence the 0; the statement comes from Room's pool and is
        // released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM attachment_detail WHERE is_sync == 0", 0);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final android.os.CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction, since this is a single read.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<Attachment>>() {
            @Override
            public List<Attachment> call() {
                // Reset to false after each row, so one row's value never carries over to the
                // next.
                boolean sync = false;
                Cursor _cursor = DBUtil.query(AttachmentDaoImpl.this.__db, _statement, false, cancellationSignal);
                try {
                    // Each lookup throws if the column is missing, so a changed table layout fails
                    // here before any rows are read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
                    int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
                    int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
                    int _cursorIndexOfAttachmentDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_document_type");
                    int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "document_name");
                    int _cursorIndexOfAttachmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_name");
                    int _cursorIndexOfAttachmentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_path");
                    int _cursorIndexOfIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_issue_date");
                    int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_expire_date");
                    int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync");
                    // Sized to the row count; an empty result returns an empty list.
                    ArrayList<Attachment> arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Attachment _item = new Attachment();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setVehicleId(_cursor.getInt(_cursorIndexOfVehicleId));
                        _item.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
                        _item.setAttachmentId(_cursor.getInt(_cursorIndexOfAttachmentId));
                        _item.setAttachmentType(_cursor.getInt(_cursorIndexOfAttachmentType));
                        _item.setAttachmentDocumentType(_cursor.getInt(_cursorIndexOfAttachmentDocumentType));
                        String expiryDate = null;
                        _item.setDocumentName(_cursor.isNull(_cursorIndexOfDocumentName) ? null : _cursor.getString(_cursorIndexOfDocumentName));
                        _item.setAttachmentName(_cursor.isNull(_cursorIndexOfAttachmentName) ? null : _cursor.getString(_cursorIndexOfAttachmentName));
                        _item.setAttachmentPath(_cursor.isNull(_cursorIndexOfAttachmentPath) ? null : _cursor.getString(_cursorIndexOfAttachmentPath));
                        _item.setIssueDate(_cursor.isNull(_cursorIndexOfIssueDate) ? null : _cursor.getString(_cursorIndexOfIssueDate));
                        if (!_cursor.isNull(_cursorIndexOfExpiryDate)) {
                            expiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                        }
                        _item.setExpiryDate(expiryDate);
                        // Any nonzero is_sync reads as true, for example 1 gives true and 0 gives
                        // false.
                        if (_cursor.getInt(_cursorIndexOfIsSync) != 0) {
                            sync = true;
                        }
                        _item.setSync(sync);
                        arrayList.add(_item);
                        sync = false;
                    }
                    return arrayList;
                } finally {
                    // Runs even when reading fails, closing the cursor and returning the statement
                    // to the pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(Attachment attachment, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AttachmentDaoImpl.this.__db.beginTransaction();
                try {
                    // handle runs the UPDATE once for this entity; the transaction rolls back if
                    // it throws.
                    AttachmentDaoImpl.this.__updateAdapterOfAttachment.handle(attachment);
                    AttachmentDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AttachmentDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Every column maps to int or String, so Room needs no type converters here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
