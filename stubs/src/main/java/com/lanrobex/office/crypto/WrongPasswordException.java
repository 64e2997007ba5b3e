// Stand-in for the office engine's crypto error: thrown when an encrypted document cannot be opened with the password given.
package com.lanrobex.office.crypto;

public class WrongPasswordException extends Exception {

	public WrongPasswordException(String message) {
		super(message);
	}
}
