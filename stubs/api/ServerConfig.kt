// Stand-in: the configuration of the server the app talks to (here the in-process ServerApi).
package api

class ServerConfig(val api: ServerApi)
