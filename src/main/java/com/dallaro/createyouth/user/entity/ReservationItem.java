/*
 * Mutable holder for one reservation record: appointment and visit ids, park id and name, address,
 * image URL, two long timestamps and a rank. Each field has a plain getter and setter, and none of
 * them validates its value.
 */
package com.dallaro.createyouth.user.entity;

public class ReservationItem {

    /**
     * The string ids and text fields stay null until they are set.
     */
    private String appointId;
    private String parkId;
    private String parkName;
    /**
     * Stored as a raw long and never converted here, so every caller must use the same unit.
     */
    private long appointmentTime;
    private String address;
    private String imgUrl;
    private String visitId;
    private long visitorTime;
    /**
     * Primitive int, so a rank that was never set reads as 0 rather than null.
     */
    private int rank;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getVisitorTime() {
        return visitorTime;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(long appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getAppointId() {
        return appointId;
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
}
