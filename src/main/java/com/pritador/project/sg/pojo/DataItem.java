package com.pritador.project.sg.pojo;

/** One bazar of a bazar list: its name, open and close times, result, status and icon. */
public class DataItem {
    private String bazarName, openTime, closeTime, result, status;
    private int icon;

    public void setBazarName(String bazarName) { this.bazarName = bazarName; }
    public void setOpenTime(String openTime) { this.openTime = openTime; }
    public void setCloseTime(String closeTime) { this.closeTime = closeTime; }
    public void setResult(String result) { this.result = result; }
    public void setStatus(String status) { this.status = status; }
    public void setIcon(int icon) { this.icon = icon; }
}
