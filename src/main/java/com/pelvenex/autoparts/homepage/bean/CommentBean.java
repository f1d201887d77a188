/*
 * Carries one comment as four strings: shop name, store image location, comment text and comment
 * time. CommentAdapter copies all four into a row.
 */
package com.pelvenex.autoparts.homepage.bean;

public class CommentBean {
    private String shopName;

    private String storeImage;

    private String commentContent;

    private String commentOnTime;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The accessor pair is spelled storeImagel while the field is storeImage. Callers and toString
     * both use the storeImagel spelling.
     */
    public String getStoreImagel() {
        return storeImage;
    }

    public void setStoreImagel(String storeImagel) {
        this.storeImage = storeImagel;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentOnTime() {
        return commentOnTime;
    }

    public void setCommentOnTime(String commentOnTime) {
        this.commentOnTime = commentOnTime;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes.
        return "CommentBean{" +
                "shopName='" + shopName + '\'' +
                ", storeImagel='" + storeImage + '\'' +
                ", commentContent='" + commentContent + '\'' +
                ", commentOnTime='" + commentOnTime + '\'' +
                '}';
    }
}
