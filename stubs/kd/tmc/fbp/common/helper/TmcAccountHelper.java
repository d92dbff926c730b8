/*
 * Replacement of the base module's account helper: an account is a proxy account when its
 * "isproxyaccount" field is set.
 */
package kd.tmc.fbp.common.helper;

import kd.bos.dataentity.entity.DynamicObject;

public class TmcAccountHelper {

    public static boolean checkProxyAccount(DynamicObject account) {
        return account.containsProperty("isproxyaccount") && account.getBoolean("isproxyaccount");
    }
}
