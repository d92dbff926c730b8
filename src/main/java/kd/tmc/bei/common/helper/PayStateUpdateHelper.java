/*
 * Manages the link between source bills and payment status update bills (bei_paybillupdatestatus),
 * whose entries point back to source bills through e_sourcebillid. The source bill's
 * isupdatingstatus flag is the shared state. setIsUpdatingStatus sets or clears it and refuses to
 * set it twice, and isUpdatingStatus confirms it against submitted update bills.
 * showTemplateEditForm turns selected source bills into a new update bill and opens it in a tab.
 * getBankPayBillUpdateTsPayDate reads the pay date recorded by the latest audited update bill.
 */
package kd.tmc.bei.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.bill.BillShowParameter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.DcJsonSerializer;
import kd.bos.dataentity.serialization.DynamicObjectSerializationBinder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.exception.KDBizException;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.bei.common.convert.AbstractBillConverter;
import kd.tmc.fbp.common.enums.BeBillStatusEnum;
import kd.tmc.fbp.common.enums.BillStatusEnum;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

public class PayStateUpdateHelper {

    /**
     * Returns false right away, with no query, when the flag is off. When the flag is on, it
     * returns true only if a submitted update bill of this source type has an entry pointing at
     * this bill. So a bill whose flag is still set but whose update bill is already audited yields
     * false.
     */
    public static boolean isUpdatingStatus(DynamicObject sourceBill, String entityName) {
        boolean isUpdatingStatus = sourceBill.getBoolean("isupdatingstatus");
        if (!isUpdatingStatus) {
            return false;
        }
        QFilter submitFilter = new QFilter("billstatus", "=", BillStatusEnum.SUBMIT.getValue());
        submitFilter.and("sourcetype", "=", entityName);
        submitFilter.and("entrys.e_sourcebillid", "=", sourceBill.getPkValue());
        DynamicObjectCollection query = QueryServiceHelper.query("bei_paybillupdatestatus", "id", submitFilter.toArray());
        return EmptyUtil.isNoEmpty(query) && query.size() > 0;
    }

    /**
     * 将当前单据关联的源单设置为付款状态变更中的状态；status 为 "1" 且源单已处于变更中时报错
     * @param dataEntities 当前操作的单据
     * @param status 源单的付款状态变更中标识
     */
    public static void setIsUpdatingStatus(DynamicObject[] dataEntities, String status) {
        //按照来源单据类型进行分组
        Map<String, List<DynamicObject>> groupedlist = Arrays.stream(dataEntities).collect(Collectors.groupingBy(o -> o.getString("sourcetype")));
        // Each group is loaded with the entity type named by its sourcetype value, then saved in
        // one call. Only one load and one save run per source type.
        for (Map.Entry<String, List<DynamicObject>> grpEntry : groupedlist.entrySet()) {
            List<DynamicObject> grpUpdateList = grpEntry.getValue();
            //获取当前进行操作的单据关联的所有源单单据id
            List<Long> srcBillIds = new ArrayList<>(10);
            grpUpdateList.forEach(s -> {
                // Every entry of every bill in the group adds its source id. The list is not
                // deduplicated, so two update bills that reference the same source each contribute
                // that id.
                List<Long> collect = s.getDynamicObjectCollection("entrys").stream().map(e -> e.getLong("e_sourcebillid")).collect(Collectors.toList());
                srcBillIds.addAll(collect);
            });
            DynamicObject[] srcDataList = TmcDataServiceHelper.load(srcBillIds.toArray(), EntityMetadataCache.getDataEntityType(grpEntry.getKey()));
            for (DynamicObject sourceBill : srcDataList) {
                boolean isUpdatingStatus = sourceBill.getBoolean("isupdatingstatus");
                // Only status "1" checks the existing flag; any other value, for example "0",
                // overwrites it without a check. If the exception is thrown, the save calls for
                // groups handled earlier in this loop have already been made.
                if ("1".equals(status) && isUpdatingStatus) {
                    throw new KDBizException(ResManager.loadKDString("%s：选择记录包含未审核完成的付款状态变更单, 请等待付款状态变更单完成后再进行操作。", "PayStateUpdateHelper_0", "tmc-bei-common", sourceBill.getString("billno")));
                }
                sourceBill.set("isupdatingstatus", status);
            }
            TmcDataServiceHelper.save(srcDataList);
        }

    }

    /**
     * 将选中单据转换为付款状态变更单，并在新页签中打开
     */
    public static void showTemplateEditForm(IFormView view, List<Object> successPkIds, String entityName, AbstractBillConverter converter) {
        // Loads the selected bills by id under entityName, and the converter merges them into a
        // single target bill. The target bill is serialized to JSON with a binder for the update
        // bill type. The form opens in a new main tab and receives the JSON under targetBillStr
        // and the entity name under targetBillEntryStr.
        DynamicObject[] bankTransBills = TmcDataServiceHelper.load(successPkIds.toArray(), EntityMetadataCache.getDataEntityType(entityName));
        //需生成变更单的单据转换
        DynamicObject targetBill = converter.convertToTargetBills(bankTransBills);
        //构造 DcJsonSerializer 对象，用于序列化单据为 JSON 字符串
        DynamicObjectSerializationBinder binder = new DynamicObjectSerializationBinder(EntityMetadataCache.getDataEntityType("bei_paybillupdatestatus"));
        DcJsonSerializer jser = new DcJsonSerializer(binder);
        String fileContent = jser.serializeToString(targetBill, null);
        BillShowParameter parameter = new BillShowParameter();
        parameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        parameter.setFormId("bei_paybillupdatestatus");
        parameter.setCustomParam("targetBillStr", fileContent);
        parameter.setCustomParam("targetBillEntryStr", "bei_paybillupdatestatus");
        view.showForm(parameter);
    }

    public static Date getBankPayBillUpdateTsPayDate(Long sourceBillId, String entityName) {
        // Matches audited update bills of this source type whose entry moved to the TS status.
        QFilter auditFilter = new QFilter("billstatus", "=", BillStatusEnum.AUDIT.getValue());
        auditFilter.and("sourcetype", "=", entityName);
        auditFilter.and("entrys.statusnew", "=", BeBillStatusEnum.TS.getValue());
        // The id is compared in string form; for example, 123 is matched as "123" in
        // sourceentryid.
        auditFilter.and("entrys.sourceentryid", "=", String.valueOf(sourceBillId));
        DynamicObjectCollection updateBillList = QueryServiceHelper.query("bei_paybillupdatestatus",
                "entrys.e_sourcebillid,entrys.sourceentryid, entrys.e_sourcebillno, entrys.paydate",
                auditFilter.toArray(), "entrys.confirmtime desc");
        // Rows are sorted by confirmtime descending, so the first row is the latest confirmation.
        // When no row matches, the current time is returned.
        if (!updateBillList.isEmpty()) {
            return updateBillList.get(0).getDate("entrys.paydate");
        }
        return new Date();
    }
}
