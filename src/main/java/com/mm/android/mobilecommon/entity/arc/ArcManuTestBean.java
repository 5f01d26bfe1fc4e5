/*
 * Holds a test id with its integer result; both start at zero and are plain read-write values with
 * no range checks.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcManuTestBean implements Serializable {
    private int testResult;
    private int testId;

    public int getTestResult() {
        return testResult;
    }

    public void setTestResult(int testResult) {
        this.testResult = testResult;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }
}
