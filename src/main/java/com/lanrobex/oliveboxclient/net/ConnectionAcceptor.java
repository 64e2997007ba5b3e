package com.lanrobex.oliveboxclient.net;

import java.io.IOException;

/**
 * this class is used for listening the tcp connection
 */
class ConnectionAcceptor implements Runnable {
    final HttpServer owner;

    ConnectionAcceptor(HttpServer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            while (true) {
                new ClientHandler(owner, owner.serverSocket.accept());
                HttpServer.out.println("received ===================== accept ");
            }
        } catch (IOException e) {
            return;
        }
    }
}
