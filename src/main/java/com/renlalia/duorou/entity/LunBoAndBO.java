package com.renlalia.duorou.entity;

/**
 * Banner data; only its pages (BannersBo) are used.
 */
public class LunBoAndBO {

    public static class BannersBo {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
