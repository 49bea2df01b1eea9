/*
 * Part of the backend stand-in (see Backend): the IM socket (chats with job seekers and agencies) and the
 * customer-service socket, at the addresses the app's setting names (ws://127.0.0.1:18081 and :18082).
 */
package com.ralretec.employer.backend;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Sockets {
    /** Connections by the query the client opened with (uid=... for IM, token=... for customer service). */
    public static final Map<WebSocket, Map<String, Object>> im = new ConcurrentHashMap<>();
    public static final Map<WebSocket, Map<String, Object>> cs = new ConcurrentHashMap<>();
    /** Every text frame received, for the log and for tests: "im|cs <text>". */
    public static final List<String> received = new CopyOnWriteArrayList<>();

    static class Server extends WebSocketServer {
        private final String name;
        private final Map<WebSocket, Map<String, Object>> clients;

        Server(int port, String name, Map<WebSocket, Map<String, Object>> clients) {
            super(new InetSocketAddress("127.0.0.1", port));
            this.name = name;
            this.clients = clients;
            setReuseAddr(true);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            Map<String, Object> query = new ConcurrentHashMap<>();
            String desc = handshake.getResourceDescriptor();
            try {
                if (desc.contains("?")) Backend.parseQuery(desc.substring(desc.indexOf('?') + 1), query);
            } catch (java.io.IOException ignored) {
            }
            clients.put(conn, query);
            System.out.println("[" + name + "] open " + query);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            clients.remove(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            received.add(name + " " + message);
            if (message.contains("\"ping\"")) return;
            System.out.println("[" + name + "] " + message);
            synchronized (Store.class) {
                SocketChat.onMessage(name, conn, clients.get(conn), message);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            System.out.println("[" + name + "] " + ex);
        }

        @Override
        public void onStart() {
        }
    }

    /** Sends a frame to every IM connection opened with this uid. */
    static void sendIm(int uid, String frame) {
        for (Map.Entry<WebSocket, Map<String, Object>> e : im.entrySet()) {
            if (String.valueOf(uid).equals(String.valueOf(e.getValue().get("uid"))) && e.getKey().isOpen()) e.getKey().send(frame);
        }
    }

    /** Sends a frame to every customer-service connection opened with a token of this user. */
    static void sendCs(int userId, String frame) {
        for (Map.Entry<WebSocket, Map<String, Object>> e : cs.entrySet()) {
            Store.User u = Store.get().byToken(String.valueOf(e.getValue().get("token")));
            if (u != null && u.id() == userId && e.getKey().isOpen()) e.getKey().send(frame);
        }
    }

    static void start() {
        new Server(Backend.IM_PORT, "im", im).start();
        new Server(Backend.CS_PORT, "cs", cs).start();
    }

    private Sockets() {
    }
}
