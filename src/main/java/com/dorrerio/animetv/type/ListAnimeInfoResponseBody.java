/*
 * Body of a list reply, holding the search echoed back, the page position and that page's
 * AnimeInfo entries. Paging values stay strings.
 */
package com.dorrerio.animetv.type;

import java.util.ArrayList;
import java.util.List;

public class ListAnimeInfoResponseBody {

    protected String searched;
    protected String page;
    protected String totalPage;
    protected List<AnimeInfo> animeInfos;

    public String getSearched() {
        return searched;
    }

    public void setSearched(String value) {
        this.searched = value;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String value) {
        this.page = value;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String value) {
        this.totalPage = value;
    }

    /**
     * Created on first access, so the result is never null. There is no setter, so callers fill
     * the list by adding to the one returned here.
     */
    public List<AnimeInfo> getAnimeInfos() {
        if (animeInfos == null) {
            animeInfos = new ArrayList<AnimeInfo>();
        }
        return this.animeInfos;
    }

}
