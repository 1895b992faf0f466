/*
 * Data holder for one content item: author details, buy, collection, follow and pay flags, media
 * URLs, ad-type markers, size and tags. Each field has a matching getter and setter with no
 * checks, and the boolean fields use getters that start with "is".
 */
package tai.mobile.butlergadget.entity;

import java.util.List;

public class DtModel {

    /**
     * The author fields, including the id, are all kept as strings.
     */
    private String authorAvatar;
    private String authorId;
    private String authorName;
    /**
     * Booleans default to false and ints to 0 when never set, so an unset flag reads the same as
     * an explicit false.
     */
    private boolean buyState;
    private boolean collectionFlag;
    private int comType;
    private boolean followFlag;
    private String gifUrl;
    /**
     * No unit is enforced here; a height or width that was never set reads 0.
     */
    private int height;
    private String id;
    /**
     * listAdType is a boolean, while listAdTypeNew and slideAdType are ints. They are separate
     * fields, and nothing here keeps them consistent with each other.
     */
    private boolean listAdType;
    private int listAdTypeNew;
    private String movUrl;
    private boolean pay;
    /**
     * These three fields are typed Object, so any value can be stored, and callers must check the
     * runtime type before casting.
     */
    private Object privateAdImgUrl;
    private String remark;
    private Object showAdType;
    private Object signature;
    private int slideAdType;
    private String smallUrl;
    private String statDataTypeKey;
    private String title;
    private String visitUrl;
    private int width;
    /**
     * The list reference is stored and returned as is, not copied, so changes made through getTags
     * show up in this object.
     */
    private List<String> tags;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public boolean isBuyState() {
        return buyState;
    }

    public void setBuyState(boolean buyState) {
        this.buyState = buyState;
    }

    public boolean isCollectionFlag() {
        return collectionFlag;
    }

    public void setCollectionFlag(boolean collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public int getComType() {
        return comType;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isListAdType() {
        return listAdType;
    }

    public void setListAdType(boolean listAdType) {
        this.listAdType = listAdType;
    }

    public int getListAdTypeNew() {
        return listAdTypeNew;
    }

    public void setListAdTypeNew(int listAdTypeNew) {
        this.listAdTypeNew = listAdTypeNew;
    }

    public String getMovUrl() {
        return movUrl;
    }

    public void setMovUrl(String movUrl) {
        this.movUrl = movUrl;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    /**
     * Returns the stored Object. A caller that expects a String needs an instanceof check, or its
     * cast can throw ClassCastException.
     */
    public Object getPrivateAdImgUrl() {
        return privateAdImgUrl;
    }

    public void setPrivateAdImgUrl(Object privateAdImgUrl) {
        this.privateAdImgUrl = privateAdImgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Same as getPrivateAdImgUrl: the value is untyped and must be checked before it is cast.
     */
    public Object getShowAdType() {
        return showAdType;
    }

    public void setShowAdType(Object showAdType) {
        this.showAdType = showAdType;
    }

    /**
     * Also typed Object, so the same runtime type check applies before casting.
     */
    public Object getSignature() {
        return signature;
    }

    public void setSignature(Object signature) {
        this.signature = signature;
    }

    public int getSlideAdType() {
        return slideAdType;
    }

    public void setSlideAdType(int slideAdType) {
        this.slideAdType = slideAdType;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getStatDataTypeKey() {
        return statDataTypeKey;
    }

    public void setStatDataTypeKey(String statDataTypeKey) {
        this.statDataTypeKey = statDataTypeKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
