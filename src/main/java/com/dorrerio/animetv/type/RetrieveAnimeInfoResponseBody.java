/*
 * Carries the one AnimeInfo returned for a retrieve request; it is null until set.
 */
package com.dorrerio.animetv.type;

public class RetrieveAnimeInfoResponseBody {

    protected AnimeInfo animeInfo;

    public AnimeInfo getAnimeInfo() {
        return animeInfo;
    }

    public void setAnimeInfo(AnimeInfo value) {
        this.animeInfo = value;
    }

}
