/*
 * Stand-in for the host platform's business data reader: fills the references of objects and of
 * their entry rows that are held as bare ids with the stored objects. An id of an entity that is
 * not registered, or that is not stored, stays as it is.
 */
package kd.bos.data;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BusinessDataReader {

    public static void loadRefence(Object[] objs, IDataEntityType type) {
        for (Object obj : objs) {
            DynamicObject data = (DynamicObject) obj;
            data.getDataEntityType().getProperties().forEach((name, prop) -> {
                Object value = data.get(name);
                if (prop instanceof EntryType) {
                    loadRefence(data.getDynamicObjectCollection(name).toArray(), (EntryType) prop);
                } else if (prop instanceof String && value != null && !(value instanceof DynamicObject)
                        && EntityMetadataCache.isRegistered((String) prop)) {
                    DynamicObject[] refs = BusinessDataServiceHelper.load(new Object[]{value},
                            EntityMetadataCache.getDataEntityType((String) prop));
                    if (refs.length > 0) {
                        data.set(name, refs[0]);
                    }
                }
            });
        }
    }
}
