/*
 * The structured data of one electronic receipt, as FileContentUtils.parseReceiptOFDStructuredData
 * reads it: dates, parties, accounts, banks and amount as text, and the direction as 借 or 贷.
 */
package kd.tmc.bei.common.constants;

/**
 * 回单结构化识别结果
 */
public class ReceiptRecongnizeDetail {
    /**
     * All fields are plain strings with no default, so each one stays null until its setter runs;
     * nothing in this class parses or checks the text, so a date keeps whatever format the receipt
     * used.
     */
    private String ftradeDate;
    /**
     * The payee fields (name, account, bank) and the payment fields hold the two parties of the
     * same transaction; a new party field needs its own pair of accessors.
     */
    private String fpayeeName;
    private String fpaymentName;
    private String fpayeeAccount;
    private String fpaymentAccount;
    private String fpayeeBank;
    private String fpaymentBank;
    /**
     * The amount is kept as text, so its digits and separators are neither rounded nor validated
     * here; a caller that needs a number has to convert it.
     */
    private String famount;
    private String fcurrency;
    private String ftradeType;
    private String ftradeId;
    private String ftradeNumber;
    private String fabstract;
    private String fvalidcode;

    /**
     * The getters and setters have no side effects and no checks; passing null to a setter clears
     * the field.
     */
    public String getFtradeDate() {
        return ftradeDate;
    }

    public void setFtradeDate(String ftradeDate) {
        this.ftradeDate = ftradeDate;
    }

    public String getFpayeeName() {
        return fpayeeName;
    }

    public void setFpayeeName(String fpayeeName) {
        this.fpayeeName = fpayeeName;
    }

    public String getFpaymentName() {
        return fpaymentName;
    }

    public void setFpaymentName(String fpaymentName) {
        this.fpaymentName = fpaymentName;
    }

    public String getFpayeeAccount() {
        return fpayeeAccount;
    }

    public void setFpayeeAccount(String fpayeeAccount) {
        this.fpayeeAccount = fpayeeAccount;
    }

    public String getFpaymentAccount() {
        return fpaymentAccount;
    }

    public void setFpaymentAccount(String fpaymentAccount) {
        this.fpaymentAccount = fpaymentAccount;
    }

    public String getFpayeeBank() {
        return fpayeeBank;
    }

    public void setFpayeeBank(String fpayeeBank) {
        this.fpayeeBank = fpayeeBank;
    }

    public String getFpaymentBank() {
        return fpaymentBank;
    }

    public void setFpaymentBank(String fpaymentBank) {
        this.fpaymentBank = fpaymentBank;
    }

    public String getFamount() {
        return famount;
    }

    public void setFamount(String famount) {
        this.famount = famount;
    }

    public String getFcurrency() {
        return fcurrency;
    }

    public void setFcurrency(String fcurrency) {
        this.fcurrency = fcurrency;
    }

    public String getFtradeType() {
        return ftradeType;
    }

    public void setFtradeType(String ftradeType) {
        this.ftradeType = ftradeType;
    }

    public String getFtradeId() {
        return ftradeId;
    }

    public void setFtradeId(String ftradeId) {
        this.ftradeId = ftradeId;
    }

    public String getFtradeNumber() {
        return ftradeNumber;
    }

    public void setFtradeNumber(String ftradeNumber) {
        this.ftradeNumber = ftradeNumber;
    }

    public String getFabstract() {
        return fabstract;
    }

    public void setFabstract(String fabstract) {
        this.fabstract = fabstract;
    }

    public String getFvalidcode() {
        return fvalidcode;
    }

    public void setFvalidcode(String fvalidcode) {
        this.fvalidcode = fvalidcode;
    }
}
