/*
 * Plain data holder for one episode: a permalink, a title and an mp4 address, each set and read
 * through its own accessor, with toString printing all three in quotes and any unset one as null.
 */
package com.dorrerio.animetv.type.common;

public class AnimeEpisode {

    protected String permalink;
    protected String title;
    protected String mp4;

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String value) {
        this.permalink = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String value) {
        this.mp4 = value;
    }

    @Override
    public String toString() {
        return "AnimeEpisode{" +
                "permalink='" + permalink + '\'' +
                ", title='" + title + '\'' +
                ", mp4='" + mp4 + '\'' +
                '}';
    }
}
