/*
 * Holds one project entry of a match as plain strings: its ids, name, group name and stage. It is
 * Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must handle the five fields in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.dallaro.createyouth.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProItem implements Parcelable{

    private String matchId;
    private String projectId;
    private String projectName;
    private String projectGroupName;
    private String matchStage;
    
    public String getMatchStage() {
        return matchStage;
    }

    public void setMatchStage(String matchStage) {
        this.matchStage = matchStage;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectGroupName() {
        return projectGroupName;
    }

    public void setProjectGroupName(String projectGroupName) {
        this.projectGroupName = projectGroupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in ProItem(Parcel); a new field has to go at
        // the same position in both.
        dest.writeString(this.matchId);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.projectGroupName);
        dest.writeString(this.matchStage);
    }

    /**
     * Leaves every field null until the setters run.
     */
    public ProItem() {
    }

    /**
     * Reads the fields back in the order they were written. writeString accepts null, so null
     * fields come back as null.
     */
    protected ProItem(Parcel in) {
        this.matchId = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.projectGroupName = in.readString();
        this.matchStage = in.readString();
    }

    /**
     * Android finds this static field by name when it recreates ProItem objects from a Parcel.
     */
    public static final Creator<ProItem> CREATOR = new Creator<ProItem>() {
        @Override
        public ProItem createFromParcel(Parcel source) {
            return new ProItem(source);
        }

        @Override
        public ProItem[] newArray(int size) {
            // Returns an array of nulls of the requested length for the Parcelable framework to
            // fill.
            return new ProItem[size];
        }
    };
}
