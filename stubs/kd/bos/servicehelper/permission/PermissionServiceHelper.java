/*
 * Stand-in for the host platform's permission service. A caller seeds grants: a user holds a
 * permission item of an entity in an app, in all orgs (grantAllOrgs) or in a set of orgs (grant).
 * The org view type and dimension type of a query are not told apart.
 */
package kd.bos.servicehelper.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.permission.api.HasPermOrgResult;

public class PermissionServiceHelper {

    private static final List<Grant> GRANTS = new ArrayList<>();

    public static synchronized void grant(long userId, String appId, String entityNum, String permItem, Long... orgIds) {
        GRANTS.add(new Grant(userId, appId, entityNum, permItem, false, Arrays.asList(orgIds)));
    }

    public static synchronized void grantAllOrgs(long userId, String appId, String entityNum, String permItem) {
        GRANTS.add(new Grant(userId, appId, entityNum, permItem, true, new ArrayList<>()));
    }

    public static HasPermOrgResult getAllPermOrgs(long userId, String appId, String entityNum, String permItem) {
        return result(grants(userId).filter(g -> g.appId.equals(appId) && g.entityNum.equals(entityNum)
                && g.permItem.equals(permItem)).collect(Collectors.toList()));
    }

    public static HasPermOrgResult getAllPermOrgs(long userId, String viewType, String appId, String entityNum, String permItem) {
        return getAllPermOrgs(userId, appId, entityNum, permItem);
    }

    /**
     * The orgs granted to the user in any grant.
     */
    public static HasPermOrgResult getUserHasPermOrgs(long userId) {
        return result(grants(userId).collect(Collectors.toList()));
    }

    /**
     * 1 when the user holds the permission item in the org, else 0.
     */
    public static int checkPermission(long userId, long orgId, String appId, String entityNum, String permItem) {
        HasPermOrgResult orgs = getAllPermOrgs(userId, appId, entityNum, permItem);
        return orgs.hasAllOrgPerm() || orgs.getHasPermOrgs().contains(orgId) ? 1 : 0;
    }

    public static int checkPermission(long userId, String dimType, long orgId, String appId, String entityNum, String permItem) {
        return checkPermission(userId, orgId, appId, entityNum, permItem);
    }

    private static synchronized Stream<Grant> grants(long userId) {
        return new ArrayList<>(GRANTS).stream().filter(g -> g.userId == userId);
    }

    private static HasPermOrgResult result(List<Grant> grants) {
        Set<Long> orgIds = new LinkedHashSet<>();
        grants.forEach(g -> orgIds.addAll(g.orgIds));
        return new HasPermOrgResult(grants.stream().anyMatch(g -> g.allOrgs), new ArrayList<>(orgIds));
    }

    private static class Grant {

        private final long userId;
        private final String appId;
        private final String entityNum;
        private final String permItem;
        private final boolean allOrgs;
        private final List<Long> orgIds;

        Grant(long userId, String appId, String entityNum, String permItem, boolean allOrgs, List<Long> orgIds) {
            this.userId = userId;
            this.appId = appId;
            this.entityNum = entityNum;
            this.permItem = permItem;
            this.allOrgs = allOrgs;
            this.orgIds = orgIds;
        }
    }
}
