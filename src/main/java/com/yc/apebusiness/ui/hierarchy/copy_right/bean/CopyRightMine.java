package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yc.apebusiness.data.bean.BaseBean;

import java.util.List;

public class CopyRightMine extends BaseBean {

    /**
     * Null until setData is called, so chains through getData() need a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int page;
        private int size;
        private int total;
        private List<CopyrightsBean> copyrights;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         */
        public List<CopyrightsBean> getCopyrights() {
            return copyrights;
        }

        public void setCopyrights(List<CopyrightsBean> copyrights) {
            this.copyrights = copyrights;
        }

        public static class CopyrightsBean implements MultiItemEntity {

            private int copyright_id;
            private int copyright_own_code;
            private String copyright_own_name;
            private String copyright_own;
            private int copyright_type_code;
            private String copyright_type_name;
            private String product_name;
            private int product_type_code;
            private String product_type_name;
            private String product_tag;
            private String product_intro;
            private String logo_image_url;
            private String product_detail;
            /**
             * Also returned by getItemType, so this one int is both the audit state held as data
             * and the row type; audit_state_name is stored separately and has no effect on the
             * type.
             */
            private int audit_state_code;
            private String audit_state_name;
            /**
             * A String stored as given, with no link enforced to any audit_state_code value.
             */
            private String reason;
            /**
             * A long kept as given; no unit or time-zone handling happens here.
             */
            private long create_time;
            private String shop_name;
            /**
             * Two-level tag data held as nested lists, separate from the flat product_tag String;
             * setting one leaves the other unchanged.
             */
            private List<CopyrightProductTagBean> copyright_product_tag;

            public int getCopyright_id() {
                return copyright_id;
            }

            public void setCopyright_id(int copyright_id) {
                this.copyright_id = copyright_id;
            }

            public int getCopyright_own_code() {
                return copyright_own_code;
            }

            public void setCopyright_own_code(int copyright_own_code) {
                this.copyright_own_code = copyright_own_code;
            }

            public String getCopyright_own_name() {
                return copyright_own_name;
            }

            public void setCopyright_own_name(String copyright_own_name) {
                this.copyright_own_name = copyright_own_name;
            }

            public String getCopyright_own() {
                return copyright_own;
            }

            public void setCopyright_own(String copyright_own) {
                this.copyright_own = copyright_own;
            }

            public int getCopyright_type_code() {
                return copyright_type_code;
            }

            public void setCopyright_type_code(int copyright_type_code) {
                this.copyright_type_code = copyright_type_code;
            }

            public String getCopyright_type_name() {
                return copyright_type_name;
            }

            public void setCopyright_type_name(String copyright_type_name) {
                this.copyright_type_name = copyright_type_name;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public int getProduct_type_code() {
                return product_type_code;
            }

            public void setProduct_type_code(int product_type_code) {
                this.product_type_code = product_type_code;
            }

            public String getProduct_tag() {
                return product_tag;
            }

            public void setProduct_tag(String product_tag) {
                this.product_tag = product_tag;
            }

            public String getProduct_intro() {
                return product_intro;
            }

            public void setProduct_intro(String product_intro) {
                this.product_intro = product_intro;
            }

            public int getAudit_state_code() {
                return audit_state_code;
            }

            public void setAudit_state_code(int audit_state_code) {
                this.audit_state_code = audit_state_code;
            }

            public String getAudit_state_name() {
                return audit_state_name;
            }

            public void setAudit_state_name(String audit_state_name) {
                this.audit_state_name = audit_state_name;
            }

            public String getProduct_type_name() {
                return product_type_name;
            }

            public void setProduct_type_name(String product_type_name) {
                this.product_type_name = product_type_name;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getProduct_detail() {
                return product_detail;
            }

            public void setProduct_detail(String product_detail) {
                this.product_detail = product_detail;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            /**
             * Returns the live tag list, so edits through it reach this item.
             */
            public List<CopyrightProductTagBean> getCopyright_product_tag() {
                return copyright_product_tag;
            }

            public void setCopyright_product_tag(List<CopyrightProductTagBean> copyright_product_tag) {
                this.copyright_product_tag = copyright_product_tag;
            }

            public String getLogo_image_url() {
                return logo_image_url;
            }

            public void setLogo_image_url(String logo_image_url) {
                this.logo_image_url = logo_image_url;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            /**
             * Returns audit_state_code unchanged, so an item with audit_state_code 2 reports item
             * type 2, and one left unset reports 0. BaseRecyclerViewAdapterHelper's multi-item
             * adapters map each item type to a layout registered for it, so each code that can
             * arrive should have a layout registered under the same number.
             */
            @Override
            public int getItemType() {
                return audit_state_code;
            }

            /**
             * A tag group: tag_type_code and tag_type_name describe the group, and child_tags
             * lists the tags inside it, which may be null or empty.
             */
            public static class CopyrightProductTagBean {

                private int tag_type_code;
                private String tag_type_name;
                private List<ChildTagsBean> child_tags;

                public int getTag_type_code() {
                    return tag_type_code;
                }

                public void setTag_type_code(int tag_type_code) {
                    this.tag_type_code = tag_type_code;
                }

                public String getTag_type_name() {
                    return tag_type_name;
                }

                public void setTag_type_name(String tag_type_name) {
                    this.tag_type_name = tag_type_name;
                }

                public List<ChildTagsBean> getChild_tags() {
                    return child_tags;
                }

                public void setChild_tags(List<ChildTagsBean> child_tags) {
                    this.child_tags = child_tags;
                }

                /**
                 * One tag, a code with its name; nothing prevents the same tag_code from appearing
                 * more than once in a group.
                 */
                public static class ChildTagsBean {

                    private int tag_code;
                    private String tag_name;

                    public int getTag_code() {
                        return tag_code;
                    }

                    public void setTag_code(int tag_code) {
                        this.tag_code = tag_code;
                    }

                    public String getTag_name() {
                        return tag_name;
                    }

                    public void setTag_name(String tag_name) {
                        this.tag_name = tag_name;
                    }
                }
            }
        }
    }
}
