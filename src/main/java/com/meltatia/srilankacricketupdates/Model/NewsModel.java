/*
 * Carries one news item as public fields that can be read directly or through getters and setters.
 * NewsTableAdapter reads title, category, fullnews, photo, newsDate and link straight from the
 * fields. Counts, visibility and order are kept as Strings and never parsed here.
 */
package com.meltatia.srilankacricketupdates.Model;

public class NewsModel  {
    public int newsModelId;
    public String title;
    public String subTitle;
    public String fullnews;
    public String photo;
    public String hashTag;
    public String newsDate;
    /**
     * Stored as a String; no code here interprets it as a flag.
     */
    public String visible;
    public String webHits;
    public String androidHits;
    public String source;
    public String order;
    /**
     * category and link have no accessors, so they are only reachable through the public fields or
     * the constructor.
     */
    public String category;

    public String link;
    public int getNewsModelId() {
        return newsModelId;
    }

    public void setNewsModelId(int newsModelId) {
        this.newsModelId = newsModelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getFullnews() {
        return fullnews;
    }

    public void setFullnews(String fullnews) {
        this.fullnews = fullnews;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public String getWebHits() {
        return webHits;
    }

    public void setWebHits(String webHits) {
        this.webHits = webHits;
    }

    public String getAndroidHits() {
        return androidHits;
    }

    public void setAndroidHits(String androidHits) {
        this.androidHits = androidHits;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * The argument order puts link before category, the reverse of the field declarations, so two
     * String arguments swapped at a call site compile and land in the wrong fields.
     * NewsTableAdapter calls equals on category, so it should not be passed as null.
     */
    public NewsModel(int newsModelId, String title, String subTitle, String fullnews,
                     String photo, String hashTag, String newsDate, String visible,
                     String webHits, String androidHits,   String source, String order, String link,String category) {
        this.newsModelId = newsModelId;
        this.title = title;
        this.subTitle = subTitle;
        this.fullnews = fullnews;
        this.photo = photo;
        this.hashTag = hashTag;
        this.newsDate = newsDate;
        this.visible = visible;
        this.webHits = webHits;
        this.androidHits = androidHits;
        this.source = source;
        this.order = order;
        this.category=category;
        this.link=link;
    }
}
