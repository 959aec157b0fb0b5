/*
 * Gson type token that keeps ArrayList<WidgetDateFilter> as the target type when
 * MapSettings.getWidgetDateFilter parses its stored JSON.
 */
package app.map;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import welratec.trakzee.models.WidgetRightsItem;

public final class WidgetDateFilterToken extends TypeToken<ArrayList<WidgetRightsItem.WidgetDateFilter>> {
    WidgetDateFilterToken() {
    }
}
