package com.lanrobex.oliveboxclient.net;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered listeners: added and removed on the UI thread, walked on the receiver thread.
 */
public class ListenerList extends CopyOnWriteArrayList<MessageListener> {
}
