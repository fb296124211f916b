/*
 * Holds one page of contributions sent in for a customized demand, plus a total count across all
 * pages. Each contribution joins the contributing shop, its message and time, a state code, the
 * uploaded file and, for video, a cover image. It implements the adapter library's MultiItemEntity
 * interface by returning its file type code, so one adapter can lay out article, audio and video
 * entries differently. The soundPlay flag is local list state kept next to the server's data in
 * the same object.
 */
package com.yc.apebusiness.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Contributions (投稿) to one customized demand.
 */
public class Contribution extends BaseBean {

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
         * Same end-of-pages rule: ask for page 2, read back 1, and stop loading.
         */
        private int page;
        /**
         * All contributions of the demand, not only this page.
         */
        private int total;
        private List<ContributionsBean> contributions;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Use this for a count shown to the user; contributions.size() covers only the loaded
         * page.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ContributionsBean> getContributions() {
            return contributions;
        }

        public void setContributions(List<ContributionsBean> contributions) {
            this.contributions = contributions;
        }

        /**
         * One contribution to a customized demand.
         */
        public static class ContributionsBean implements MultiItemEntity {

            private int author_id;
            private String shop_name;
            /**
             * Despite the name this holds an ImageFile object, not a URL string.
             */
            private ImageFile shop_logo_image_url;
            private String author_message;
            private long contribute_time;
            /**
             * 40 submitted, 41 to 43 hired, 44 lost.
             */
            private int state;
            private int employer_user_id;
            /**
             * 4 article, 5 audio, 6 video; also the list item type.
             */
            private int file_type_code;
            /**
             * Its file_length is a long whose meaning follows this contribution's file_type_code.
             */
            private ContributionFile contribution_file;
            /**
             * Video cover; null for other types.
             */
            private ImageFile thumbnail_file;
            /**
             * Local playback flag of the list, not sent by the server.
             */
            private boolean soundPlay;

            public int getAuthor_id() {
                return author_id;
            }

            public void setAuthor_id(int author_id) {
                this.author_id = author_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public ImageFile getShop_logo_image_url() {
                return shop_logo_image_url;
            }

            public void setShop_logo_image_url(ImageFile shop_logo_image_url) {
                this.shop_logo_image_url = shop_logo_image_url;
            }

            public String getAuthor_message() {
                return author_message;
            }

            public void setAuthor_message(String author_message) {
                this.author_message = author_message;
            }

            public long getContribute_time() {
                return contribute_time;
            }

            public void setContribute_time(long contribute_time) {
                this.contribute_time = contribute_time;
            }

            /**
             * Hired spans three codes, 41, 42 and 43, so test the range 41 to 43 rather than one
             * value; 40 and 44 fall outside it.
             */
            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getEmployer_user_id() {
                return employer_user_id;
            }

            public void setEmployer_user_id(int employer_user_id) {
                this.employer_user_id = employer_user_id;
            }

            public int getFile_type_code() {
                return file_type_code;
            }

            public void setFile_type_code(int file_type_code) {
                this.file_type_code = file_type_code;
            }

            public ContributionFile getContribution_file() {
                return contribution_file;
            }

            public void setContribution_file(ContributionFile contribution_file) {
                this.contribution_file = contribution_file;
            }

            /**
             * Only a layout for type 6 can expect a non-null value; article and audio entries
             * return null.
             */
            public ImageFile getThumbnail_file() {
                return thumbnail_file;
            }

            public void setThumbnail_file(ImageFile thumbnail_file) {
                this.thumbnail_file = thumbnail_file;
            }

            public boolean isSoundPlay() {
                return soundPlay;
            }

            /**
             * A newly built object starts with false, so playback marks set here are lost when the
             * list is replaced by a fresh load.
             */
            public void setSoundPlay(boolean soundPlay) {
                this.soundPlay = soundPlay;
            }

            @Override
            public int getItemType() {
                // A value of 5 selects the layout registered for type 5; each of 4, 5 and 6 needs
                // a layout registered with the adapter.
                return file_type_code;
            }
        }
    }
}
