/*
 * Envelope for a list reply, pairing a ResponseHeader with the body that holds one page of
 * results.
 */
package com.dorrerio.animetv.type;

import com.dorrerio.animetv.type.common.ResponseHeader;

public class ListAnimeInfoResponse {

    protected ResponseHeader head;
    protected ListAnimeInfoResponseBody body;

    public ResponseHeader getHead() {
        return head;
    }

    public void setHead(ResponseHeader value) {
        this.head = value;
    }

    public ListAnimeInfoResponseBody getBody() {
        return body;
    }

    public void setBody(ListAnimeInfoResponseBody value) {
        this.body = value;
    }

}
