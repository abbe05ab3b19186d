/*
 * Stand-in for com.ohaotian.plugin.base.bo.TopologyBO (ohaotian plugin jar, not published):
 * one row of a database group (shard) list, read by MyBatis.
 */
package com.ohaotian.plugin.base.bo;

import java.io.Serializable;

public class TopologyBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return "TopologyBO{groupName=" + groupName + "}";
    }
}
