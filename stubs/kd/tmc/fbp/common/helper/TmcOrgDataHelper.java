/*
 * Replacement of the base module's org data helper: the orgs where a user holds a permission item
 * (through the permission service) that are enabled bankroll orgs in bos_org.
 */
package kd.tmc.fbp.common.helper;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

public class TmcOrgDataHelper {

    public static List<Long> getAuthorizedBankOrgId(long userId, String appId, String entityId, String permItem) {
        HasPermOrgResult permOrgs = PermissionServiceHelper.getAllPermOrgs(userId, appId, entityId, permItem);
        QFilter filter = new QFilter("enable", "=", "1").and("fisbankroll", "=", "1");
        if (!permOrgs.hasAllOrgPerm()) {
            filter.and("id", "in", permOrgs.getHasPermOrgs());
        }
        return QueryServiceHelper.query("bos_org", "id", filter.toArray()).stream()
                .map(org -> org.getLong("id")).collect(Collectors.toList());
    }
}
