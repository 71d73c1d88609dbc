package com.dorrerio.animetv.type.common;

import java.io.Serializable;

/**
 * Fault payload carrying the same four fields as ResponseHeader. It does not extend that class, so
 * changes to one must be copied to the other by hand.
 */
public class ServiceFaultDetail implements Serializable {
    /**
     * Keep this value when fields only change compatibly, because serialized instances are read
     * back against it.
     */
    private static final long serialVersionUID = 1L;
    protected String responseDatetime;
    protected String responseReferenceId;
    protected String responseCode;
    /**
     * Holds the fault text as given; it may be null when no message was set.
     */
    protected String responseMessage;

    /**
     * Gets the value of the responseDatetime property.
     *
     * @return possible object is {@link String }
     */
    public String getResponseDatetime() {
        return responseDatetime;
    }

    /**
     * Sets the value of the responseDatetime property.
     *
     * @param value allowed object is {@link String }
     */
    public void setResponseDatetime(String value) {
        this.responseDatetime = value;
    }

    /**
     * Gets the value of the responseReferenceId property.
     *
     * @return possible object is {@link String }
     */
    public String getResponseReferenceId() {
        return responseReferenceId;
    }

    /**
     * Sets the value of the responseReferenceId property.
     *
     * @param value allowed object is {@link String }
     */
    public void setResponseReferenceId(String value) {
        this.responseReferenceId = value;
    }

    /**
     * Gets the value of the responseCode property.
     *
     * @return possible object is {@link String }
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the value of the responseCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setResponseCode(String value) {
        this.responseCode = value;
    }

    /**
     * Gets the value of the responseMessage property.
     *
     * @return possible object is {@link String }
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Sets the value of the responseMessage property.
     *
     * @param value allowed object is {@link String }
     */
    public void setResponseMessage(String value) {
        this.responseMessage = value;
    }

}
