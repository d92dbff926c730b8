/*
 * Stand-in for the host platform's extension point through which a plug-in tells which transaction
 * details skip the KD flag check. Plug-ins implement it and register with PluginProxy.
 */
package kd.sdk.tmc.bei.extpoint.transdetail;

import java.util.List;
import java.util.Map;

public interface ITransDetailKDFlagInterface {

    Map<Long, Boolean> skipKDFlagCheck(String scene, List<Long> transDetailIds);
}
