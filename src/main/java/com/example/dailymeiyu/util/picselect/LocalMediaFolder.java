/*
 * Mutable holder for one folder. Name, path and bucket id are set one by one, and imageCount is
 * stored as given rather than counted. medias can be replaced, while images and videos stay the
 * same list objects for the holder's lifetime.
 */
package com.example.dailymeiyu.util.picselect;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of local media as grouped by LocalMediaLoader; medias holds everything in it.
 */
public class LocalMediaFolder {
    private String name;
    private String path;
    private long bucketId;
    private int imageCount;
    /**
     * Starts as an empty list, so getMedias does not return null unless setMedias is given null.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    private final List<LocalMedia> images = new ArrayList<>();
    private final List<LocalMedia> videos = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public List<LocalMedia> getMedias() {
        return medias;
    }

    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public List<LocalMedia> getVideos() {
        return videos;
    }
}
