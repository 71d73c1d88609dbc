package com.dorrerio.animetv.type.common;

/**
 * Factory for the header and fault types in this package; each method returns a new, empty
 * instance with every field null.
 */
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes.
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ServiceFaultDetail }
     */
    public ServiceFaultDetail createServiceFaultDetail() {
        // A new instance on every call; nothing is cached or shared between callers.
        return new ServiceFaultDetail();
    }

    /**
     * Create an instance of {@link RequestHeader }
     */
    public RequestHeader createRequestHeader() {
        return new RequestHeader();
    }

    /**
     * Create an instance of {@link SecureRequestHeader }
     */
    public SecureRequestHeader createSecureRequestHeader() {
        return new SecureRequestHeader();
    }

    /**
     * Create an instance of {@link ResponseHeader }
     */
    public ResponseHeader createResponseHeader() {
        return new ResponseHeader();
    }
}
