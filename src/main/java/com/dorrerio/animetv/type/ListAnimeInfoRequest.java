/*
 * Envelope for a catalog list request, pairing a SecureRequestHeader with the body that carries
 * the search text and page.
 */
package com.dorrerio.animetv.type;

import com.dorrerio.animetv.type.common.SecureRequestHeader;

public class ListAnimeInfoRequest {

    protected SecureRequestHeader header;
    protected ListAnimeInfoRequestBody body;

    public SecureRequestHeader getHeader() {
        return header;
    }

    public void setHeader(SecureRequestHeader value) {
        this.header = value;
    }

    public ListAnimeInfoRequestBody getBody() {
        return body;
    }

    public void setBody(ListAnimeInfoRequestBody value) {
        this.body = value;
    }

}
