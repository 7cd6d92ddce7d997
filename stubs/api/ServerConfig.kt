// Stand-in: the configuration of the server the app talks to (here the in-process ServerApi, named by host).
package api

class ServerConfig(val host: String, val api: ServerApi)
