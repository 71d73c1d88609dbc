/*
 * Search text and page for a list request, both kept as strings with no parsing or checks.
 */
package com.dorrerio.animetv.type;

public class ListAnimeInfoRequestBody {

    protected String search;
    protected String page;

    public String getSearch() {
        return search;
    }

    public void setSearch(String value) {
        this.search = value;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String value) {
        this.page = value;
    }

}
