/*
 * Checks BeiBotpHelper.push, which converts source bills into bills of a named target entity
 * through ConvertServiceHelper. It expects one target per source, with names copied and references
 * resolved, and the rule id passed on with blank turned into an empty string. A failed conversion
 * must surface as KDBizException carrying the service's message. Before each test, seed rebuilds
 * the three entity types and their data.
 */
package kd.tmc.bei.common.helper;

import static kd.tmc.bei.common.TestPlatform.entity;
import static kd.tmc.bei.common.TestPlatform.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.botp.ConvertServiceHelper;

class BeiBotpHelperTest {

    private DynamicObject[] sources;

    @BeforeEach
    void seed() {
        // entity() also deletes any stored rows of the type, so no currency or source from an
        // earlier test carries over.
        entity("bei_botpcur").addField("name");
        entity("bei_botpsrc").addField("name", "amount").addRef("currency", "bei_botpcur");
        entity("bei_botptgt").addField("name", "memo").addRef("currency", "bei_botpcur");
        DynamicObject cny = save("bei_botpcur", "name", "CNY");
        sources = new DynamicObject[]{save("bei_botpsrc", "name", "s1", "amount", BigDecimal.ONE, "currency", cny),
                save("bei_botpsrc", "name", "s2", "amount", BigDecimal.TEN, "currency", cny.getPkValue())};
    }

    @Test
    void pushCreatesTargetBillsWithTheSourceValues() {
        DynamicObject[] targets = BeiBotpHelper.push(sources, "bei_botptgt", "rule-7");
        assertEquals(2, targets.length);
        assertEquals("s1", targets[0].getString("name"));
        assertEquals("s2", targets[1].getString("name"));
        assertEquals("CNY", targets[1].getDynamicObject("currency").getString("name"));
        assertEquals("rule-7", ConvertServiceHelper.getLastRuleId());
        BeiBotpHelper.push(sources, "bei_botptgt", " ");
        assertEquals("", ConvertServiceHelper.getLastRuleId());
    }

    @Test
    void failedPushThrowsTheServiceMessage() {
        // An unknown target entity fails, and the exception message is the service's own text; the
        // rule id is null here.
        assertEquals("target entity is not exist: bei_nosuch", assertThrows(KDBizException.class,
                () -> BeiBotpHelper.push(sources, "bei_nosuch", null)).getMessage());
    }
}
