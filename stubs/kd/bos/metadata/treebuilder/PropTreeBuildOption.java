/*
 * Stand-in for the host platform's option of the property tree builder: the entity whose node the
 * tree hangs from.
 */
package kd.bos.metadata.treebuilder;

public class PropTreeBuildOption {

    private String currentEntity;

    public String getCurrentEntity() {
        return currentEntity;
    }

    public void setCurrentEntity(String currentEntity) {
        this.currentEntity = currentEntity;
    }
}
