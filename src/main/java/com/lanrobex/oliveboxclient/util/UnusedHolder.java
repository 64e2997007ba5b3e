/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lanrobex.oliveboxclient.util;

class UnusedHolder {
}
