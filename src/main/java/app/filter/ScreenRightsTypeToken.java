package app.filter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import welratec.trakzee.models.ScreenRightsItem;

/** @noinspection ALL*/
public final class ScreenRightsTypeToken extends TypeToken<ArrayList<ScreenRightsItem>> {
}
