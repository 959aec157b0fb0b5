package app.map

import android.content.Context
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.MapTileIndex

/**
 * Tile sources of the osmdroid maps, by the selected map's id (MapTypeBean.mapId): 3 (and any other
 * id) the default OpenStreetMap tiles, 4 and 7 the two "Here" map styles, which take the session's
 * map key.
 */
class MapTileFactory {
    companion object {
        fun createDefaultTileProvider(): ITileSource = TileSourceFactory.MAPNIK

        fun createHereTileProvider(context: Context?): ITileSource = HereTileSource("HereNormalDay", "normal.day", context)

        fun createHereV2TileProvider(context: Context?): ITileSource = HereTileSource("HereReducedDay", "reduced.day", context)
    }

    private class HereTileSource(name: String, private val scheme: String, context: Context?) :
        OnlineTileSourceBase(name, 3, 18, 256, ".png", arrayOf("https://maps.hereapi.com/v3/base/mc/")) {
        private val apiKey: String = context?.let { MapSettings.factory.from(it).fetMapKey() } ?: ""

        override fun getTileURLString(pMapTileIndex: Long): String =
            baseUrl + MapTileIndex.getZoom(pMapTileIndex) + "/" + MapTileIndex.getX(pMapTileIndex) + "/" +
                MapTileIndex.getY(pMapTileIndex) + "/png?style=" + scheme + "&apiKey=" + apiKey
    }
}
