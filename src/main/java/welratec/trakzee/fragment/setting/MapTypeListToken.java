package welratec.trakzee.fragment.setting;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import welratec.trakzee.models.MapTypeBean;

/** The stored list of map types (session "map provider data"). */
final class MapTypeListToken extends TypeToken<ArrayList<MapTypeBean>> {
}
