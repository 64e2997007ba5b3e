package com.lanrobex.oliveboxclient.activity;

/**
 * Type of NavigatioinTabActivity's controlHelper field, which nothing reads yet.
 */
class ControlHelper {
}
