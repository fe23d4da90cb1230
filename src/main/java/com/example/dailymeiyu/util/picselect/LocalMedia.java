/*
 * Immutable value holding one media item's store fields, all set once in the constructor; only
 * path and bucketId have getters.
 */
package com.example.dailymeiyu.util.picselect;

/**
 * One picture or video read from the media store by LocalMediaLoader.
 */
public class LocalMedia {
    private final long id;
    private final String path;
    private final String name;
    private final String folderName;
    private final long duration;
    private final String mimeType;
    private final long size;
    /**
     * Id of the media-store bucket, the same kind of value LocalMediaFolder keeps in its own
     * bucketId.
     */
    private final long bucketId;

    public LocalMedia(long id, String path, String name, String folderName, long duration, String mimeType, long size, long bucketId) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.folderName = folderName;
        this.duration = duration;
        this.mimeType = mimeType;
        this.size = size;
        this.bucketId = bucketId;
    }

    public String getPath() {
        return path;
    }

    public long getBucketId() {
        return bucketId;
    }
}
