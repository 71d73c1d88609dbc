package com.dorrerio.animetv.type.common;

/**
 * Adds a session token to the request header fields it inherits; the token is stored as given.
 */
public class SecureRequestHeader extends RequestHeader {

	private static final long serialVersionUID = 1L;
	protected String sessionToken;

	/**
	 * Gets the value of the sessionToken property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getSessionToken() {
		return sessionToken;
	}

	/**
	 * Sets the value of the sessionToken property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setSessionToken(String value) {
		// Null or empty values are accepted; nothing here checks that the token is present.
		this.sessionToken = value;
	}

}
