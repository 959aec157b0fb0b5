package welratec.trakzee.extra

/** A vehicle's status as the live-tracking data and the status filters name it. */
enum class ObjectStatus {
    ALL,
    RUNNING,
    STOP,
    IDLE,
    INACTIVE,
    NODATA,
}
