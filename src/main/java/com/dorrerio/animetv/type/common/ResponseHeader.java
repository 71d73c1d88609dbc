package com.dorrerio.animetv.type.common;

/**
 * Status fields returned with a response. All are Strings and default to null until set, so
 * readers should expect null for any field the sender left out.
 */
public class ResponseHeader {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as text; no date format is parsed or validated here.
	 */
	protected String responseDatetime;
	protected String responseReferenceId;
	/**
	 * The code is a String, so comparisons must use equals and not numeric ordering.
	 */
	protected String responseCode;
	protected String responseMessage;

	/**
	 * Gets the value of the responseDatetime property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getResponseDatetime() {
		return responseDatetime;
	}

	/**
	 * Sets the value of the responseDatetime property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setResponseDatetime(String value) {
		this.responseDatetime = value;
	}

	/**
	 * Gets the value of the responseReferenceId property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getResponseReferenceId() {
		return responseReferenceId;
	}

	/**
	 * Sets the value of the responseReferenceId property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setResponseReferenceId(String value) {
		this.responseReferenceId = value;
	}

	/**
	 * Gets the value of the responseCode property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getResponseCode() {
		return responseCode;
	}

	/**
	 * Sets the value of the responseCode property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setResponseCode(String value) {
		this.responseCode = value;
	}

	/**
	 * Gets the value of the responseMessage property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getResponseMessage() {
		return responseMessage;
	}

	/**
	 * Sets the value of the responseMessage property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setResponseMessage(String value) {
		this.responseMessage = value;
	}

}
