package com.lanrobex.oliveboxclient.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * File stream that reports a fixed number of available bytes.
 */
class LimitedFileInputStream extends FileInputStream {
    final HttpServer owner;
    final long limit;
    LimitedFileInputStream(HttpServer server, File f, long limit)
            throws FileNotFoundException {
        super(f);
        this.owner = server;
        this.limit = limit;
    }

    @Override
    public int available() {
        return (int) limit;
    }
}
