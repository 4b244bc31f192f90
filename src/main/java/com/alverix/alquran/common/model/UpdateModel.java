package com.alverix.alquran.common.model;

/**
 * One app or data update notice (table update_model). updateStatus is a boxed Integer because its
 * column allows null. The id stays 0 until setId is called.
 */
public class UpdateModel {
    private int id;
    private String modifiedDate;
    private String updateTitle;
    private String updateInfo;
    private String versionCode;
    private String type;
    private Integer updateStatus;
    private String updateCategory;
    private String updateData;

    public UpdateModel(String modifiedDate, String updateTitle, String updateInfo, String versionCode,
                       String type, Integer updateStatus, String updateCategory, String updateData) {
        this.modifiedDate = modifiedDate;
        this.updateTitle = updateTitle;
        this.updateInfo = updateInfo;
        this.versionCode = versionCode;
        this.type = type;
        this.updateStatus = updateStatus;
        this.updateCategory = updateCategory;
        this.updateData = updateData;
    }

    public int getId() {
        return id;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getType() {
        return type;
    }

    public Integer getUpdateStatus() {
        return updateStatus;
    }

    public String getUpdateCategory() {
        return updateCategory;
    }

    public String getUpdateData() {
        return updateData;
    }

    public void setId(int id) {
        this.id = id;
    }
}
