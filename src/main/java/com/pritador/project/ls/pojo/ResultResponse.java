package com.pritador.project.ls.pojo;

/**
 * One result row of the Results screen: the bazar, the result date and its results. Regular rows
 * hold the open, jodi and close results; king and star line rows hold the result in the jodi field
 * and its time in the open field.
 */
public class ResultResponse {
    private String bazarName, jodiResult, closeResult, resultDate, openResult, bazarType;

    public String getBazarName() { return bazarName; }
    public void setBazarName(String bazarName) { this.bazarName = bazarName; }
    public String getJodiResult() { return jodiResult; }
    public void setJodiResult(String jodiResult) { this.jodiResult = jodiResult; }
    public String getCloseResult() { return closeResult; }
    public void setCloseResult(String closeResult) { this.closeResult = closeResult; }
    public String getResultDate() { return resultDate; }
    public void setResultDate(String resultDate) { this.resultDate = resultDate; }
    public String getOpenResult() { return openResult; }
    public void setOpenResult(String openResult) { this.openResult = openResult; }
    public String getBazarType() { return bazarType; }
    public void setBazarType(String bazarType) { this.bazarType = bazarType; }
}
