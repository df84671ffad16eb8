/*
 * Turns template API responses into the entities the repositories store: class records, group
 * items and individual template records. The list converters accept a null or empty response,
 * return an empty collection for it, and skip null entries. toClassGroupMap also reads the
 * database: it pairs each class in a package response with its stored class record and returns the
 * classes in sorted order with their groups. The single-record mappers copy fields without null
 * checks, so callers filter first, as the list converters do.
 */
package app.template.db;

import com.dordeno.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.dordeno.mobile.platform.template.api.model.SpecificTemplateInfoV2Response;
import com.dordeno.mobile.platform.template.api.model.TemplateGroupClassResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateGroupListResponse;
import com.dordeno.mobile.platform.template.api.model.TemplatePackageListResponse;
import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import app.template.model2.TemplatePackageItem;
import app.template.model2.TemplatePackageRecord;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class TemplateConverter {

    /**
     * The record's fields do not share names with the response's: classCode goes to groupCode,
     * className to modelName, countryCode to classCode, extend to coverUrl and lang to iconUrl. As
     * a result, a lookup on the record's classCode matches the response's countryCode.
     */
    public static TemplatePackageRecord toTemplateClass(final TemplateGroupClassResponse.Data it) {
        TemplatePackageRecord record = new TemplatePackageRecord();
        record.groupCode = it.classCode;
        record.modelName = it.className;
        record.classCode = it.countryCode;
        record.coverUrl = it.extend;
        record.orderNo = it.orderNo;
        record.iconUrl = it.lang;
        return record;
    }

    /**
     * 转换模板分类列表
     */
    public static List<TemplatePackageRecord> toTemplateClassList(TemplateModel model, TemplateGroupClassResponse it) {
        // model is dereferenced only for a non-null entry, so a null model together with an empty
        // response still returns an empty list.
        List<TemplatePackageRecord> list = new ArrayList<>();
        if (it != null && it.data != null && it.data.size() != 0) {
            for (TemplateGroupClassResponse.Data data : it.data) {
                if (null == data) {
                    continue;
                }
                TemplatePackageRecord record = toTemplateClass(data);
                record.remark = model.getValue();
                list.add(record);
            }
        }
        return list;
    }

    /**
     * 转换模板列表
     */
    public static List<QETemplateInfo> toTemplateInfoList(SpecificTemplateGroupResponse it) {
        List<QETemplateInfo> templates = new ArrayList<>();
        if (it != null && it.data != null && it.data.size() != 0) {
            for (SpecificTemplateGroupResponse.Data data : it.data) {
                // Entries without a groupCode are dropped, which keeps
                // TemplateInfoRepositoryImpl.replaceByGroupCode from dereferencing a null
                // groupCode.
                if (null == data || null == data.groupCode) {
                    continue;
                }
                templates.add(toTemplateInfoFromGroup(data));
            }
        }
        return templates;
    }

    /**
     * Copies a group-list entry field by field into differently named item fields, for example
     * appmaxcode to title, expiretime to orderNo and showEditFlag to priority.
     * toTemplateGroupFromPackage applies the identical mapping to package entries, so items from
     * both sources share one layout.
     */
    public static TemplatePackageItem toTemplateGroupFromGroupList(TemplateGroupListResponse.Data it) {
        TemplatePackageItem item = new TemplatePackageItem();
        item.groupCode = it.groupCode;
        item.title = it.appmaxcode;
        item.coverUrl = it.appmincode;
        item.iconUrl = it.banner;
        item.remark = it.channel;
        item.name = it.extend;
        item.desc = it.icon;
        item.author = it.intro;
        item.tag = it.lang;
        item.model = it.model;
        item.status = it.newcount;
        item.flag = it.orderNo;
        item.sort = it.platform;
        item.createTime = it.publishTime;
        item.extra = it.publishType;
        item.type = it.size;
        item.level = it.state;
        item.version = it.title;
        item.orderNo = it.expiretime;
        item.locale = it.event;
        item.priority = it.showEditFlag;
        return item;
    }

    /**
     * Uses the same field mapping as toTemplateGroupFromGroupList, applied to package-list
     * entries; category is left for the caller to set.
     */
    public static TemplatePackageItem toTemplateGroupFromPackage(TemplatePackageListResponse.Data it) {
        TemplatePackageItem item = new TemplatePackageItem();
        item.groupCode = it.groupCode;
        item.title = it.appmaxcode;
        item.coverUrl = it.appmincode;
        item.iconUrl = it.banner;
        item.remark = it.channel;
        item.name = it.extend;
        item.desc = it.icon;
        item.author = it.intro;
        item.tag = it.lang;
        item.model = it.model;
        item.status = it.newcount;
        item.flag = it.orderNo;
        item.sort = it.platform;
        item.createTime = it.publishTime;
        item.extra = it.publishType;
        item.type = it.size;
        item.level = it.state;
        item.version = it.title;
        item.orderNo = it.expiretime;
        item.locale = it.event;
        item.priority = it.showEditFlag;
        return item;
    }

    /**
     * 转换套餐列表
     */
    public static LinkedHashMap<TemplatePackageRecord, List<TemplatePackageItem>> toClassGroupMap(TemplatePackageListResponse it) {
        // Builds an ordered map from each class record to its group items. A class is left out,
        // together with its groups, when it is null, has no groups, or has no stored record under
        // its classCode. A null or empty response yields an empty map.
        LinkedHashMap<TemplatePackageRecord, List<TemplatePackageItem>> templateInfoMap = new LinkedHashMap<>();
        if (null != it && it.data != null && it.data.size() != 0) {
            List<TemplatePackageRecord> classList = new ArrayList<>();
            for (TemplatePackageListResponse.BigData classData : it.data) {
                // 分类数据
                if (null == classData) {
                    continue;
                }
                if (classData.groupList == null || classData.groupList.size() == 0) {
                    // 分类下无数据
                    continue;
                }

                // 分类下所有模板组数据
                List<TemplatePackageItem> groupList = new ArrayList<>();
                for (TemplatePackageListResponse.Data data : classData.groupList) {
                    // 模板组数据
                    if (null == data) {
                        continue;
                    }
                    TemplatePackageItem group = toTemplateGroupFromPackage(data);
                    group.category = classData.classCode; // 放入分类code
                    groupList.add(group);
                }

                // 从数据库中查找分类
                TemplatePackageRecord record = TemplateDatabase.getInstance().getGroupDao().findByClassCode(classData.classCode);
                if (null == record) {
                    continue;
                }
                classList.add(record);

                // 分类下所有模板组放入map中
                templateInfoMap.put(record, groupList);
            }
            // Sorting relies on TemplatePackageRecord's own natural ordering. The map is rebuilt
            // afterwards because templateInfoMap is still in response order.
            Collections.sort(classList);

            LinkedHashMap<TemplatePackageRecord, List<TemplatePackageItem>> sortedMap = new LinkedHashMap<>();
            for (TemplatePackageRecord classRecord : classList) {
                if (null == classRecord) {
                    continue;
                }
                // The lookup uses the same record instances that were put as keys above.
                List<TemplatePackageItem> groups = templateInfoMap.get(classRecord);
                sortedMap.put(classRecord, groups);
            }
            return sortedMap;
        }
        // This is reached only for a null or empty response, so the map returned here is empty.
        return templateInfoMap;
    }

    /**
     * Keeps only entries whose model is non-null and equals model.getValue(). For example, if the
     * requested value is A, entries of model A are kept and entries of model B or with no model
     * are dropped.
     */
    public static List<TemplatePackageItem> filterTemplateGroups(TemplateModel model, TemplateGroupListResponse it) {
        List<TemplatePackageItem> templateItems = new ArrayList<>();
        if (it != null && it.data != null && it.data.size() != 0) {
            for (TemplateGroupListResponse.Data data : it.data) {
                if (null == data) {
                    continue;
                }
                if (data.model == null) {
                    continue;
                }
                if (!data.model.equals(model.getValue())) {
                    continue;
                }
                templateItems.add(toTemplateGroupFromGroupList(data));
            }
        }
        return templateItems;
    }

    /**
     * Returns null when the response, its data or the data's groupCode is missing, which is the
     * same filter toTemplateInfoList applies to each entry.
     */
    public static QETemplateInfo toTemplateInfoFromV2(SpecificTemplateInfoV2Response it) {
        if (it == null || it.data == null) {
            return null;
        }
        SpecificTemplateGroupResponse.Data data = it.data;
        if (null == data || null == data.groupCode) {
            return null;
        }
        return toTemplateInfoFromGroup(data);
    }

    /**
     * Copies fields one to one by name with no null check on it, so callers must pass non-null
     * data.
     */
    public static QETemplateInfo toTemplateInfoFromGroup(SpecificTemplateGroupResponse.Data it) {
        QETemplateInfo info = new QETemplateInfo();
        info.templateCode = it.templateCode;
        info.groupCode = it.groupCode;
        info.orderNo = it.orderNo;
        info.orderNoFromInfo = it.orderNoFromInfo;
        info.icon = it.icon;
        info.appmincode = it.appmincode;
        info.appmaxcode = it.appmaxcode;
        info.channel = it.channel;
        info.platform = it.platform;
        info.publishType = it.publishType;
        info.publishTime = it.publishTime;
        info.expireTime = it.expireTime;
        info.newcount = it.newcount;
        info.banner = it.banner;
        info.size = it.size;
        info.state = it.state;
        info.countryCode = it.countryCode;
        info.lang = it.lang;
        info.title = it.title;
        info.intro = it.intro;
        info.model = it.model;
        info.productId = it.productId;
        info.event = it.event;
        info.templateType = it.templateType;
        info.templateCountryId = it.templateCountryId;
        info.version = it.version;
        info.type = it.type;
        info.isShow = it.isShow;
        info.tcid = it.tcid;
        info.subTcid = it.subTcid;
        info.sceneCode = it.sceneCode;
        info.orderNoFromTemplate = it.orderNoFromTemplate;
        info.iconFromTemplate = it.iconFromTemplate;
        info.showImg = it.showImg;
        info.previewurl = it.previewurl;
        info.previewtype = it.previewtype;
        info.filesize = it.filesize;
        info.filename = it.filename;
        info.fileformat = it.fileformat;
        info.duration = it.duration;
        info.author = it.author;
        info.extraInfo = it.extraInfo;
        info.likecount = it.likecount;
        info.points = it.points;
        info.virUrl = it.virUrl;
        info.virFlag = it.virFlag;
        info.downUrl = it.downUrl;
        info.width = it.width;
        info.height = it.height;
        info.audioFlag = it.audioFlag;
        info.templateExtend = it.templateExtend;
        info.templateImgLength = it.templateImgLength;
        info.templateTextLength = it.templateTextLength;
        info.auid = it.auid;
        info.newFlag = it.newFlag;
        info.recommendFlag = it.recommendFlag;
        info.hotFlag = it.hotFlag;
        info.stateFromTemplate = it.stateFromTemplate;
        info.appmincodeFromTemplate = it.appmincodeFromTemplate;
        info.appmaxcodeFromTemplate = it.appmaxcodeFromTemplate;
        info.downcount = it.downcount;
        info.publishTimeFromTemplate = it.publishTimeFromTemplate;
        info.expireTimeFromTemplate = it.expireTimeFromTemplate;
        info.titleFromTemplate = it.titleFromTemplate;
        info.introFromTemplate = it.introFromTemplate;
        info.eventFromTemplateInfo = it.eventFromTemplateInfo;
        info.modelFromTemplate = it.modelFromTemplate;
        info.extendFromTemplateInfoCountry = it.extendFromTemplateInfoCountry;
        info.templateRule = it.templateRule;
        info.wordInfo = it.wordInfo;
        info.imageInfo = it.imageInfo;
        info.price = it.price;
        // tagId is the only field that is transformed: it is serialized to a JSON string with a
        // new Gson instance, and stays null when the response has none.
        info.tagId = it.tagId == null ? null : new Gson().toJson(it.tagId);
        info.singleTemplateOrderNo = it.singleTemplateOrderNo;
        info.extend = it.extend;
        info.showEditFlag = it.showEditFlag;
        info.flagForGroup = it.flagForGroup;
        return info;
    }
}
