/* Part of the backend stand-in (see Backend): what the socket servers do with a client's message. */
package com.ralretec.employer.backend;

import org.java_websocket.WebSocket;

import java.util.Map;

final class SocketChat {
    static void onMessage(String server, WebSocket conn, Map<String, Object> client, String message) {
    }

    private SocketChat() {
    }
}
