/*
 * Gson type token that keeps ArrayList<DefaultItem> as the target type when
 * MapSettings.getDocumentTypes parses stored JSON.
 */
package app.map;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import welratec.trakzee.models.DefaultItem;

public final class DocumentTypeToken extends TypeToken<ArrayList<DefaultItem>> {
    DocumentTypeToken() {
    }
}
