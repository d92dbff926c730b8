/*
 * Turns selected source bills into one target bill; the caller hands in the concrete converter,
 * for example to PayStateUpdateHelper.showTemplateEditForm.
 */
package kd.tmc.bei.common.convert;

import kd.bos.dataentity.entity.DynamicObject;

public abstract class AbstractBillConverter {

    public abstract DynamicObject convertToTargetBills(DynamicObject[] sourceBills);
}
