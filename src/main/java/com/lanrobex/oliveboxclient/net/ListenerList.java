package com.lanrobex.oliveboxclient.net;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The registered listeners, each once: added and removed on the UI thread, walked on the receiver
 * thread.
 */
public class ListenerList extends CopyOnWriteArraySet<MessageListener> {
}
