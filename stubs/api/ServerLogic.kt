// Stand-in: picks the server the app talks to; here always the one in-process ServerApi.
package api

class ServerLogic {
    private val config = ServerConfig("local://sign-in", ServerApi())

    fun getServerConfig(): ServerConfig = config
}
