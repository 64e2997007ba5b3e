/*
 * Declares an empty class with no fields, methods or superclass beyond Object.
 */
package com.lanrobex.oliveboxclient.message;

public class PlaceholderMessage {
}
