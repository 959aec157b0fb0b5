/*
 * Simple XML model that reads the server element under an rtmp root, ignoring unknown elements.
 */
package welratec.trakzee.models

import app.server.ServerConfig

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "rtmp", strict = false)
data class ChannelStatusXML(
    @field:Element(name = "server")
    @param:Element(name = "server")
    var server: ServerConfig? = null
) {
    override fun hashCode(): Int = 0
}
