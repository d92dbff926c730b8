/*
 * Stand-in for the host platform's org unit service over the stored bos_org objects: an org's
 * superiors follow its "parent" reference (declared by the caller), nearest first. The view type
 * is not told apart.
 */
package kd.bos.servicehelper.org;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class OrgUnitServiceHelper {

    public static List<Long> getSuperiorOrgs(String viewType, long orgId) {
        List<Long> superiors = new ArrayList<>();
        DynamicObject org = BusinessDataServiceHelper.loadSingle(orgId, "bos_org", "id, parent");
        while (org != null && org.get("parent.id") != null) {
            superiors.add(org.getLong("parent.id"));
            org = BusinessDataServiceHelper.loadSingle(org.get("parent.id"), "bos_org", "id, parent");
        }
        return superiors;
    }
}
