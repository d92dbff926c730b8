/*
 * Turns the bank-account filter of a list view into ids of accounts that have the bank interface
 * set (issetbankinterface = 1). It stores those ids on a form's show parameter as accountBankIds,
 * where the opened form can read them. A second path finds enabled proxy inquiry records for proxy
 * accounts and maps each account and currency pair to its SWIFT code.
 */
package kd.tmc.bei.common.helper;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.filter.ControlFilter;
import kd.bos.entity.filter.ControlFilters;
import kd.bos.form.FormShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.helper.TmcAccountHelper;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.common.helper.TmcOrgDataHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

/**
 * 银企联结果查询通用方法
 */
public class SyncQueryBankAccountHelper {

    @SdkDeprecated
    public static void SyncAccount(ControlFilters controlFilters, FormShowParameter showForm,String appId,String entityId, boolean updateFlag) {
        Map<String, ControlFilter> filters = controlFilters.getFilters();
        if (filters.containsKey("accountbank.id")) {
            List<Object> accountBankId = controlFilters.getFilter("accountbank.id");
            // allMatch is true for an empty list, so an empty value list, a list of only blank
            // strings, or updateFlag set to true all leave accountBankIds unset.
            boolean allBlank = accountBankId.stream().allMatch(item -> "".equals(item));
            if (!allBlank && !updateFlag) {
                // Each value is parsed through toString, so a non-numeric value throws
                // NumberFormatException.
                List<Long> accountBankIdList = accountBankId.stream().map(e -> Long.parseLong(e.toString())).collect(Collectors.toList());
                QFilter qFilter = new QFilter("id", "in", accountBankIdList);
                qFilter.and(new QFilter("issetbankinterface", "=", "1"));
                DynamicObject[] datas = BusinessDataServiceHelper.load("am_accountbank", "id", new QFilter[]{qFilter});
                List<Long> accountBankIds = Arrays.stream(datas).map(e -> Long.parseLong(String.valueOf(e.get("id")))).collect(Collectors.toList());
                showForm.setCustomParam("accountBankIds", accountBankIds);
            }
        } else if (filters.containsKey("accountbank.bankaccountnumber")) {
            String compareType = filters.get("accountbank.bankaccountnumber").getCompareType();
            List<Object> value = filters.get("accountbank.bankaccountnumber").getValue();
            // The first group of compare types keeps accounts whose number is among the filter
            // values. The second group keeps accounts whose number is not among them, limited to
            // companies the current user is authorized for. Any other compare type sets nothing.
            if ("17".equals(compareType) || "67".equals(compareType) || "59".equals(compareType)) {
                QFilter qFilter = new QFilter("number", "in", value);
                qFilter.and(new QFilter("issetbankinterface", "=", "1"));
                DynamicObject[] datas = BusinessDataServiceHelper.load("am_accountbank", "id", new QFilter[]{qFilter});
                List<Long> accountBankIds = Arrays.stream(datas).map(e -> Long.parseLong(String.valueOf(e.getPkValue()))).collect(Collectors.toList());
                showForm.setCustomParam("accountBankIds", accountBankIds);
            } else if ("34".equals(compareType) || "83".equals(compareType)  || "58".equals(compareType)) {
                // Without the company limit, the "not in" query would return accounts from every
                // company; the permission item string is passed as it stands.
                List<Long> authOrgList = TmcOrgDataHelper.getAuthorizedBankOrgId(RequestContext.get().getCurrUserId(),appId, entityId, "47150e89000000ac");
                QFilter qFilter = new QFilter("number", "not in", value);
                qFilter.and(new QFilter("issetbankinterface", "=", "1"));
                qFilter.and(new QFilter("company", "in", authOrgList));
                DynamicObject[] datas = BusinessDataServiceHelper.load("am_accountbank", "id", new QFilter[]{qFilter});
                List<Long> accountBankIds = Arrays.stream(datas).map(e -> Long.parseLong(String.valueOf(e.get("id")))).collect(Collectors.toList());
                showForm.setCustomParam("accountBankIds", accountBankIds);
            }
        }
    }
    /**
     * 获取传入账户中代理账户对应的查询用 SwiftCode
     * 获取的map以来源银行账号和币种拼装的key为属性，格式为 "银行账号id_币种id"
     * 以查询用的 Swift_Code 为属性值
     *
     * @param accounts 查询的源账户s
     * @return "银行账号id_币种id" 与其对应的SwiftCode的映射关系
     */
    public static Map<String, String> getProxyAccountSwiftCode(Collection<DynamicObject> accounts) {
        // Collects the primary keys of the accounts that TmcAccountHelper accepts as proxy
        // accounts; the set removes duplicates. When none qualify, it returns an empty map without
        // querying.
        Set<Object> bankFuncProxyAccountIds = accounts.stream()
                .filter(TmcAccountHelper::checkProxyAccount).map(e -> e.getPkValue())
                .collect(Collectors.toSet());
        if (EmptyUtil.isEmpty(bankFuncProxyAccountIds)) {
            return new HashMap<>(16);
        }
        QFilter qFilter = new QFilter("bankacct", "in", bankFuncProxyAccountIds);
        qFilter.and("enable", "=", "1");
        Map<Object, DynamicObject> proxyAccounts = TmcDataServiceHelper.loadFromCache(
                "am_proxyinquiryaccount",
                "bankacct.id,currency.id,proxyinquiryaccount,swift_code", new QFilter[]{qFilter});
        // Keeps only enabled records with both proxyinquiryaccount and swift_code non-empty. Keys
        // join account id and currency id, so account 1001 in currency 1 maps as "1001_1". Two
        // kept records with the same pair make Collectors.toMap throw IllegalStateException.
        return proxyAccounts.values().stream()
                .filter(s -> EmptyUtil.isNoEmpty(s.getString("proxyinquiryaccount")) && EmptyUtil.isNoEmpty(s.getString("swift_code")))
                .collect(Collectors.toMap(s -> s.get("bankacct.id") + "_" + s.get("currency.id"), s -> s.getString("swift_code")));
    }
}
