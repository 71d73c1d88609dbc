/*
 * Names the single title to retrieve by its permalink.
 */
package com.dorrerio.animetv.type;

public class RetrieveAnimeInfoRequestBody {

    protected String permalink;

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String value) {
        this.permalink = value;
    }

}
