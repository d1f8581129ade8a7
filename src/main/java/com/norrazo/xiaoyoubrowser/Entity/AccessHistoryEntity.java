/*
 * Holds a single history name string, set either through the constructor or the setter, with no
 * checks or changes to the value.
 */
package com.norrazo.xiaoyoubrowser.Entity;

public class AccessHistoryEntity {
    private String historyName;

    public AccessHistoryEntity() {
    }

    public AccessHistoryEntity(String historyName) {
        this.historyName = historyName;
    }

    public String getHistoryName() {
        return historyName;
    }

    public void setHistoryName(String historyName) {
        this.historyName = historyName;
    }
}
