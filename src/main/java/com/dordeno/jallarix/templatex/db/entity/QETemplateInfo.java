package com.dordeno.jallarix.templatex.db.entity;

/** One template as the template server lists it, with its group, order, files and flags. Columns and their order follow QETemplateInfoDao. */
public class QETemplateInfo {
    public Long _id;
    public String templateCode;
    public String groupCode;
    public int orderNo;
    public int orderNoFromInfo;
    public String icon;
    public String appmincode;
    public String appmaxcode;
    public String channel;
    public int platform;
    public String publishType;
    public long publishTime;
    public long expireTime;
    public int newcount;
    public String banner;
    public int size;
    public int state;
    public String countryCode;
    public String lang;
    public String title;
    public String intro;
    public String model;
    public int productId;
    public String event;
    public int templateType;
    public int templateCountryId;
    public int version;
    public int type;
    public int isShow;
    public String tcid;
    public String subTcid;
    public int sceneCode;
    public int orderNoFromTemplate;
    public String iconFromTemplate;
    public String showImg;
    public String previewurl;
    public int previewtype;
    public int filesize;
    public String filename;
    public String fileformat;
    public String duration;
    public String author;
    public String extraInfo;
    public int likecount;
    public int points;
    public String virUrl;
    public int virFlag;
    public String downUrl;
    public int width;
    public int height;
    public int audioFlag;
    public String templateExtend;
    public int templateImgLength;
    public int templateTextLength;
    public int auid;
    public int newFlag;
    public int recommendFlag;
    public int hotFlag;
    public int stateFromTemplate;
    public String appmincodeFromTemplate;
    public String appmaxcodeFromTemplate;
    public int downcount;
    public long publishTimeFromTemplate;
    public long expireTimeFromTemplate;
    public String titleFromTemplate;
    public String introFromTemplate;
    public String eventFromTemplateInfo;
    public String modelFromTemplate;
    public String extendFromTemplateInfoCountry;
    public String templateRule;
    public String wordInfo;
    public String imageInfo;
    public int price;
    public String tagId;
    public String singleTemplateOrderNo;
    public String extend;
    public int showEditFlag;
    public int flagForGroup;

    public QETemplateInfo() {
    }

    public QETemplateInfo(Long _id, String templateCode, String groupCode, int orderNo, int orderNoFromInfo, String icon, String appmincode, String appmaxcode, String channel, int platform, String publishType, long publishTime, long expireTime, int newcount, String banner, int size, int state, String countryCode, String lang, String title, String intro, String model, int productId, String event, int templateType, int templateCountryId, int version, int type, int isShow, String tcid, String subTcid, int sceneCode, int orderNoFromTemplate, String iconFromTemplate, String showImg, String previewurl, int previewtype, int filesize, String filename, String fileformat, String duration, String author, String extraInfo, int likecount, int points, String virUrl, int virFlag, String downUrl, int width, int height, int audioFlag, String templateExtend, int templateImgLength, int templateTextLength, int auid, int newFlag, int recommendFlag, int hotFlag, int stateFromTemplate, String appmincodeFromTemplate, String appmaxcodeFromTemplate, int downcount, long publishTimeFromTemplate, long expireTimeFromTemplate, String titleFromTemplate, String introFromTemplate, String eventFromTemplateInfo, String modelFromTemplate, String extendFromTemplateInfoCountry, String templateRule, String wordInfo, String imageInfo, int price, String tagId, String singleTemplateOrderNo, String extend, int showEditFlag, int flagForGroup) {
        this._id = _id;
        this.templateCode = templateCode;
        this.groupCode = groupCode;
        this.orderNo = orderNo;
        this.orderNoFromInfo = orderNoFromInfo;
        this.icon = icon;
        this.appmincode = appmincode;
        this.appmaxcode = appmaxcode;
        this.channel = channel;
        this.platform = platform;
        this.publishType = publishType;
        this.publishTime = publishTime;
        this.expireTime = expireTime;
        this.newcount = newcount;
        this.banner = banner;
        this.size = size;
        this.state = state;
        this.countryCode = countryCode;
        this.lang = lang;
        this.title = title;
        this.intro = intro;
        this.model = model;
        this.productId = productId;
        this.event = event;
        this.templateType = templateType;
        this.templateCountryId = templateCountryId;
        this.version = version;
        this.type = type;
        this.isShow = isShow;
        this.tcid = tcid;
        this.subTcid = subTcid;
        this.sceneCode = sceneCode;
        this.orderNoFromTemplate = orderNoFromTemplate;
        this.iconFromTemplate = iconFromTemplate;
        this.showImg = showImg;
        this.previewurl = previewurl;
        this.previewtype = previewtype;
        this.filesize = filesize;
        this.filename = filename;
        this.fileformat = fileformat;
        this.duration = duration;
        this.author = author;
        this.extraInfo = extraInfo;
        this.likecount = likecount;
        this.points = points;
        this.virUrl = virUrl;
        this.virFlag = virFlag;
        this.downUrl = downUrl;
        this.width = width;
        this.height = height;
        this.audioFlag = audioFlag;
        this.templateExtend = templateExtend;
        this.templateImgLength = templateImgLength;
        this.templateTextLength = templateTextLength;
        this.auid = auid;
        this.newFlag = newFlag;
        this.recommendFlag = recommendFlag;
        this.hotFlag = hotFlag;
        this.stateFromTemplate = stateFromTemplate;
        this.appmincodeFromTemplate = appmincodeFromTemplate;
        this.appmaxcodeFromTemplate = appmaxcodeFromTemplate;
        this.downcount = downcount;
        this.publishTimeFromTemplate = publishTimeFromTemplate;
        this.expireTimeFromTemplate = expireTimeFromTemplate;
        this.titleFromTemplate = titleFromTemplate;
        this.introFromTemplate = introFromTemplate;
        this.eventFromTemplateInfo = eventFromTemplateInfo;
        this.modelFromTemplate = modelFromTemplate;
        this.extendFromTemplateInfoCountry = extendFromTemplateInfoCountry;
        this.templateRule = templateRule;
        this.wordInfo = wordInfo;
        this.imageInfo = imageInfo;
        this.price = price;
        this.tagId = tagId;
        this.singleTemplateOrderNo = singleTemplateOrderNo;
        this.extend = extend;
        this.showEditFlag = showEditFlag;
        this.flagForGroup = flagForGroup;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderNoFromInfo() {
        return orderNoFromInfo;
    }

    public void setOrderNoFromInfo(int orderNoFromInfo) {
        this.orderNoFromInfo = orderNoFromInfo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAppmincode() {
        return appmincode;
    }

    public void setAppmincode(String appmincode) {
        this.appmincode = appmincode;
    }

    public String getAppmaxcode() {
        return appmaxcode;
    }

    public void setAppmaxcode(String appmaxcode) {
        this.appmaxcode = appmaxcode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getNewcount() {
        return newcount;
    }

    public void setNewcount(int newcount) {
        this.newcount = newcount;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getTemplateCountryId() {
        return templateCountryId;
    }

    public void setTemplateCountryId(int templateCountryId) {
        this.templateCountryId = templateCountryId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getTcid() {
        return tcid;
    }

    public void setTcid(String tcid) {
        this.tcid = tcid;
    }

    public String getSubTcid() {
        return subTcid;
    }

    public void setSubTcid(String subTcid) {
        this.subTcid = subTcid;
    }

    public int getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(int sceneCode) {
        this.sceneCode = sceneCode;
    }

    public int getOrderNoFromTemplate() {
        return orderNoFromTemplate;
    }

    public void setOrderNoFromTemplate(int orderNoFromTemplate) {
        this.orderNoFromTemplate = orderNoFromTemplate;
    }

    public String getIconFromTemplate() {
        return iconFromTemplate;
    }

    public void setIconFromTemplate(String iconFromTemplate) {
        this.iconFromTemplate = iconFromTemplate;
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public String getPreviewurl() {
        return previewurl;
    }

    public void setPreviewurl(String previewurl) {
        this.previewurl = previewurl;
    }

    public int getPreviewtype() {
        return previewtype;
    }

    public void setPreviewtype(int previewtype) {
        this.previewtype = previewtype;
    }

    public int getFilesize() {
        return filesize;
    }

    public void setFilesize(int filesize) {
        this.filesize = filesize;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileformat() {
        return fileformat;
    }

    public void setFileformat(String fileformat) {
        this.fileformat = fileformat;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getVirUrl() {
        return virUrl;
    }

    public void setVirUrl(String virUrl) {
        this.virUrl = virUrl;
    }

    public int getVirFlag() {
        return virFlag;
    }

    public void setVirFlag(int virFlag) {
        this.virFlag = virFlag;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAudioFlag() {
        return audioFlag;
    }

    public void setAudioFlag(int audioFlag) {
        this.audioFlag = audioFlag;
    }

    public String getTemplateExtend() {
        return templateExtend;
    }

    public void setTemplateExtend(String templateExtend) {
        this.templateExtend = templateExtend;
    }

    public int getTemplateImgLength() {
        return templateImgLength;
    }

    public void setTemplateImgLength(int templateImgLength) {
        this.templateImgLength = templateImgLength;
    }

    public int getTemplateTextLength() {
        return templateTextLength;
    }

    public void setTemplateTextLength(int templateTextLength) {
        this.templateTextLength = templateTextLength;
    }

    public int getAuid() {
        return auid;
    }

    public void setAuid(int auid) {
        this.auid = auid;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(int recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public int getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(int hotFlag) {
        this.hotFlag = hotFlag;
    }

    public int getStateFromTemplate() {
        return stateFromTemplate;
    }

    public void setStateFromTemplate(int stateFromTemplate) {
        this.stateFromTemplate = stateFromTemplate;
    }

    public String getAppmincodeFromTemplate() {
        return appmincodeFromTemplate;
    }

    public void setAppmincodeFromTemplate(String appmincodeFromTemplate) {
        this.appmincodeFromTemplate = appmincodeFromTemplate;
    }

    public String getAppmaxcodeFromTemplate() {
        return appmaxcodeFromTemplate;
    }

    public void setAppmaxcodeFromTemplate(String appmaxcodeFromTemplate) {
        this.appmaxcodeFromTemplate = appmaxcodeFromTemplate;
    }

    public int getDowncount() {
        return downcount;
    }

    public void setDowncount(int downcount) {
        this.downcount = downcount;
    }

    public long getPublishTimeFromTemplate() {
        return publishTimeFromTemplate;
    }

    public void setPublishTimeFromTemplate(long publishTimeFromTemplate) {
        this.publishTimeFromTemplate = publishTimeFromTemplate;
    }

    public long getExpireTimeFromTemplate() {
        return expireTimeFromTemplate;
    }

    public void setExpireTimeFromTemplate(long expireTimeFromTemplate) {
        this.expireTimeFromTemplate = expireTimeFromTemplate;
    }

    public String getTitleFromTemplate() {
        return titleFromTemplate;
    }

    public void setTitleFromTemplate(String titleFromTemplate) {
        this.titleFromTemplate = titleFromTemplate;
    }

    public String getIntroFromTemplate() {
        return introFromTemplate;
    }

    public void setIntroFromTemplate(String introFromTemplate) {
        this.introFromTemplate = introFromTemplate;
    }

    public String getEventFromTemplateInfo() {
        return eventFromTemplateInfo;
    }

    public void setEventFromTemplateInfo(String eventFromTemplateInfo) {
        this.eventFromTemplateInfo = eventFromTemplateInfo;
    }

    public String getModelFromTemplate() {
        return modelFromTemplate;
    }

    public void setModelFromTemplate(String modelFromTemplate) {
        this.modelFromTemplate = modelFromTemplate;
    }

    public String getExtendFromTemplateInfoCountry() {
        return extendFromTemplateInfoCountry;
    }

    public void setExtendFromTemplateInfoCountry(String extendFromTemplateInfoCountry) {
        this.extendFromTemplateInfoCountry = extendFromTemplateInfoCountry;
    }

    public String getTemplateRule() {
        return templateRule;
    }

    public void setTemplateRule(String templateRule) {
        this.templateRule = templateRule;
    }

    public String getWordInfo() {
        return wordInfo;
    }

    public void setWordInfo(String wordInfo) {
        this.wordInfo = wordInfo;
    }

    public String getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(String imageInfo) {
        this.imageInfo = imageInfo;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getSingleTemplateOrderNo() {
        return singleTemplateOrderNo;
    }

    public void setSingleTemplateOrderNo(String singleTemplateOrderNo) {
        this.singleTemplateOrderNo = singleTemplateOrderNo;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getShowEditFlag() {
        return showEditFlag;
    }

    public void setShowEditFlag(int showEditFlag) {
        this.showEditFlag = showEditFlag;
    }

    public int getFlagForGroup() {
        return flagForGroup;
    }

    public void setFlagForGroup(int flagForGroup) {
        this.flagForGroup = flagForGroup;
    }

    /**
     * Whether this is a Pro template: one the template server gives a price. The app's version
     * code that callers pass does not change the answer here.
     */
    public boolean isVipTemplate(int appVersion) {
        return price > 0;
    }
}
