/*
 * Checks DetailInfoExtFieldsHelper.getExtSkipKDFlagCheck against plugins registered on an
 * extension point. Only the answer of the first registered plugin is returned, as it stands. With
 * no plugin, or with a first plugin that answers with an empty map, the result is empty, and the
 * next plugin's answer is not used.
 */
package kd.tmc.bei.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.extplugin.PluginProxy;
import kd.sdk.tmc.bei.extpoint.transdetail.ITransDetailKDFlagInterface;

class DetailInfoExtFieldsHelperPluginTest {

    /**
     * Plugins must be registered under the same extension point name that the helper looks up.
     */
    private static final String EXT_POINT = "kd.sdk.fi.cas.extpoint.transdetail.ITransDetailKDFlagInterface";

    @BeforeEach
    void noPlugins() {
        // Registrations live in PluginProxy's static registry, so each test clears it first.
        PluginProxy.clear(EXT_POINT);
    }

    @Test
    void theFirstPluginDecidesWhichDetailsSkipTheCheck() {
        PluginProxy.register(EXT_POINT, (ITransDetailKDFlagInterface) (scene, ids) -> {
            Map<Long, Boolean> skip = new HashMap<>();
            ids.forEach(id -> skip.put(id, "match".equals(scene) && id > 1L));
            return skip;
        });
        PluginProxy.register(EXT_POINT, (ITransDetailKDFlagInterface) (scene, ids) -> Map.of(1L, true));

        // The second plugin would map 1 to true, yet 1 maps to false, so only the first plugin's
        // map is returned.
        assertEquals(Map.of(1L, false, 2L, true), DetailInfoExtFieldsHelper.getExtSkipKDFlagCheck("match", List.of(1L, 2L)));
    }

    @Test
    void noPluginOrAnEmptyAnswerGivesAnEmptyMap() {
        assertTrue(DetailInfoExtFieldsHelper.getExtSkipKDFlagCheck("match", List.of(1L)).isEmpty());
        PluginProxy.register(EXT_POINT, (ITransDetailKDFlagInterface) (scene, ids) -> new HashMap<>());
        PluginProxy.register(EXT_POINT, (ITransDetailKDFlagInterface) (scene, ids) -> Map.of(1L, true));
        // The first plugin answers with an empty map, and the second plugin's non-empty answer is
        // not used.
        assertTrue(DetailInfoExtFieldsHelper.getExtSkipKDFlagCheck("match", List.of(1L)).isEmpty());
    }
}
