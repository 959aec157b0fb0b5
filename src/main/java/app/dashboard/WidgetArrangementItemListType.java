/*
 * Captures the generic widget list type for Gson, which cannot read generics from a plain class.
 */
package app.dashboard;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import welratec.trakzee.models.WidgetArrangementItem;

public final class WidgetArrangementItemListType extends TypeToken<List<? extends WidgetArrangementItem>> {
    public WidgetArrangementItemListType() {}
}
