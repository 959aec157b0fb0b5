/*
 * Empty class mapped by Simple XML to a root element named server.
 */
package app.server;

import org.simpleframework.xml.Root;

@Root(name = "server")
public final class ServerConfig {
}
