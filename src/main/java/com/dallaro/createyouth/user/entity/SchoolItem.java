/*
 * Holds one education record: school id and name, degree, address, the record's educationId and an
 * operateType, all Strings stored without checks.
 */
package com.dallaro.createyouth.user.entity;

public class SchoolItem {
    /**
     * operateType is kept beside the school data. This class neither reads it nor ties any of its
     * values to an action.
     */
    private String operateType;
    private String educationId;
    /**
     * schoolId has only a getter, unlike educationId, so a record built through setters keeps
     * schoolId null.
     */
    private String schoolId;
    private String schoolName;
    private String schoolDegree;
    private String schoolAddress;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolDegree() {
        return schoolDegree;
    }

    public void setSchoolDegree(String schoolDegree) {
        this.schoolDegree = schoolDegree;
    }

    public String getSchoolAddress() {
        return schoolAddress;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
    }
}
