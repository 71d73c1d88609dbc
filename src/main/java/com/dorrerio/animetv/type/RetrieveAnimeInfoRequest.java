/*
 * Envelope for a single-title request, pairing a SecureRequestHeader with a body that names the
 * title by permalink.
 */
package com.dorrerio.animetv.type;

import com.dorrerio.animetv.type.common.SecureRequestHeader;

public class RetrieveAnimeInfoRequest {

    protected SecureRequestHeader header;
    protected RetrieveAnimeInfoRequestBody body;

    public SecureRequestHeader getHeader() {
        return header;
    }

    public void setHeader(SecureRequestHeader value) {
        this.header = value;
    }

    public RetrieveAnimeInfoRequestBody getBody() {
        return body;
    }

    public void setBody(RetrieveAnimeInfoRequestBody value) {
        this.body = value;
    }

}
