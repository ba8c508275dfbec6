/*
 * Wraps the list of welfare apps held under applications.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class WelfareAppListResponse {
    private List<WelfareApp> applications;

    public List<WelfareApp> getApplications() {
        return applications;
    }
}
