/*
 * Seeds the stand-in platform for the tests, the way the README tells a caller to.
 */
package kd.tmc.bei.common;

import java.util.Arrays;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public final class TestPlatform {

    private TestPlatform() {
    }

    /**
     * Registers a new entity type under this name, with no data stored.
     */
    public static MainEntityType entity(String name) {
        MainEntityType type = new MainEntityType(name);
        EntityMetadataCache.register(type);
        BusinessDataServiceHelper.delete(name, Arrays.stream(BusinessDataServiceHelper.load(name, "id", null))
                .map(DynamicObject::getPkValue).toArray());
        return type;
    }

    /**
     * Stores a new object of the entity with these property, value pairs and returns it.
     */
    public static DynamicObject save(String entity, Object... propertyValues) {
        DynamicObject obj = new DynamicObject(EntityMetadataCache.getDataEntityType(entity));
        for (int i = 0; i < propertyValues.length; i += 2) {
            obj.set((String) propertyValues[i], propertyValues[i + 1]);
        }
        BusinessDataServiceHelper.save(new DynamicObject[]{obj});
        return obj;
    }

    public static void login(long userId) {
        RequestContext context = new RequestContext();
        context.setUserId(String.valueOf(userId));
        RequestContext.set(context);
    }
}
