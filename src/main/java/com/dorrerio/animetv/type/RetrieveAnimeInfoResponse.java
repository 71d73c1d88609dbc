/*
 * Envelope for a single-title reply, pairing a ResponseHeader with the body that carries the
 * AnimeInfo.
 */
package com.dorrerio.animetv.type;

import com.dorrerio.animetv.type.common.ResponseHeader;

public class RetrieveAnimeInfoResponse {

    protected ResponseHeader head;
    protected RetrieveAnimeInfoResponseBody body;

    public ResponseHeader getHead() {
        return head;
    }

    public void setHead(ResponseHeader value) {
        this.head = value;
    }

    public RetrieveAnimeInfoResponseBody getBody() {
        return body;
    }

    public void setBody(RetrieveAnimeInfoResponseBody value) {
        this.body = value;
    }

}
