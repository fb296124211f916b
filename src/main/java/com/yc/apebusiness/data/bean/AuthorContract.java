/*
 * Carries one page of an author's authorization contracts. data holds the page number and the
 * contract rows, each with its code, creation time, product id, the template and signed-file
 * links, its state and the order behind it. Each row implements MultiItemEntity by returning its
 * accredit state code as the item type, so a multi-type list can give awaiting and authorized
 * contracts different layouts. Apart from getItemType, every method only reads or writes one
 * field.
 */
package com.yc.apebusiness.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 作者合同: one page of an author's authorization contracts.
 */
public class AuthorContract extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results. A page number lower than the one asked for tells the caller that there
     * are no more pages.
     */
    public static class DataBean {

        /**
         * Example: a request for page 4 answered with page 3 is the signal to stop loading.
         */
        private int page;
        /**
         * Null until set; check it before iterating.
         */
        private List<ContractsBean> contracts;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<ContractsBean> getContracts() {
            return contracts;
        }

        public void setContracts(List<ContractsBean> contracts) {
            this.contracts = contracts;
        }

        /**
         * One contract row. Its item type is the accredit state code.
         */
        public static class ContractsBean implements MultiItemEntity {

            /**
             * contract_code is text, so compare it with equals, not ==.
             */
            private String contract_code;
            /**
             * Raw long from the response; this class does no time-unit conversion or formatting.
             */
            private long create_time;
            /**
             * An int id; the image and title to show come separately, in contract_order.
             */
            private int product_id;
            /**
             * Template to download and sign.
             */
            private String contract_file_url;
            /**
             * The signed contract uploaded by the author; null before that.
             */
            private String contract_accredit_file;
            /**
             * 82 awaiting authorization, 84 authorized; also the list item type.
             */
            private int accredit_state_code;
            /**
             * The order behind the contract; null until set, so check it before reading the
             * product or buyer.
             */
            private ContractOrderBean contract_order;

            public String getContract_code() {
                return contract_code;
            }

            public void setContract_code(String contract_code) {
                this.contract_code = contract_code;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getContract_file_url() {
                return contract_file_url;
            }

            public void setContract_file_url(String contract_file_url) {
                this.contract_file_url = contract_file_url;
            }

            public String getContract_accredit_file() {
                return contract_accredit_file;
            }

            public void setContract_accredit_file(String contract_accredit_file) {
                this.contract_accredit_file = contract_accredit_file;
            }

            public int getAccredit_state_code() {
                return accredit_state_code;
            }

            public void setAccredit_state_code(int accredit_state_code) {
                this.accredit_state_code = accredit_state_code;
            }

            public ContractOrderBean getContract_order() {
                return contract_order;
            }

            public void setContract_order(ContractOrderBean contract_order) {
                this.contract_order = contract_order;
            }

            /**
             * Returns the raw state code, so item types are 82 and 84 rather than 0 and 1, and any
             * layout mapping has to be keyed by these same numbers; a code other than these two
             * reaches the list unchanged.
             */
            @Override
            public int getItemType() {
                return accredit_state_code;
            }

            /**
             * The order behind the contract: the product and the buyer's name and ID card number.
             */
            public static class ContractOrderBean {

                private String product_image_url;
                private String title;
                private String user_name;
                /**
                 * Kept as text, not a number, so the value is returned exactly as received,
                 * including any leading zero or letter.
                 */
                private String identity_card;

                public String getProduct_image_url() {
                    return product_image_url;
                }

                public void setProduct_image_url(String product_image_url) {
                    this.product_image_url = product_image_url;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public String getIdentity_card() {
                    return identity_card;
                }

                public void setIdentity_card(String identity_card) {
                    this.identity_card = identity_card;
                }
            }
        }
    }
}
