/*
 * Carries the fourteen text values of one exchange bet or transaction between whatever fills it
 * and the history screens. Each getter returns what its setter last stored, unparsed and
 * unchecked, and an unset field reads as null. stake, rate, payableAmount and commissionAmount are
 * strings, so any arithmetic on them needs the caller to parse them.
 */
package com.pritador.project.sg.pojo;

/** One exchange bet or transaction of the exchange history pages. */
public class ExchangeHistoryModel {
    /**
     * betDate and betTime are kept apart and never combined here, so ordering rows by moment needs
     * both fields.
     */
    private String betDate;
    private String betTime;
    /**
     * betType and transactionType are distinct fields; the class does not tie one to the other.
     */
    private String betType;
    private String commissionAmount;
    /**
     * marketId and marketName are stored independently, so a row can carry one without the other;
     * nothing here looks one up from the other.
     */
    private String marketId;
    private String marketName;
    private String payableAmount;
    private String rate;
    private String run;
    private String runnerName;
    /**
     * stake, rate and payableAmount are unrelated fields here; the class never derives the payable
     * amount from the other two, so a caller that needs it computed must do so itself.
     */
    private String stake;
    private String status;
    /**
     * transactionId is free text; the class does not check that it is present or unique across
     * rows.
     */
    private String transactionId;
    private String transactionType;

    public String getBetDate() {
        return betDate;
    }

    public void setBetDate(String betDate) {
        this.betDate = betDate;
    }

    public String getBetTime() {
        return betTime;
    }

    public void setBetTime(String betTime) {
        this.betTime = betTime;
    }

    public String getBetType() {
        return betType;
    }

    public void setBetType(String betType) {
        this.betType = betType;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getRunnerName() {
        return runnerName;
    }

    public void setRunnerName(String runnerName) {
        this.runnerName = runnerName;
    }

    public String getStake() {
        return stake;
    }

    public void setStake(String stake) {
        this.stake = stake;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
