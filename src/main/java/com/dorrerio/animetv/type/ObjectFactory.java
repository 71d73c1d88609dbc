/*
 * Creates empty instances of this package's request, response and body types, plus AnimeInfo, with
 * one method per type. Each call returns a new object and sets no fields, so callers fill the
 * objects through their setters.
 */
package com.dorrerio.animetv.type;

public class ObjectFactory {

    public RetrieveAnimeInfoRequest createRetrieveAnimeInfoRequest() {
        return new RetrieveAnimeInfoRequest();
    }

    public RetrieveAnimeInfoRequestBody createRetrieveAnimeInfoRequestBody() {
        return new RetrieveAnimeInfoRequestBody();
    }

    public RetrieveAnimeInfoResponse createRetrieveAnimeInfoResponse() {
        return new RetrieveAnimeInfoResponse();
    }

    public RetrieveAnimeInfoResponseBody createRetrieveAnimeInfoResponseBody() {
        return new RetrieveAnimeInfoResponseBody();
    }

    public ListAnimeInfoRequest createListAnimeInfoRequest() {
        return new ListAnimeInfoRequest();
    }

    public ListAnimeInfoRequestBody createListAnimeInfoRequestBody() {
        return new ListAnimeInfoRequestBody();
    }

    public ListAnimeInfoResponse createListAnimeInfoResponse() {
        return new ListAnimeInfoResponse();
    }

    public ListAnimeInfoResponseBody createListAnimeInfoResponseBody() {
        return new ListAnimeInfoResponseBody();
    }


    public AnimeInfo createAnimeInfo() {
        return new AnimeInfo();
    }

}
