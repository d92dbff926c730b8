/*
 * The README's example: does the host's part on the stand-in platform of stubs/ (a user, an app,
 * entity types, a little data, a grant), then calls a few of the library's jobs and prints what
 * they return. Run it with: mvn -q -B compile exec:java
 */

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.tmc.bei.common.enums.BillStatusEnum;
import kd.tmc.bei.common.enums.LendingDirectionEnum;
import kd.tmc.bei.common.helper.AmountHelper;
import kd.tmc.bei.common.helper.DataDeleteClearHelper;
import kd.tmc.bei.common.helper.DetailInfoExtFieldsHelper;
import kd.tmc.bei.common.helper.OperateServiceHelper;
import kd.tmc.bei.common.helper.OrgHelper;

/**
 * Runs the whole example from main, which takes no arguments; the setup steps come first because
 * save looks each entity type up in EntityMetadataCache, so a type must be registered before any
 * object of it is stored.
 */
public class BeiCommonExample {

    public static void main(String[] args) {
        // The host's part: the current user, the app, the entity types and their data.
        RequestContext context = new RequestContext();
        // The user id is stored as text here, while the grant at 42 and the lookup at 65 pass the
        // same user as the long 1001L.
        context.setUserId("1001");
        // Makes this context the current one, so later calls that read RequestContext.get() see
        // user 1001.
        RequestContext.set(context);
        // The app id "app-bei" registered here is the one given to the balance log type at 47 and
        // to the grant at 42.
        AppMetadataCache.register("app-bei", "bei");

        // The org type declares fisaccounting and orgpattern, but the two orgs below set only
        // name, enable and fisbankroll.
        MainEntityType org = new MainEntityType("bos_org");
        org.addField("name", "enable", "fisbankroll", "fisaccounting", "orgpattern");
        EntityMetadataCache.register(org);
        DynamicObject head = save("bos_org", "name", "总部", "enable", true, "fisbankroll", true);
        DynamicObject branch = save("bos_org", "name", "分部", "enable", false, "fisbankroll", true);
        // Grants user 1001 the view permission on bei_transdetail in app-bei for both org ids; the
        // casts to Long need the store to have given these objects Long keys.
        PermissionServiceHelper.grant(1001L, "app-bei", "bei_transdetail", "view",
                (Long) head.getPkValue(), (Long) branch.getPkValue());

        MainEntityType balanceLog = new MainEntityType("bei_genbalance_log");
        // addField and addRef return the type, so the calls chain; the two refs point at
        // am_accountbank and bd_currency, which are registered at 50 and 51.
        balanceLog.addField("deletetime", "balancedeletetime").addRef("accountbank", "am_accountbank").addRef("currency", "bd_currency");
        balanceLog.setAppId("app-bei");
        // Declares the "save" operation on the type; execOperate at 76 calls it by that name.
        balanceLog.addOperation("save", null);
        EntityMetadataCache.register(balanceLog);
        EntityMetadataCache.register(new MainEntityType("am_accountbank"));
        EntityMetadataCache.register(new MainEntityType("bd_currency"));
        // The inner save calls run first, so the log refers to an account and a currency that are
        // already stored.
        DynamicObject log = save("bei_genbalance_log", "accountbank", save("am_accountbank"), "currency", save("bd_currency"));

        MainEntityType extConfig = new MainEntityType("cas_detailinfoextcfg");
        extConfig.addField("billtype", "datatype", "extfieldname", "tarfieldname", "enable");
        EntityMetadataCache.register(extConfig);
        // One enabled mapping row for cas_paybill with datatype "1", from the extension field
        // description to the target field edescription; getDetailInfoFields at 67 reads these
        // rows.
        save("cas_detailinfoextcfg", "billtype", "cas_paybill", "datatype", "1", "extfieldname", "description", "tarfieldname", "edescription", "enable", true);

        // The library's jobs.
        System.out.println("BillStatusEnum H: " + BillStatusEnum.getName("H"));
        // getByDirect looks up by the direction word, not by the code; the tests expect "贷" to
        // give IN.
        System.out.println("LendingDirectionEnum 贷: " + LendingDirectionEnum.getByDirect("贷"));
        // The tests expect decoding to cut an amount to six decimals, so 1234.5678901 should
        // decode as 1234.567890.
        String encoded = AmountHelper.encodeAmount(new BigDecimal("1234.5678901"));
        System.out.println("encodeAmount: " + encoded + " -> decodeAmount: " + AmountHelper.decodeAmount(encoded));
        // The tests expect thousands grouping with half-up rounding, so this prints 1,234.57.
        System.out.println("getAmtFormat: " + AmountHelper.getAmtFormat(new BigDecimal("1234.567"), 2));
        System.out.println("authorized bankroll orgs: " + OrgHelper.getAuthorizedBankOrgId(1001L, "bei_transdetail", "view")
                + " (granted " + head.getPkValue() + " and the disabled " + branch.getPkValue() + ")");
        System.out.println("detail fields of cas_paybill: " + DetailInfoExtFieldsHelper.getDetailInfoFields("cas_paybill").keySet());

        // With the TransDetailFlag the helper writes deletetime; Date(0) is the epoch.
        DataDeleteClearHelper.updateGenBalanceLog(Collections.singletonList(log), new Date(0), "TransDetailFlag");
        // Reloads the log from the store instead of reading the in-memory object, so the printout
        // shows what the update saved.
        System.out.println("balance log deletetime: "
                + BusinessDataServiceHelper.loadSingle(log.getPkValue(), "bei_genbalance_log", null).getDate("deletetime").getTime());

        // The option is kept in a variable so its currbizappid variable can be read after the
        // operation at 76.
        OperateOption option = OperateOption.create();
        // 86400000 ms is one day after the epoch; this sets the value only on the in-memory
        // object, and the save operation at 76 is what stores it.
        log.set("balancedeletetime", new Date(86400000L));
        System.out.println("save operation succeeded: "
                + OperateServiceHelper.execOperate("save", "bei_genbalance_log", new DynamicObject[]{log}, option).isSuccess()
                + ", app: " + option.getVariableValue("currbizappid"));
    }

    /**
     * propertyValues alternate property name and value; an odd count throws
     * ArrayIndexOutOfBoundsException at i + 1, and a name that is not a String throws
     * ClassCastException. Callers read getPkValue from the returned object once it has been
     * stored.
     */
    private static DynamicObject save(String entity, Object... propertyValues) {
        DynamicObject obj = new DynamicObject(EntityMetadataCache.getDataEntityType(entity));
        for (int i = 0; i < propertyValues.length; i += 2) {
            obj.set((String) propertyValues[i], propertyValues[i + 1]);
        }
        BusinessDataServiceHelper.save(new DynamicObject[]{obj});
        return obj;
    }
}
