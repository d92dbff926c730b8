/*
 * Checks OrgHelper's permission queries against four bos_org rows. Org 1 is enabled with both
 * flags; org 2 is disabled; org 3 is enabled with fisbankroll given as "1" and no accounting flag,
 * under org 1; org 4 is enabled with fisbankroll, under org 3. Grants come from
 * PermissionServiceHelper, either as lists of orgs or for all orgs, and the helper narrows them to
 * enabled orgs that carry the asked flag.
 */
package kd.tmc.bei.common.helper;

import static kd.tmc.bei.common.TestPlatform.entity;
import static kd.tmc.bei.common.TestPlatform.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.AppMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

class OrgHelperTest {

    private static final String BILL = "cas_paybill";
    private static final String ITEM = "pi-view";

    @BeforeEach
    void seed() {
        AppMetadataCache.register("app-bei", "bei");
        AppMetadataCache.register("app-cas", "cas");
        entity("bos_org").addField("enable", "fisbankroll", "fisaccounting", "orgpattern").addRef("parent", "bos_org");
        save("bos_org", "id", 1L, "enable", true, "fisbankroll", true, "fisaccounting", true, "orgpattern", "p1");
        save("bos_org", "id", 2L, "enable", false, "fisbankroll", true, "fisaccounting", true);
        save("bos_org", "id", 3L, "enable", true, "fisbankroll", "1", "fisaccounting", false, "parent", 1L, "orgpattern", "p3");
        save("bos_org", "id", 4L, "enable", true, "fisbankroll", true, "parent", 3L);
        // Entity with a single org field, used only to test QFilters against concrete rows.
        entity("bei_orgholder").addField("org");
    }

    /** The ids among 1..4 that the filter lets through. */
    private static List<Long> passing(QFilter filter) {
        return Stream.of(1L, 2L, 3L, 4L).filter(id -> {
            DynamicObject holder = save("bei_orgholder", "org", id);
            return filter.test(holder);
        }).collect(Collectors.toList());
    }

    @Test
    void grantedOrgsNarrowToEnabledOrgsOfTheFunction() {
        PermissionServiceHelper.grant(71001L, "app-bei", BILL, ITEM, 1L, 2L, 3L);
        // Granted 1, 2 and 3; org 2 is disabled, leaving 1 and 3.
        assertEquals(List.of(1L, 3L), OrgHelper.getAuthorizedBankOrgId(71001L, BILL, ITEM));
        // Only org 1 has fisaccounting true, so org 3 drops out of the accounting result.
        assertEquals(List.of(1L), OrgHelper.getIdList(OrgHelper.getAuthorizedAcctOrg(71001L, BILL, ITEM)));
        assertEquals(List.of(1L, 3L), passing(OrgHelper.getQFilterAuthorizedOrgId(71001L, "bei", BILL, ITEM, "org")));
        // hasPermission is true for the disabled org 2 because it was granted directly, and false
        // for org 4, which was not granted.
        assertTrue(OrgHelper.hasPermission("bei", 71001L, 2L, BILL, ITEM));
        assertFalse(OrgHelper.hasPermission("bei", 71001L, 4L, BILL, ITEM));
        // False because the grant lists orgs rather than covering all orgs; the next test shows
        // the all-orgs case.
        assertFalse(OrgHelper.getCacheUserPermission(71001L, "bei", BILL, ITEM));
        // getAuthorizedBankOrg asks for grants on app cas, not bei
        assertTrue(OrgHelper.getAuthorizedBankOrg(71001L, BILL, ITEM).isEmpty());
        PermissionServiceHelper.grant(71001L, "app-cas", BILL, ITEM, 3L, 4L);
        // Once granted on cas, orgs 3 and 4 both pass, being enabled with fisbankroll.
        assertEquals(List.of(3L, 4L), OrgHelper.getIdList(OrgHelper.getAuthorizedBankOrg(71001L, BILL, ITEM)));
    }

    @Test
    void allOrgPermissionTakesEveryEnabledOrgOfTheFunction() {
        PermissionServiceHelper.grantAllOrgs(71002L, "app-bei", BILL, ITEM);
        // All-orgs permission yields every enabled org with fisbankroll, leaving out disabled org
        // 2.
        assertEquals(List.of(1L, 3L, 4L), OrgHelper.getAuthorizedBankOrgId(71002L, BILL, ITEM));
        assertEquals(List.of(1L), OrgHelper.getIdList(OrgHelper.getAuthorizedAcctOrg(71002L, BILL, ITEM)));
        assertTrue(OrgHelper.getCacheUserPermission(71002L, "bei", BILL, ITEM));
        assertTrue(OrgHelper.hasPermission("bei", 71002L, 4L, BILL, ITEM));
        // a disabled org exists: the filter lists the allowed ids; once none is disabled, no filter
        assertEquals(List.of(1L, 3L, 4L), passing(OrgHelper.getQFilterAuthorizedOrgId(71002L, "bei", BILL, ITEM, "org")));
        // Org 2 is now enabled but has fisbankroll false; with no disabled org left, the method
        // returns null instead of a filter.
        save("bos_org", "id", 2L, "enable", true, "fisbankroll", false);
        assertNull(OrgHelper.getQFilterAuthorizedOrgId(71002L, "bei", BILL, ITEM, "org"));
    }

    @Test
    void superiorBankOrgIsTheNearestSuperior() {
        // Starting at org 4, the nearest superior with fisbankroll is its parent 3, returned with
        // orgpattern readable.
        DynamicObject superior = OrgHelper.getSuperiorBankOrg("fisbankroll", 4L);
        assertEquals(3L, superior.getLong("id"));
        assertEquals("p3", superior.getString("orgpattern"));
        // Org 1 has no parent, so there is no superior and the result is null.
        assertNull(OrgHelper.getSuperiorBankOrg("fisbankroll", 1L));
    }
}
