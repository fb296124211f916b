/*
 * Holds a new customization request: the requesting user_id, a title, a file type code, one tag
 * string, a region code and name, and a custom type code. It also carries two Date deadlines, the
 * budget, the requirement text, and an attached file described by the nested ResourceFile. Values
 * are stored as given, with no checks.
 */
package com.yc.apebusiness.data.body;

import java.util.Date;

public class CustomizedBody {

    private int user_id;
    private String title;
    private int file_type_code;
    /**
     * A single String here, whereas the list response in UserCustomized groups tags into TagsBean
     * objects with child tags.
     */
    private String tag;
    private String region_code;
    private String region_name;
    private int custom_type_code;
    /**
     * Dates are held by reference, so mutating a Date after passing it to a setter also changes
     * this body's value.
     */
    private Date finish_date;
    /**
     * A String here, while UserCustomized's entries hold budget as a double.
     */
    private String budget;
    private String require_content;
    private ResourceFile resource_file;
    private Date tender_expiry_date;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFile_type_code() {
        return file_type_code;
    }

    public void setFile_type_code(int file_type_code) {
        this.file_type_code = file_type_code;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public Date getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(Date finish_date) {
        this.finish_date = finish_date;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getRequire_content() {
        return require_content;
    }

    public void setRequire_content(String require_content) {
        this.require_content = require_content;
    }

    public ResourceFile getResource_file() {
        return resource_file;
    }

    public void setResource_file(ResourceFile resource_file) {
        this.resource_file = resource_file;
    }

    public Date getTender_expiry_date() {
        return tender_expiry_date;
    }

    public void setTender_expiry_date(Date tender_expiry_date) {
        this.tender_expiry_date = tender_expiry_date;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public int getCustom_type_code() {
        return custom_type_code;
    }

    public void setCustom_type_code(int custom_type_code) {
        this.custom_type_code = custom_type_code;
    }

    /**
     * Describes the attached file by name, URL, size and format. file_size is a long, so a size
     * above 2147483647 fits here, although UserCustomized's entries keep file_size as an int.
     */
    public static class ResourceFile {

        private String file_name;
        private String file_url;
        private long file_size;
        private String file_format;

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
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

        public String getFile_format() {
            return file_format;
        }

        public void setFile_format(String file_format) {
            this.file_format = file_format;
        }
    }
}
