package com.dorrerio.animetv.type.common;

/**
 * Locale and tracing fields sent with a request. Every field is a plain String, and none is
 * checked, so null or empty values pass through as given.
 */
public class RequestHeader {

    private static final long serialVersionUID = 1L;

    /**
     * All fields are protected so SecureRequestHeader inherits them and they stay reachable within
     * this package.
     */
    protected String localeLanguageCode;
    protected String localeCountryCode;
    /**
     * Kept as text; no date format is enforced when it is set or read.
     */
    protected String requestDatetime;
    protected String requestReferenceId;

    /**
     * Gets the value of the localeLanguageCode property.
     *
     * @return possible object is {@link String }
     */
    public String getLocaleLanguageCode() {
        return localeLanguageCode;
    }

    /**
     * Sets the value of the localeLanguageCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setLocaleLanguageCode(String value) {
        this.localeLanguageCode = value;
    }

    /**
     * Gets the value of the localeCountryCode property.
     *
     * @return possible object is {@link String }
     */
    public String getLocaleCountryCode() {
        return localeCountryCode;
    }

    /**
     * Sets the value of the localeCountryCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setLocaleCountryCode(String value) {
        this.localeCountryCode = value;
    }

    /**
     * Gets the value of the requestDatetime property.
     *
     * @return possible object is {@link String }
     */
    public String getRequestDatetime() {
        return requestDatetime;
    }

    /**
     * Sets the value of the requestDatetime property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRequestDatetime(String value) {
        this.requestDatetime = value;
    }

    /**
     * Gets the value of the requestReferenceId property.
     *
     * @return possible object is {@link String }
     */
    public String getRequestReferenceId() {
        return requestReferenceId;
    }

    /**
     * Sets the value of the requestReferenceId property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRequestReferenceId(String value) {
        // The reference id is stored as given; uniqueness is not checked here.
        this.requestReferenceId = value;
    }

}
