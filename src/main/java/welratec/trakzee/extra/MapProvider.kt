package welratec.trakzee.extra

/** The map the screens draw on; stored by its ordinal in the session (MapSettings.selectedMapProvider). */
enum class MapProvider {
    MAP_PROVIDER_GOOGLE,
    MAP_PROVIDER_OSM,
}
