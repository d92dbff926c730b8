/*
 * Stand-in for the host platform's property tree builder: a tree of an entity's properties, with a
 * node per field under the entity's node and the fields of an entry under the entry's node.
 */
package kd.bos.metadata.treebuilder;

import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.tree.TreeNode;

public class FormTreeBuilder {

    public static TreeNode buildDynamicPropertyTree(MainEntityType mainType, PropTreeBuildOption option) {
        TreeNode root = new TreeNode(null, option.getCurrentEntity(), mainType.getName());
        addFields(root, mainType, "");
        return root;
    }

    private static void addFields(TreeNode parent, DynamicObjectType type, String prefix) {
        for (Map.Entry<String, Object> property : type.getProperties().entrySet()) {
            TreeNode node = new TreeNode(parent.getId(), prefix + property.getKey(), property.getKey());
            if (property.getValue() instanceof EntryType) {
                addFields(node, (EntryType) property.getValue(), property.getKey() + ".");
            }
            parent.addChild(node);
        }
    }
}
