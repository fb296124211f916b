package com.yc.apebusiness.data.bean;

/**
 * The uploaded file of a contribution. Sent inside ContributionBody and read back in Contribution.
 */
public class ContributionFile {

    private String file_name;
    /**
     * The file name's suffix, e.g. mp3.
     */
    private String file_format;
    private String file_url;
    /**
     * In bytes.
     */
    private long file_size;
    /**
     * Characters for an article, duration for audio and video.
     */
    private long file_length;

    public ContributionFile() {
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_format() {
        return file_format;
    }

    public void setFile_format(String file_format) {
        this.file_format = file_format;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public long getFile_length() {
        return file_length;
    }

    public void setFile_length(long file_length) {
        this.file_length = file_length;
    }
}
