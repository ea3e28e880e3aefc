// Part of StubHost: answers the paths the service calls on this outside server (filled by its part).

import com.sun.net.httpserver.HttpServer;

class ArtemisStub {

    static void register(HttpServer server) {
    }
}
