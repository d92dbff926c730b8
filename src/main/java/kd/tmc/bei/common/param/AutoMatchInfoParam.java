/*
 * Carries the inputs of one automatic match between a bank reconciliation statement line and a
 * receipt bill. It holds the statement line's id and number; the receipt bill's type, number, id
 * and entry id; and the currency, amount, trace type, check flag, transaction date, own account
 * number and direction. It is a plain Serializable holder with no logic. Callers fill it through
 * one of the constructors or through setters, and read it back through getters. Nothing validates
 * the values, so any field stays null unless the caller sets it.
 */
package kd.tmc.bei.common.param;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import kd.sdk.annotation.SdkDeprecated;

public class AutoMatchInfoParam implements Serializable {

	/*单据类型 */
	private String sourceEntity;

	/*银行对账流水状ID */
	private Long transDetailId;

	/*银行对账流水状编号 */
	private String transDetailNumber;

	/*回单单据类型 */
	private String recedBillType;

	/*回单编号 */
	private String recedBillNumber;

	/*回单单据id */
	private Long recedBillId;

	/*回单单据体ID */
	private Long recedBillEntryId;

	/*本方银行账户币种 */
	private Long currency;

	/*提示类型 */
	private String traceType;

	/*金额 */
	private BigDecimal amount;

	/*对账标志 */
	private String bankCheckFlag;

	/*银行交易日期,匹配使用 */
	private Date bizDate;
	
	/*本方账号*/
	private String thisOpnumber;
	
	/*收支方向*/
	private String direction;

	/**
	 * 哪个模块发起的差异匹配
	 */
	private String differMatchSourceEntity;

	/**
	 * Every field starts null; fill the ones a match needs through the setters afterwards.
	 */
	public AutoMatchInfoParam() {
	}

	/**
	 * Marked SdkDeprecated and stores through the final setters rather than by direct assignment.
	 * thisOpnumber, direction and differMatchSourceEntity stay null, so a caller that needs the
	 * own account or direction must use the fourteen-argument form or set them afterwards. The
	 * argument order puts transDetailNumber before transDetailId, the reverse of the field order.
	 */
	@SdkDeprecated
	public AutoMatchInfoParam(String sourceEntity, String transDetailNumber, Long transDetailId,
							  String recedBillType, String recedBillNumber, Long recedBillId, Long recedBillEntryId, Long currency, String traceType, BigDecimal amount, String bankCheckFlag, Date bizDate) {
		setSourceEntity(sourceEntity);
		setTransDetailNumber(transDetailNumber);
		setTransDetailId(transDetailId);
		setRecedBillType(recedBillType);
		setRecedBillNumber(recedBillNumber);
		setRecedBillId(recedBillId);
		setRecedBillEntryId(recedBillEntryId);
		setCurrency(currency);
		setTraceType(traceType);
		setAmount(amount);
		setBankCheckFlag(bankCheckFlag);
		setBizDate(bizDate);
	}

	/**
	 * Takes the same first twelve arguments in the same order as the deprecated form, plus own
	 * account number and direction, and assigns them straight to the fields.
	 * differMatchSourceEntity is still left null and can only be set through its setter.
	 */
	public AutoMatchInfoParam(String sourceEntity, String transDetailNumber, Long transDetailId,
							  String recedBillType, String recedBillNumber, Long recedBillId, Long recedBillEntryId, Long currency, String traceType, BigDecimal amount, String bankCheckFlag, Date bizDate, String thisOpnumber, String direction) {
		this.sourceEntity = sourceEntity;
		this.transDetailId = transDetailId;
		this.transDetailNumber = transDetailNumber;
		this.recedBillType = recedBillType;
		this.recedBillNumber = recedBillNumber;
		this.recedBillId = recedBillId;
		this.recedBillEntryId = recedBillEntryId;
		this.currency = currency;
		this.traceType = traceType;
		this.amount = amount;
		this.bankCheckFlag = bankCheckFlag;
		this.bizDate = bizDate;
		this.thisOpnumber = thisOpnumber;
		this.direction = direction;
	}

	/**
	 * The accessors down to bizDate are final, so a subclass cannot change how these twelve values
	 * are read or stored. Those for thisOpnumber, direction and differMatchSourceEntity are not
	 * final and may be overridden.
	 */
	public final String getSourceEntity() {
		return sourceEntity;
	}

	public final void setSourceEntity(String sourceEntity) {
		this.sourceEntity = sourceEntity;
	}

	public final Long getTransDetailId() {
		return transDetailId;
	}

	public final void setTransDetailId(Long transDetailId) {
		this.transDetailId = transDetailId;
	}

	public final String getTransDetailNumber() {
		return transDetailNumber;
	}

	public final void setTransDetailNumber(String transDetailNumber) {
		this.transDetailNumber = transDetailNumber;
	}

	public final String getRecedBillType() {
		return recedBillType;
	}

	public final void setRecedBillType(String recedBillType) {
		this.recedBillType = recedBillType;
	}

	public final String getRecedBillNumber() {
		return recedBillNumber;
	}

	public final void setRecedBillNumber(String recedBillNumber) {
		this.recedBillNumber = recedBillNumber;
	}

	public final Long getRecedBillId() {
		return recedBillId;
	}

	public final void setRecedBillId(Long recedBillId) {
		this.recedBillId = recedBillId;
	}

	public final Long getRecedBillEntryId() {
		return recedBillEntryId;
	}

	public final void setRecedBillEntryId(Long recedBillEntryId) {
		this.recedBillEntryId = recedBillEntryId;
	}

	public final Long getCurrency() {
		return currency;
	}

	public final void setCurrency(Long currency) {
		this.currency = currency;
	}

	public final String getTraceType() {
		return traceType;
	}

	public final void setTraceType(String traceType) {
		this.traceType = traceType;
	}

	public final BigDecimal getAmount() {
		return amount;
	}

	public final void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public final String getBankCheckFlag() {
		return bankCheckFlag;
	}

	public final void setBankCheckFlag(String bankCheckFlag) {
		this.bankCheckFlag = bankCheckFlag;
	}

	public final Date getBizDate() {
		return bizDate;
	}

	public final void setBizDate(Date bizDate) {
		this.bizDate = bizDate;
	}

	public String getThisOpnumber() {
		return thisOpnumber;
	}

	public void setThisOpnumber(String thisOpnumber) {
		this.thisOpnumber = thisOpnumber;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getDifferMatchSourceEntity() {
		return differMatchSourceEntity;
	}

	public void setDifferMatchSourceEntity(String differMatchSourceEntity) {
		this.differMatchSourceEntity = differMatchSourceEntity;
	}

	@Override
	public String toString() {
		// String fields up to bankCheckFlag are wrapped in single quotes, and nulls print as null.
		// differMatchSourceEntity is not in the output, so two instances that differ only in it
		// print the same.
		return "AutoMatchInfoParam{" +
				"sourceEntity='" + sourceEntity + '\'' +
				", transDetailId=" + transDetailId +
				", transDetailNumber='" + transDetailNumber + '\'' +
				", recedBillType='" + recedBillType + '\'' +
				", recedBillNumber='" + recedBillNumber + '\'' +
				", recedBillId=" + recedBillId +
				", recedBillEntryId=" + recedBillEntryId +
				", currency=" + currency +
				", traceType='" + traceType + '\'' +
				", amount=" + amount +
				", bankCheckFlag='" + bankCheckFlag + '\'' +
				", bizDate=" + bizDate +'\'' +
				", thisOpnumber=" + thisOpnumber +'\'' +
				", direction=" + direction +'}';
	}
}
