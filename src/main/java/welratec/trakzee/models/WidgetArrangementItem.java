/*
 * Describes one entry of a widget arrangement, either a widget or a category, which Gson reads
 * from snake_case keys such as category_id and widget_name. An entry can hold more entries of the
 * same type in subWidget, so categories and their widgets form a tree of any depth. Each node
 * carries its own index and its check, rights and sub-category flags. The class is Serializable,
 * and so are its nested list and all its fields, so the whole tree can go through Java
 * serialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class WidgetArrangementItem implements Serializable {
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("category_name")
    private String categoryName = "";
    /**
     * Kept exactly as received or set; nothing in this class sorts entries by it or checks its
     * range.
     */
    @SerializedName("index")
    private int index;
    @SerializedName("is_check")
    private boolean isCheck;
    @SerializedName("is_rights")
    private boolean isRights;
    @SerializedName("is_subcategory")
    private boolean isSubCategory;
    /**
     * Starts empty rather than null, and its elements are this same class, which is what allows
     * nesting.
     */
    @SerializedName("sub_widget")
    private ArrayList<WidgetArrangementItem> subWidget = new ArrayList<>();
    @SerializedName("widget_id")
    private int widgetId;
    @SerializedName("widget_name")
    private String widgetName = "";

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this entry's
     * children directly.
     */
    public final ArrayList<WidgetArrangementItem> getSubWidget() {
        return this.subWidget;
    }

    public final int getWidgetId() {
        return this.widgetId;
    }

    public final String getWidgetName() {
        return this.widgetName;
    }

    /**
     * The flag is read through isCheck() and written through setCheck(); the same pattern holds
     * for isRights and isSubCategory.
     */
    public final boolean isCheck() {
        return this.isCheck;
    }

    public final boolean isRights() {
        return this.isRights;
    }

    public final boolean isSubCategory() {
        return this.isSubCategory;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCategoryName(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "<set-?>");
        this.categoryName = categoryName;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setRights(boolean isRights) {
        this.isRights = isRights;
    }

    public final void setSubCategory(boolean isSubCategory) {
        this.isSubCategory = isSubCategory;
    }

    /**
     * Replaces the whole child list; the Kotlin null check throws on null, so this setter cannot
     * leave subWidget null.
     */
    public final void setSubWidget(ArrayList<WidgetArrangementItem> subWidget) {
        Intrinsics.checkNotNullParameter(subWidget, "<set-?>");
        this.subWidget = subWidget;
    }

    public final void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public final void setWidgetName(String widgetName) {
        Intrinsics.checkNotNullParameter(widgetName, "<set-?>");
        this.widgetName = widgetName;
    }
}
