/*
 * Holds the descriptive fields of one anime title as plain strings. AnimeInfoClient fills them
 * from the catalog JSON before handing them to the activities. The setters do no checking, so any
 * field stays null until it is set.
 */
package com.dorrerio.animetv.type;

public class AnimeInfo {

    protected String name;
    protected String image;
    protected String description;
    protected String genres;
    protected String status;
    protected String permalink;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String value) {
        this.image = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String value) {
        this.genres = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String value) {
        this.permalink = value;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so an unset field prints as name='null'.
        return "AnimeInfo{" +
                "name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", description='" + description + '\'' +
                ", genres='" + genres + '\'' +
                ", status='" + status + '\'' +
                ", permalink='" + permalink + '\'' +
                '}';
    }
}
