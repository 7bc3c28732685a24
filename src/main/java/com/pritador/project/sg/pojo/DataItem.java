/*
 * Holds one bazar's values in two groups: six basic ones, whose setters sit at the top and whose
 * getters come after the second field block, and the betting values, each with its own getter and
 * setter. Nothing is computed here, so a getter always returns the value last set, strings read as
 * null and ints as 0 until set.
 */
package com.pritador.project.sg.pojo;

/** One bazar of a bazar list: its name, open and close times, result, status and icon. */
public class DataItem {
    private String bazarName, openTime, closeTime, result, status;
    /**
     * icon is an int, so an unset icon reads as 0; the class keeps no flag to tell that apart from
     * a real 0.
     */
    private int icon;

    public void setBazarName(String bazarName) { this.bazarName = bazarName; }
    public void setOpenTime(String openTime) { this.openTime = openTime; }
    public void setCloseTime(String closeTime) { this.closeTime = closeTime; }
    public void setResult(String result) { this.result = result; }
    public void setStatus(String status) { this.status = status; }
    public void setIcon(int icon) { this.icon = icon; }

    /** With betting on: the bazar's id, the days its open and close times fall on, the live and holiday marks. */
    private String openDayStart, closeDayStart, image1, image2, text1, text2, holiday_status;
    /**
     * These four ints default to 0, while holiday_status is a String that defaults to null, so the
     * two kinds are tested differently: ints with ==, the string with equals after a null check.
     */
    private int bazar_id, icon_status1, icon_status2, time_status;

    public String getBazarName() { return bazarName; }
    public String getOpenTime() { return openTime; }
    public String getCloseTime() { return closeTime; }
    public String getResult() { return result; }
    public String getStatus() { return status; }
    /**
     * bazar_id is an int, while the id fields of the other models here are strings, so passing it
     * where text is expected needs String.valueOf.
     */
    public int getBazar_id() { return bazar_id; }
    public void setBazar_id(int bazar_id) { this.bazar_id = bazar_id; }
    public String getOpenDayStart() { return openDayStart; }
    public void setOpenDayStart(String openDayStart) { this.openDayStart = openDayStart; }
    public String getCloseDayStart() { return closeDayStart; }
    public void setCloseDayStart(String closeDayStart) { this.closeDayStart = closeDayStart; }
    public String getImage1() { return image1; }
    public void setImage1(String image1) { this.image1 = image1; }
    public String getImage2() { return image2; }
    public void setImage2(String image2) { this.image2 = image2; }
    public String getText1() { return text1; }
    public void setText1(String text1) { this.text1 = text1; }
    public String getText2() { return text2; }
    public void setText2(String text2) { this.text2 = text2; }
    public int getIcon_status1() { return icon_status1; }
    public void setIcon_status1(int icon_status1) { this.icon_status1 = icon_status1; }
    public int getIcon_status2() { return icon_status2; }
    public void setIcon_status2(int icon_status2) { this.icon_status2 = icon_status2; }
    public int getTime_status() { return time_status; }
    public void setTime_status(int time_status) { this.time_status = time_status; }
    public String getHoliday_status() { return holiday_status; }
    public void setHoliday_status(String holiday_status) { this.holiday_status = holiday_status; }
}
