package app.screenlabel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Room entity for screen_label. An id of 0 means not yet stored, because insert turns 0 into a
 * generated id.
 */
@Entity(
   tableName = "screen_label"
)
public final class ScreenLabelItem {
   @PrimaryKey(autoGenerate = true)
   private final int id;
   @ColumnInfo(name = "screen_id")
   private final int screenId;
   @ColumnInfo
   private final String label;
   @ColumnInfo
   private final String value;

   public final int getId() {
      return this.id;
   }

   public final int getScreenId() {
      return this.screenId;
   }

   public final String getLabel() {
      return this.label;
   }

   public final String getValue() {
      return this.value;
   }

   public ScreenLabelItem(int id, int screenId, String label, String value) {
      // label and value must not be null; a null here throws.
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(value, "value");
      this.id = id;
      this.screenId = screenId;
      this.label = label;
      this.value = value;
   }

   // Each set bit in mask replaces the matching argument with its default.
   public ScreenLabelItem(int id, int screenId, String label, String value, int mask, DefaultConstructorMarker marker) {
      // mask bits 1, 2, 4 and 8 map to id, screenId, label and value. A set bit gives 0 for the
      // numbers and empty text for the strings.
      this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : screenId, (mask & 4) != 0 ? "" : label, (mask & 8) != 0 ? "" : value);
   }

   public ScreenLabelItem() {
      // Mask 15 sets all four bits, so the nulls passed here never reach the checks.
      this(0, 0, (String)null, (String)null, 15, (DefaultConstructorMarker)null);
   }

   @Override
   public String toString() {
      return "ScreenLabelItem(id=" + this.id + ", screenId=" + this.screenId + ", label=" + this.label + ", value=" + this.value + ")";
   }

   @Override
   public int hashCode() {
      int idHash = Integer.hashCode(this.id);
      // Combines all four fields with multiplier 31. It uses the same fields as equals, so equal
      // items hash alike.
      int result = ((idHash * 31 + Integer.hashCode(this.screenId)) * 31 + this.label.hashCode()) * 31 + this.value.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScreenLabelItem)) {
         return false;
      } else {
         ScreenLabelItem item = (ScreenLabelItem)other;
         if (this.id != item.id) {
            return false;
         } else if (this.screenId != item.screenId) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, item.label)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, item.value);
         }
      }
   }
}
