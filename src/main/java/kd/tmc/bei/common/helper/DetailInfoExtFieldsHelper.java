/*
 * Builds and applies the field mapping between account transaction detail records and source bill
 * entries for one bill type. getDetailInfoFields merges fixed mappings for three bill types with
 * enabled rows from the cas_detailinfoextcfg entity. The two select-field methods read the same
 * enabled rows to produce comma-prefixed field lists for queries on either side of the mapping.
 * The setDetailInfoEntry overloads copy values through a mapping, from either a detail object or
 * an AutoMatchInfoParam, converting each value to its mapped DataType. getExtSkipKDFlagCheck asks
 * an extension plugin which transaction details skip a flag check.
 */
package kd.tmc.bei.common.helper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.DataType;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.extplugin.PluginProxy;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.sdk.tmc.bei.extpoint.transdetail.ITransDetailKDFlagInterface;
import kd.tmc.bei.common.enums.DataTypeEnum;
import kd.tmc.bei.common.param.AutoMatchInfoParam;
import kd.tmc.fbp.common.util.EmptyUtil;

import org.apache.commons.lang3.tuple.Pair;

public class DetailInfoExtFieldsHelper {
    private static final Log logger = LogFactory.getLog(DetailInfoExtFieldsHelper.class);
    /**
     * 存放附加字段映射表的实体
     */
    private static final String CAS_DETAILINFOEXTCFG = "cas_detailinfoextcfg";

    private DetailInfoExtFieldsHelper() {
    }

    /**
     * 账户交易流水信息对照源单信息的映射关系
     *
     * @param billType 源单类型
     * @return key:流水中需要取值的字段名 value:源单上对应的字段名,并明确目标字段的类型
     */
    public static Map<String, Pair<String, DataType>> getDetailInfoFields(String billType) {
        //流水中需要取值的字段名 value:源单上对应的字段名
        Map<String, Pair<String, DataType>> fieldsMap = new HashMap<>(16);

        // Only these three bill types get the built-in mapping; for any other type, including
        // null, the map starts empty and holds only configured rows.
        if ("cas_paybill".equals(billType) || "cas_recbill".equals(billType) || "cas_agentpaybill".equals(billType)) {
            fieldsMap.put("id", Pair.of("edetailid", DataTypeEnum.getDataTypeByOrdinal(3)));
            fieldsMap.put("billno", Pair.of("edetailbillno", DataTypeEnum.getDataTypeByOrdinal(1)));
            fieldsMap.put("bizdate", Pair.of("ebizdate", DataTypeEnum.getDataTypeByOrdinal(6)));
            fieldsMap.put("currency", Pair.of("ecurrency", DataTypeEnum.getDataTypeByOrdinal(3)));
            fieldsMap.put("debitamount", Pair.of("edebitamount", DataTypeEnum.getDataTypeByOrdinal(5)));
            fieldsMap.put("creditamount", Pair.of("ecreditamount", DataTypeEnum.getDataTypeByOrdinal(5)));
        }

        // Only enabled configuration rows for this exact bill type are read; the two select-field
        // methods use the same filter, so all three views describe the same set of rows.
        QFilter qFilter = new QFilter("billtype", "=", billType).and("enable", "=", "1");
        DynamicObjectCollection extCfgInfo = QueryServiceHelper.query(CAS_DETAILINFOEXTCFG, "id, billtype, datatype, extfieldname, tarfieldname", new QFilter[] {qFilter});
        if (extCfgInfo != null && !extCfgInfo.isEmpty()) {
            for (DynamicObject fieldInfo : extCfgInfo) {
                String extField = fieldInfo.getString("extfieldname");
                String tarField = fieldInfo.getString("tarfieldname");
                String dataType = fieldInfo.getString("datatype");

                // Rows missing any of the three values are skipped. Because put replaces, a
                // configured extfieldname equal to a built-in key such as billno overrides the
                // fixed mapping. The datatype value must parse as an integer, since
                // Integer.parseInt throws on anything else and ends the whole method.
                if (EmptyUtil.isNoEmpty(extField) && EmptyUtil.isNoEmpty(tarField) && EmptyUtil.isNoEmpty(dataType)) {
                    fieldsMap.put(extField, Pair.of(tarField, DataTypeEnum.getDataTypeByOrdinal(Integer.parseInt(dataType))));
                }
            }
        }

        // Never null, but may be empty when the bill type has no built-in mapping and no usable
        // configured rows.
        return fieldsMap;
    }

    /**
     * 获取流水取值的扩展字段
     *
     * @param billType 源单类型
     */
    public static String getExtDetailInfoSelectFields(String billType) {
        QFilter qFilter = new QFilter("billtype", "=", billType).and("enable", "=", "1");
        DynamicObjectCollection extCfgInfo = QueryServiceHelper.query(CAS_DETAILINFOEXTCFG, "id, billtype, tarfieldname", new QFilter[] {qFilter});
        if (extCfgInfo != null && !extCfgInfo.isEmpty()) {
            // Returns the target-side names, the ones set on the bill entry row, with a leading
            // comma so callers can append them to an existing select list. Duplicates are dropped,
            // keeping first-seen order: rows a, b, a give ",a,b". When no row matches, the empty
            // string leaves the caller's select list unchanged.
            return "," + extCfgInfo.stream()
                    .filter(info -> EmptyUtil.isNoEmpty(info.getString("tarfieldname")))
                    .map(info -> info.getString("tarfieldname"))
                    .distinct()
                    .collect(Collectors.joining(","));
        }

        return "";
    }

    /**
     * 获取源单取值的扩展字段
     *
     * @param billType 源单类型
     */
    public static String getSrcDetailInfoSelectFields(String billType) {
        QFilter qFilter = new QFilter("billtype", "=", billType).and("enable", "=", "1");
        DynamicObjectCollection extCfgInfo = QueryServiceHelper.query(CAS_DETAILINFOEXTCFG, "id, billtype, extfieldname", new QFilter[] {qFilter});
        if (extCfgInfo != null && !extCfgInfo.isEmpty()) {
            // Same shape as the previous method, but over extfieldname, the keys that
            // getDetailInfoFields reads from the detail object.
            return "," + extCfgInfo.stream()
                    .filter(info -> EmptyUtil.isNoEmpty(info.getString("extfieldname")))
                    .map(info -> info.getString("extfieldname"))
                    .distinct()
                    .collect(Collectors.joining(","));
        }

        return "";
    }


    /**
     * 对照单据分录上的字段赋值
     */
    public static void setDetailInfoEntry(DynamicObject detail, DynamicObject targetBillEntryRow, Map<String, Pair<String, DataType>> detailInfoFieldsMap) {
        // A null or empty mapping or a null detail makes this a no-op; targetBillEntryRow is not
        // checked, so it must be non-null.
        if (detailInfoFieldsMap == null || detailInfoFieldsMap.isEmpty() || detail == null) {
            return;
        }

        for (Map.Entry<String, Pair<String, DataType>> fieldEntry : detailInfoFieldsMap.entrySet()) {
            // A pair is copied only when the detail has the source property and the entry row has
            // the target property, so mappings that do not fit these two objects are ignored
            // without error.
            if (detail.containsProperty(fieldEntry.getKey()) && targetBillEntryRow.containsProperty(fieldEntry.getValue().getLeft())) {
                try {
                    Object value = detail.get(fieldEntry.getKey());
                    // With no target type, or when the value is a reference object or a
                    // collection, the value is copied unchanged instead of going through
                    // DataType.convertValue.
                    if (fieldEntry.getValue().getRight() == null || value instanceof DynamicObject || value instanceof DynamicObjectCollection) {
                        targetBillEntryRow.set(fieldEntry.getValue().getLeft(), detail.get(fieldEntry.getKey()));
                    } else {
                        targetBillEntryRow.set(fieldEntry.getValue().getLeft(), DataType.convertValue(fieldEntry.getValue().getRight(), value));
                    }
                } catch (Exception e) {
                    // A failure on one field is logged, and the loop goes on with the remaining
                    // fields.
                    logger.error("setDetailInfoEntry Exception: " + e.getMessage() + "   fieldEntryInfo: " + fieldEntry);
                }
            }
        }
    }

    /**
     * 对照单据分录上的字段赋值
     */
    public static void setDetailInfoEntry(AutoMatchInfoParam autoMatchInfoParam, DynamicObject targetBillEntryRow, Map<String, Pair<String, DataType>> detailInfoFieldsMap) {
        // Unlike the other overload, there is no source object to check properties on; values come
        // from getters on the match parameter.
        if (detailInfoFieldsMap == null || detailInfoFieldsMap.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Pair<String, DataType>> fieldEntry : detailInfoFieldsMap.entrySet()) {
            if (targetBillEntryRow.containsProperty(fieldEntry.getValue().getLeft())) {
                String entryKey = fieldEntry.getKey();
                try {
                    // Only the keys id, billno, bizdate and currency have a source in the
                    // parameter; any other key, including debitamount, creditamount and configured
                    // extras, falls to default and leaves its target field untouched.
                    switch (entryKey) {
                        case "id":
                            targetBillEntryRow.set(fieldEntry.getValue().getLeft(), DataType.convertValue(fieldEntry.getValue().getRight(), autoMatchInfoParam.getTransDetailId()));
                            break;
                        case "billno":
                            targetBillEntryRow.set(fieldEntry.getValue().getLeft(), DataType.convertValue(fieldEntry.getValue().getRight(), autoMatchInfoParam.getTransDetailNumber()));
                            break;
                        case "bizdate":
                            targetBillEntryRow.set(fieldEntry.getValue().getLeft(), DataType.convertValue(fieldEntry.getValue().getRight(), autoMatchInfoParam.getBizDate()));
                            break;
                        case "currency":
                            targetBillEntryRow.set(fieldEntry.getValue().getLeft(), DataType.convertValue(fieldEntry.getValue().getRight(), autoMatchInfoParam.getCurrency()));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    logger.error("setDetailInfoEntry Exception: " + e.getMessage() + "   fieldEntryInfo: " + fieldEntry);
                }
            }
        }
    }

    /**
     * 扩展接口：跳过KD自身标记校验
     */
    public static Map<Long, Boolean> getExtSkipKDFlagCheck(String scene, List<Long> transDetailIds) {
        Map<Long, Boolean> map = new HashMap<>();
        // The proxy is created for the extension interface under the given extension point id, and
        // callReplace returns a list of plugin results.
        PluginProxy<ITransDetailKDFlagInterface> pluginProxy = PluginProxy.create(ITransDetailKDFlagInterface.class,
                "kd.sdk.fi.cas.extpoint.transdetail.ITransDetailKDFlagInterface");
        List<Map<Long, Boolean>> resultList = pluginProxy.callReplace(plugin -> plugin.skipKDFlagCheck(scene, transDetailIds));
        // Only the first result is used, and only when it is non-empty; otherwise the empty map is
        // returned, so callers always get a non-null map and an id absent from it has no entry.
        if (EmptyUtil.isNoEmpty(resultList) && EmptyUtil.isNoEmpty(resultList.get(0))) {
            map = resultList.get(0);
        }
        return map;
    }
}
