/*
 * Groups three lists that Gson reads from one response: a widget arrangement under config_json,
 * per-widget date filter settings under date_filter, and per-category widget lists under
 * widget_rights. The nested WidgetRights type pairs a category with its WidgetItem entries, and
 * WidgetDateFilter links a widget id to a list of integer filter values, a default value and start
 * and end times. Each list starts empty, each list setter throws on null, and each getter returns
 * the stored list itself, so callers change this object in place.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class WidgetRightsItem implements Serializable {
    @SerializedName("config_json")
    private ArrayList<WidgetArrangementItem> configJson = new ArrayList<>();
    @SerializedName("date_filter")
    private ArrayList<WidgetDateFilter> widgetDateFilter = new ArrayList<>();
    @SerializedName("widget_rights")
    private ArrayList<WidgetRights> widgetRights = new ArrayList<>();

    public final ArrayList<WidgetArrangementItem> getConfigJson() {
        return this.configJson;
    }

    public final ArrayList<WidgetDateFilter> getWidgetDateFilter() {
        return this.widgetDateFilter;
    }

    public final ArrayList<WidgetRights> getWidgetRights() {
        return this.widgetRights;
    }

    public final void setConfigJson(ArrayList<WidgetArrangementItem> configJson) {
        Intrinsics.checkNotNullParameter(configJson, "<set-?>");
        this.configJson = configJson;
    }

    public final void setWidgetDateFilter(ArrayList<WidgetDateFilter> widgetDateFilter) {
        Intrinsics.checkNotNullParameter(widgetDateFilter, "<set-?>");
        this.widgetDateFilter = widgetDateFilter;
    }

    public final void setWidgetRights(ArrayList<WidgetRights> widgetRights) {
        Intrinsics.checkNotNullParameter(widgetRights, "<set-?>");
        this.widgetRights = widgetRights;
    }

    public static final class WidgetItem implements Serializable {
        private int categoryId;

        /**
         * Starts as an empty string, and the setter rejects null, so code that uses only the
         * setter never sees null here.
         */
        private String categoryName = "";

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

        public final int getWidgetId() {
            return this.widgetId;
        }

        public final String getWidgetName() {
            return this.widgetName;
        }

        public final void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public final void setCategoryName(String categoryName) {
            Intrinsics.checkNotNullParameter(categoryName, "<set-?>");
            this.categoryName = categoryName;
        }

        public final void setWidgetId(int widgetId) {
            this.widgetId = widgetId;
        }

        public final void setWidgetName(String widgetName) {
            Intrinsics.checkNotNullParameter(widgetName, "<set-?>");
            this.widgetName = widgetName;
        }
    }

    /**
     * A category with the widgets listed under it, read from category_id, category_name and the
     * "widget" array.
     */
    public static final class WidgetRights implements Serializable {
        @SerializedName("category_id")
        private int categoryId;
        @SerializedName("category_name")
        private String categoryName = "";
        /**
         * The JSON key is singular while the field and its accessors are plural; a change to the
         * key has to be made in the annotation, not the name.
         */
        @SerializedName("widget")
        private ArrayList<WidgetItem> widgets = new ArrayList<>();

        public final int getCategoryId() {
            return this.categoryId;
        }

        public final String getCategoryName() {
            return this.categoryName;
        }

        public final ArrayList<WidgetItem> getWidgets() {
            return this.widgets;
        }

        public final void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public final void setCategoryName(String categoryName) {
            Intrinsics.checkNotNullParameter(categoryName, "<set-?>");
            this.categoryName = categoryName;
        }

        public final void setWidgets(ArrayList<WidgetItem> widgets) {
            Intrinsics.checkNotNullParameter(widgets, "<set-?>");
            this.widgets = widgets;
        }
    }

    /**
     * Date filter settings for one widget, matched by widgetId; dateFilter holds the integer
     * filter values and defaultDateFilter holds one more integer.
     */
    public static final class WidgetDateFilter implements Serializable {
        @SerializedName("date_filter")
        private ArrayList<Integer> dateFilter = new ArrayList<>();
        @SerializedName("default_date_filter")
        private int defaultDateFilter;
        /**
         * Both times are longs that default to 0; this class does not order them or convert their
         * unit.
         */
        @SerializedName("end_date_time")
        private long endDateTime;
        @SerializedName("start_date_time")
        private long startDateTime;
        @SerializedName("widget_id")
        private int widgetId;

        public final ArrayList<Integer> getDateFilter() {
            return this.dateFilter;
        }

        public final int getDefaultDateFilter() {
            return this.defaultDateFilter;
        }

        public final long getEndDateTime() {
            return this.endDateTime;
        }

        public final long getStartDateTime() {
            return this.startDateTime;
        }

        public final int getWidgetId() {
            return this.widgetId;
        }

        /**
         * Replaces the list itself; later changes to the passed list show through getDateFilter
         * because no copy is made.
         */
        public final void setDateFilter(ArrayList<Integer> dateFilter) {
            Intrinsics.checkNotNullParameter(dateFilter, "<set-?>");
            this.dateFilter = dateFilter;
        }

        public final void setDefaultDateFilter(int defaultDateFilter) {
            this.defaultDateFilter = defaultDateFilter;
        }

        public final void setEndDateTime(long endDateTime) {
            this.endDateTime = endDateTime;
        }

        public final void setStartDateTime(long startDateTime) {
            this.startDateTime = startDateTime;
        }

        public final void setWidgetId(int widgetId) {
            this.widgetId = widgetId;
        }
    }
}
