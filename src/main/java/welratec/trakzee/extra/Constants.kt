package welratec.trakzee.extra

object Constants {
    /** The camera kinds a vehicle's channels report (cameraTypeName). */
    enum class CameraType(val value: String) {
        MDVR("mdvr"),
        DASHCAM("dashcam");

        val typeName: String
            get() = value
    }
}
