package app.screenlabel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for screen_label. An id of 0 means not yet stored, because insert turns 0 into a
 * generated id.
 */
@Entity(tableName = "screen_label")
data class ScreenLabelItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "screen_id")
    val screenId: Int = 0,
    @ColumnInfo
    val label: String = "",
    @ColumnInfo
    val value: String = "",
)
