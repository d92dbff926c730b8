/*
 * Checks SyncQueryBankAccountHelper.SyncAccount, which takes an account filter from ControlFilters
 * and writes the matching am_accountbank ids into the form's accountBankIds parameter, and
 * getProxyAccountSwiftCode. The seed makes orgs 1 and 3 enabled and org 2 disabled, then saves
 * five accounts: 111, 222 and 555 under org 1, 333 under org 2 and 444 under org 3. Account 555
 * has issetbankinterface "0", and only 111 is flagged isproxyaccount.
 */
package kd.tmc.bei.common.helper;

import static kd.tmc.bei.common.TestPlatform.entity;
import static kd.tmc.bei.common.TestPlatform.login;
import static kd.tmc.bei.common.TestPlatform.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.filter.ControlFilters;
import kd.bos.form.FormShowParameter;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

class SyncQueryBankAccountHelperTest {

    private DynamicObject a1;
    private DynamicObject a2;
    private DynamicObject a5;

    @BeforeEach
    void seed() {
        entity("bos_org").addField("enable", "fisbankroll");
        save("bos_org", "id", 1L, "enable", true, "fisbankroll", true);
        save("bos_org", "id", 2L, "enable", false, "fisbankroll", true);
        save("bos_org", "id", 3L, "enable", true, "fisbankroll", true);
        entity("am_accountbank").addField("number", "issetbankinterface", "isproxyaccount").addRef("company", "bos_org");
        a1 = save("am_accountbank", "number", "111", "issetbankinterface", "1", "company", 1L, "isproxyaccount", true);
        a2 = save("am_accountbank", "number", "222", "issetbankinterface", true, "company", 1L);
        save("am_accountbank", "number", "333", "issetbankinterface", "1", "company", 2L);
        save("am_accountbank", "number", "444", "issetbankinterface", "1", "company", 3L);
        a5 = save("am_accountbank", "number", "555", "issetbankinterface", "0", "company", 1L);
    }

    /**
     * Runs SyncAccount with one filter for app-bei and bei_transdetail; the result is null when
     * the parameter was never set.
     */
    private static Object accountBankIds(String field, String compareType, List<Object> values, boolean updateFlag) {
        FormShowParameter showForm = new FormShowParameter();
        SyncQueryBankAccountHelper.SyncAccount(new ControlFilters().addFilter(field, compareType, values), showForm,
                "app-bei", "bei_transdetail", updateFlag);
        return showForm.getCustomParams().get("accountBankIds");
    }

    @Test
    void notInNumbersKeepsInterfaceAccountsOfGrantedCompanies() {
        login(74001L);
        // The user holds orgs 1 and 2 for this item. Account 333 falls out with disabled org 2,
        // 444 because org 3 is not granted, 555 for lacking the interface, and 222 through the
        // filter, leaving only a1.
        PermissionServiceHelper.grant(74001L, "app-bei", "bei_transdetail", "47150e89000000ac", 1L, 2L);
        assertEquals(List.of(a1.getPkValue()),
                accountBankIds("accountbank.bankaccountnumber", "34", List.of("222"), false));
    }

    @Test
    void idsAndNumbersKeepTheAccountsWithTheBankInterface() {
        // Ids may be given as Strings or Longs; a5 is dropped for its interface flag, leaving a1
        // then a2.
        assertEquals(List.of(a1.getPkValue(), a2.getPkValue()), accountBankIds("accountbank.id", "17",
                List.of(String.valueOf(a1.getPkValue()), a2.getPkValue(), a5.getPkValue()), false));
        assertEquals(List.of(a1.getPkValue()),
                accountBankIds("accountbank.bankaccountnumber", "17", List.of("111", "555"), false));
        // With updateFlag true the parameter is not set.
        assertNull(accountBankIds("accountbank.id", "17", List.of(a1.getPkValue()), true));
        // Blank id values give no parameter.
        assertNull(accountBankIds("accountbank.id", "17", List.of("", ""), false));
        // Compare type 10 gives no parameter either.
        assertNull(accountBankIds("accountbank.bankaccountnumber", "10", List.of("111"), false));
    }

    @Test
    void proxyAccountsMapToTheSwiftCodeOfTheirEnabledInquiryRecords() {
        entity("am_proxyinquiryaccount").addField("enable", "proxyinquiryaccount", "swift_code")
                .addRef("bankacct", "am_accountbank").addRef("currency", "bei_synccurrency");
        // The only record that qualifies: it is enabled and has a non-empty proxyinquiryaccount.
        // Its key is the account's primary key, "_" and the currency id, so this gives a1's key
        // with "_1".
        save("am_proxyinquiryaccount", "bankacct", a1, "currency", 1L, "enable", "1", "proxyinquiryaccount", "P1", "swift_code", "SW1");
        save("am_proxyinquiryaccount", "bankacct", a1, "currency", 2L, "enable", "0", "proxyinquiryaccount", "P1", "swift_code", "SW2");
        save("am_proxyinquiryaccount", "bankacct", a1, "currency", 3L, "enable", "1", "proxyinquiryaccount", "", "swift_code", "SW3");
        // Enabled and filled in, yet a2 still yields nothing, as the assertion below shows.
        save("am_proxyinquiryaccount", "bankacct", a2, "currency", 1L, "enable", "1", "proxyinquiryaccount", "P2", "swift_code", "SW4");
        assertEquals(Map.of(a1.getPkValue() + "_1", "SW1"), SyncQueryBankAccountHelper.getProxyAccountSwiftCode(List.of(a1, a2)));
        assertTrue(SyncQueryBankAccountHelper.getProxyAccountSwiftCode(List.of(a2)).isEmpty());
    }
}
