/*
 * Holds an image's url, bucket name and object key. Each setter returns this, so calls chain, as
 * in new OssImgEntity().setUrl(u).setObjectKey(k). toString prints all three fields, and any unset
 * field shows as null.
 */
package com.elridor.social.ui.detection;

public class OssImgEntity {
    private String url;
    private String bucketName;
    private String objectKey;

    public String getUrl() {
        return url;
    }

    public OssImgEntity setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getBucketName() {
        return bucketName;
    }

    public OssImgEntity setBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public OssImgEntity setObjectKey(String objectKey) {
        this.objectKey = objectKey;
        return this;
    }

    @Override
    public String toString() {
        return "OssImgEntity{" +
                "bucketName='" + bucketName + '\'' +
                ", objectKey='" + objectKey + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
