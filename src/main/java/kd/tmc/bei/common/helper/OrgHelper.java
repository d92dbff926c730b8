/*
 * Resolves which organisations a user may work with by asking the permission service for the orgs
 * granted on an app, entity and permission item, then narrowing them in bos_org to enabled orgs
 * with a given function flag (bankroll or accounting). When the user holds permission on every
 * org, the bos_org query alone decides the set. Otherwise the granted id list is added as an extra
 * "id in" filter. Results come back as plain id lists, as a ready QFilter on a caller-chosen
 * field, or as bos_org objects loaded from the cache. The methods share no state, and each asks
 * the permission service afresh.
 */
package kd.tmc.bei.common.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.cache.AppCache;
import kd.bos.entity.cache.IAppCache;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.org.model.OrgViewTypeEnum;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.util.EmptyUtil;

public class OrgHelper {

    public static final String ORGTYPE_ACCOUNTING = "fisaccounting";
    public static final String ORGTYPE_BANKROLL = "fisbankroll";
    public static final String NO_LEGAL_PERSON = "3";

    /**
     * Asks the org service for the superior orgs of orgId under the view given by attributes, and
     * loads only the first id returned, with just its id and orgpattern fields. It returns null
     * when the service gives a null or empty list.
     */
    public static DynamicObject getSuperiorBankOrg(String attributes, long orgId) {
        List<Long> superiorOrgs = OrgUnitServiceHelper.getSuperiorOrgs(attributes, orgId);
        if (superiorOrgs != null && superiorOrgs.size() >= 1) {
            return BusinessDataServiceHelper.loadSingle("bos_org", "id, orgpattern",
                    new QFilter[]{new QFilter("id", "in", superiorOrgs.get(0))});
        }
        return null;
    }

    /**
     * Checks permission against the "bei" app. For example, if the user was granted orgs 1, 2 and
     * 3, and org 2 is disabled, the result is [1, 3], provided both carry the bankroll flag. The
     * returned list is a new mutable list, and it is empty when nothing matches.
     */
    public static List<Long> getAuthorizedBankOrgId(Long userID, String entityID, String permissionItem) {
        List<Long> orgIds = new ArrayList<>(16);
        String appId = AppMetadataCache.getAppInfo("bei").getId();
        HasPermOrgResult allPermOrgs = PermissionServiceHelper.getAllPermOrgs(userID, appId, entityID, permissionItem);
        QFilter enableFilter = new QFilter("enable", "=", Boolean.TRUE);
        QFilter functionFilter = new QFilter(ORGTYPE_BANKROLL, "=", Boolean.TRUE);

        if (allPermOrgs.hasAllOrgPerm()) {
            // The DataSet is closed on every path. If the read fails and close also fails, the
            // close failure is attached as suppressed, so the read failure is the one that
            // propagates.
            try (DataSet ds = QueryServiceHelper.queryDataSet("queryOrgId", "bos_org", "id",
                    new QFilter[]{enableFilter, functionFilter}, null)) {
                while (ds.hasNext()) {
                    Row row = ds.next();
                    orgIds.add(row.getLong("id"));
                }
            }
        } else {
            // Restricted branch: the granted ids become a third filter, so only orgs that are
            // granted, enabled and bankroll are read.
            List<Long> orgIdList = allPermOrgs.getHasPermOrgs();
            QFilter pkFilter = new QFilter("id", "in", orgIdList);
            try (DataSet ds = QueryServiceHelper.queryDataSet("queryOrgId", "bos_org", "id",
                    new QFilter[]{enableFilter, functionFilter, pkFilter}, null)) {
                while (ds.hasNext()) {
                    Row row = ds.next();
                    orgIds.add(row.getLong("id"));
                }
            }
        }

        return orgIds;
    }

    /**
     * Unlike getAuthorizedBankOrgId, permission is looked up under the bankroll org view and under
     * the app given by appNum. The ids found are wrapped into an "in" filter on the caller's field
     * name instead of being returned as a list.
     */
    public static QFilter getQFilterAuthorizedOrgId(Long userID, String appNum, String entityNum, String permissionItem, String field) {
        String appId = AppMetadataCache.getAppInfo(appNum).getId();
        HasPermOrgResult allPermOrgs = PermissionServiceHelper.getAllPermOrgs(userID, OrgViewTypeEnum.IS_BANKROLL.getViewType(), appId, entityNum, permissionItem);
        QFilter enableFilter;
        QFilter functionFilter;
        if (allPermOrgs.hasAllOrgPerm()) {
            // With all-org permission, it first checks whether any org at all is disabled. When
            // none is, the method returns null instead of a filter, so callers must handle a null
            // result.
            enableFilter = new QFilter("enable", "=", false);
            boolean hasDisabledOrg = QueryServiceHelper.exists("bos_org", new QFilter[]{enableFilter});
            if (hasDisabledOrg) {
                enableFilter = new QFilter("enable", "=", true);
                functionFilter = new QFilter(ORGTYPE_BANKROLL, "=", "1");
                List<Long> result = new ArrayList<>();
                try (DataSet ds = QueryServiceHelper.queryDataSet("queryOrgId", "bos_org", "id", new QFilter[]{enableFilter, functionFilter}, null)) {
                    for (Row row : ds) {
                        result.add(row.getLong("id"));
                    }
                }

                // When no enabled bankroll org exists, the result is an "in" filter with an empty
                // list, not null.
                return new QFilter(field, "in", result);
            } else {
                return null;
            }
        } else {
            // Restricted branch: it always returns a filter, never null, built from the granted
            // orgs that are also enabled and bankroll.
            List<Long> orgIdList = allPermOrgs.getHasPermOrgs();
            enableFilter = new QFilter("enable", "=", true);
            functionFilter = new QFilter(ORGTYPE_BANKROLL, "=", "1");
            QFilter pkFilter = new QFilter("id", "in", orgIdList);
            List<Long> result = new ArrayList<>();
            try (DataSet ds = QueryServiceHelper.queryDataSet("queryOrgId", "bos_org", "id", new QFilter[]{enableFilter, functionFilter, pkFilter}, null)) {
                for (Row row : ds) {
                    result.add(row.getLong("id"));
                }
            }

            return new QFilter(field, "in", result);
        }
    }

    @SdkDeprecated
    public static List<Long> getIdList(DynamicObjectCollection orgList) {
        List<Long> idList = new ArrayList<>();
        for (DynamicObject org : orgList) {
            idList.add(org.getLong("id"));
        }

        return idList;
    }

    public static boolean hasPermission(String appNum, long userId, long orgId, String entityNum, String permissionItemId) {
        // checkPermission reports an int, and only the value 1 is treated as granted; any other
        // value returns false.
        int res = PermissionServiceHelper.checkPermission(userId, orgId, AppMetadataCache.getAppInfo(appNum).getId(), entityNum, permissionItemId);
        return res == 1;
    }

    @SdkDeprecated
    public static Boolean getCacheUserPermission(Long userId, String appId, String entityId, String permItem) {
        IAppCache cache = AppCache.get("bei..TmcOrgDataHelper");
        String key = userId + "-" + entityId + "-" + permItem;
        cache.remove(key);
        String value = cache.get(key, String.class);
        if (EmptyUtil.isEmpty(value)) {
            if (EmptyUtil.isNotEmpty(appId)) {
                appId = AppMetadataCache.getAppInfo(appId).getId();
            }

            HasPermOrgResult result = PermissionServiceHelper.getAllPermOrgs(userId, appId, entityId, permItem);
            if (result.hasAllOrgPerm()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Follows the same grant-then-filter path as getAuthorizedBankOrgId, but filters on the
     * accounting flag. It loads full bos_org objects through the cache instead of reading ids.
     */
    public static DynamicObjectCollection getAuthorizedAcctOrg(Long userID, String entityID, String permissionItem) {
        String appId = AppMetadataCache.getAppInfo("bei").getId();
        HasPermOrgResult allPermOrgs = PermissionServiceHelper.getAllPermOrgs(userID, appId, entityID, permissionItem);
        QFilter enableFilter = new QFilter("enable", "=", Boolean.TRUE);
        QFilter functionFilter = new QFilter(ORGTYPE_ACCOUNTING, "=", Boolean.TRUE);
        Map<Object, DynamicObject> orgs;
        if (allPermOrgs.hasAllOrgPerm()) {
            orgs = BusinessDataServiceHelper.loadFromCache("bos_org", new QFilter[]{enableFilter, functionFilter});
        } else {
            List<Long> orgIdList = allPermOrgs.getHasPermOrgs();
            QFilter pkFilter = new QFilter("id", "in", orgIdList);
            orgs = BusinessDataServiceHelper.loadFromCache("bos_org", new QFilter[]{enableFilter, functionFilter, pkFilter});
        }

        DynamicObjectType orgType = EntityMetadataCache.getDataEntityType("bos_org");
        // The map values are copied into a collection typed as bos_org, with no parent, so callers
        // get a DynamicObjectCollection. Element order follows the map's iteration order.
        DynamicObjectCollection orgColl = new DynamicObjectCollection(orgType, null);
        for (DynamicObject org : orgs.values()) {
            orgColl.add(org);
        }

        return orgColl;
    }

    @SdkDeprecated
    public static DynamicObjectCollection getAuthorizedBankOrg(Long userID, String entityID, String permissionItem) {
        // Delegates with the bankroll flag. Note that getAuthorizedOrg checks permission against
        // the "cas" app, not "bei".
        return getAuthorizedOrg(userID, entityID, permissionItem, ORGTYPE_BANKROLL);
    }

    /**
     * funType is the bos_org field name used as the function flag filter, for example fisbankroll.
     * Apart from the app it checks permission against, the flow matches getAuthorizedAcctOrg.
     */
    private static DynamicObjectCollection getAuthorizedOrg(Long userID, String entityID, String permissionItem, String funType) {
        String appId = AppMetadataCache.getAppInfo("cas").getId();
        HasPermOrgResult allPermOrgs = PermissionServiceHelper.getAllPermOrgs(userID, appId, entityID, permissionItem);
        QFilter enableFilter = new QFilter("enable", "=", Boolean.TRUE);
        QFilter functionFilter = new QFilter(funType, "=", Boolean.TRUE);
        Map<Object, DynamicObject> orgs;
        if (allPermOrgs.hasAllOrgPerm()) {
            orgs = BusinessDataServiceHelper.loadFromCache("bos_org", new QFilter[]{enableFilter, functionFilter});
        } else {
            List<Long> orgIdList = allPermOrgs.getHasPermOrgs();
            QFilter pkFilter = new QFilter("id", "in", orgIdList);
            orgs = BusinessDataServiceHelper.loadFromCache("bos_org", new QFilter[]{enableFilter, functionFilter, pkFilter});
        }

        DynamicObjectType orgType = EntityMetadataCache.getDataEntityType("bos_org");
        DynamicObjectCollection orgColl = new DynamicObjectCollection(orgType, null);
        for (DynamicObject org : orgs.values()) {
            orgColl.add(org);
        }

        return orgColl;
    }
}
