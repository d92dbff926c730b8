/*
 * Replacement of the base module's data service: saves and loads through the platform's business
 * data service.
 */
package kd.tmc.fbp.common.helper;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class TmcDataServiceHelper {

    public static void save(DynamicObject[] dataEntities) {
        BusinessDataServiceHelper.save(dataEntities);
    }

    public static DynamicObject[] load(Object[] pkArray, DynamicObjectType type) {
        return BusinessDataServiceHelper.load(pkArray, type);
    }

    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties, QFilter[] filters) {
        return BusinessDataServiceHelper.loadFromCache(entityName, selectProperties, filters);
    }
}
