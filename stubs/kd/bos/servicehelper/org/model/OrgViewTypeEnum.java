/*
 * Stand-in for the host platform's org view types: the views of the org tree by org function.
 */
package kd.bos.servicehelper.org.model;

public enum OrgViewTypeEnum {
    IS_BANKROLL("fisbankroll");

    private final String viewType;

    OrgViewTypeEnum(String viewType) {
        this.viewType = viewType;
    }

    public String getViewType() {
        return viewType;
    }
}
