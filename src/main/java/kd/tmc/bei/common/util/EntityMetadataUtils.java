/*
 * Questions on entity metadata.
 */
package kd.tmc.bei.common.util;

import kd.bos.dataentity.metadata.IDataEntityType;

public class EntityMetadataUtils {

    /**
     * True when the type declares the property; false for a null type.
     */
    public static boolean containsProperty(IDataEntityType dataEntityType, String property) {
        return dataEntityType != null && dataEntityType.getProperties().containsKey(property);
    }
}
