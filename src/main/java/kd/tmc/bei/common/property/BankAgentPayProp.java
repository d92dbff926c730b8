/*
 * Names the data keys of the agent-payment instruction bill as string constants. They are grouped
 * into header fields, fields of the rows in the entrys collection, virtual fields, enum values,
 * cross-border payment fields and toolbar item keys. Code that reads or writes the bill finds
 * fields by these strings, so changing a value breaks every lookup that depends on it, while
 * renaming a constant affects only Java callers. The class holds no state and adds to what
 * TmcBillDataProp declares. A constant here with the same name as one there hides the inherited
 * one when accessed through this class.
 */
package kd.tmc.bei.common.property;

import kd.tmc.fbp.common.property.TmcBillDataProp;

/**
 *  代付指令单属性
 *
 */
public class BankAgentPayProp extends TmcBillDataProp {

    /****表头属性**代付指令单****/
    public static final String AGENTPAYBILLNO = "agentpaybillno";
    public static final String COUNT = "count";
    public static final String ACTAMOUNT = "actamount";
    public static final String ACTCOUNT = "actcount";
    public static final String EXPECTDEALTIME = "expectdealtime";
    public static final String ISBITBACK = "isbitback";
    public static final String BITBACKOPINION = "bitbackopinion";
    /**
     * Same string as ENTRY_BANKCHECKFLAG; which one applies depends on whether the value is read
     * from the header or from an entry row.
     */
    public static final String BANKCHECKFLAG = "bankcheckflag";
    public static final String DESCRIPTION = "description";
    public static final String SETTLENUMBER = "settletnumber";
    public static final String ISPERSONPAY = "ispersonpay";
    public static final String ACTPAYAMOUNT = "actpayamount";
    public static final String ISCOMMITBE = "iscommitbe";
    public static final String BILLTYPE = "billtype";
    public static final String PAY_STATUS = "paystate";//付款状态 FBI_001-new  FBI_002-auditing  FBI_003-auditsuccesss  FBI_004-transferaccounts  FBI_005-transferacc_1  FBI_006-transferacc_2  FBI_007-payfail  FBI_008-payment

    /*电商待办专用字段，用于区分代付指令单的来源*/
    public static final String SOURCE = "source";
    /*电商待办专用字段，用于区分代付指令单审核状态,可审核、可审核不可关闭、不可审核*/
    public static final String BANKAGENTSTATUS = "bankagentpaystatus";

    public static final String BATCHSEQID = "batchseqid";
    public static final String CASHIER = "cashier";

    public static final String SOURCE_BILL_TYPE = "sourcebilltype";
    /**
     * Same string as ENTRY_SOURCEBILLID, so the header and the entry rows each have a field under
     * this key.
     */
    public static final String SOURCEBILLID = "sourcebillid";

    public static final String ACCOUNTBANK = "accountbank";
    public static final String AMOUNT = "amount";
    public static final String SUBMITTIME = "submittime";
    public static final String SERIALNUMBER = "serialnumber";
    public static final String BANK = "bank";
    /**
     * isupdatingstatus and isupdatestate (ISUPDATESTATE below) are distinct keys, and
     * BankPayingBillProp declares both as well.
     */
    public static final String ISUPDATINGSTATUS = "isupdatingstatus";
    /**
     * Upper case, unlike the other keys, and equal to BankPayingBillProp.LASTBANKPAYBILLID, so
     * both classes name the same key.
     */
    public static final String LASTSOURCEBILLID = "LASTSOURCEBILLID";
    public static final String ISENCRYPTION = "isencryption";
    public static final String TEMP_STATUS = "tempstatus";
    public static final String PAYUNIQUE = "payunique";
	public static final String ISURGENT = "isurgent";
	
	/** 头拓展信息字段*/
    public static final String HEAD_BUSINESSTYPE="businesstype";  ///业务类型
    /**
     * Key of the entry collection; the ENTRY_ constants that follow name fields inside each of its
     * rows.
     */
    public static final String ENTRY="entrys"; ///单据体分录
    public static final String ENTRY_NAME = "recname";  ///收款方名称
    public static final String ENTRY_BANK = "recbank";  ///收款方银行
    public static final String ENTRY_ACCOUNTBANK = "recaccountbank"; ///收款方账户
    /**
     * The enc_ keys are fields separate from recaccountbank and recamount, and the header flag
     * ISENCRYPTION is another key again.
     */
    public static final String ENTRY_ENCRECACCOUNTBANK = "enc_recaccountbank";
    public static final String ENTRY_RECBANKNUMBER = "recbanknumber";///收款方银行联行号
    public static final String ENTRY_RECAMOUNT = "recamount";///收款方金额
    public static final String ENC_RECAMOUNTFAKE = "enc_recamountfake";///收款方虚假金额
    public static final String ENTRY_PROVINCE = "recprovince"; ///省
    public static final String ENTRY_CITY = "reccity"; ///市
    
    public static final String ENTRY_STATUS="status"; ///指令流水状态，在分录上
    public static final String ENTRY_BANKRETURNMSG="bankreturnmsg"; ///银行返回信息
    public static final String ENTRY_ISREFUND = "isrefund";///是否退票
    public static final String ENTRY_ISAGENCYPERSONPAY = "isagencypersonpay";///是否对个人代付
    public static final String ENTRY_REMARK = "remark"; ///备注
    public static final String ENTRY_BANKCHECKFLAG="bankcheckflag";///对账状态
    public static final String ENTRY_SOURCEENTRYID = "sourceentryid";///源单分录标识

    public static final String ENTRY_PAYAMT="payamt";//付款金额
    public static final String ISUPDATESTATE = "isupdatestate";
    public static final String ENTRY_ISSUCCESS="issuccess";
    public static final String ENTRY_SOURCEBILLID="sourcebillid";
    
    //虚拟字段--是否补单
    public static final String ENTRY_ISREPAID="isrepaid";
    public static final String ENTRY_RECEMAIL="recemail";///收款方邮箱
    
    //虚拟字段--收款人的证件类型、证件号码
    public static final String ENTRY_CERTTYPE = "certtype";///收款人证件类型
    public static final String ENTRY_CERTNUM = "certnum";///收款人证件号码
    //虚拟字段--付款时间
    public static final String PAYTIME="paytime";///付款时间
    /** 通用枚举 **/
    public static final String ENUM_NEW = "new";
    public static final String ENUM_IMPORT="import";
    public static final String ENUM_BOTP = "BOTP";
    /** 业务类型(基础资料) **/
    public static final long ENUM_SALARY = 343121063871251456L;///工资
    public static final long ENUM_FEE = 343122285806233600L;///业务费

    /* 支持跨境支付  */
    public static final String INCOMERADDS = "incomeradds";
	public static final String INCOMESWIFTCODE = "incomeswiftcode";
	public static final String INCOMEBANKCODE = "incomebankcode";
	public static final String ISTRANSPAY = "istranspay";
	public static final String USECN = "usecn";
	public static final String EXCONTRACT = "excontract";
	public static final String PAYERFEEACCNO = "payerfeeaccno";
	public static final String PAYMENTMETHOD = "paymentmethod";
	public static final String SERVICELEVEL = "servicelevel";
	public static final String TRANSREMARKS = "transremarks";
	public static final String PROXYACCNO = "proxyaccno";
	public static final String PROXYACCNAME = "proxyaccname";
	public static final String PROXYBANKCOUNTRY = "proxybankcountry";
	public static final String PROXYBANKAREA = "proxybankarea";
	public static final String PROXYSWIFTCODE = "proxyswiftcode";
	public static final String PROXYBANKNAME = "proxybankname";
	public static final String PROXYBANKADDS = "proxybankadds";

	/* 支持跨境支付其他字段  */
	public static final String DELIVERYMETHOD="deliverymethod";
	public static final String CHEQUETYPE="chequetype";
	public static final String CHEQUEUSAGE="chequeusage";
	public static final String PAYERFEETYPE="payerfeetype";
	public static final String PAYERFEECURRENCY="payerfeecurrency";
	public static final String TOLEXCHANGERATE="tolexchangerate";
	public static final String SETTLEMENTMETHOD="settlementmethod";
	public static final String MOBILE="mobile";

	/* CCB跨境  */
	public static final String APPLYNAME = "applyname";
	public static final String APPLYPHONE = "applyphone";

	/**
	 * Toolbar item keys, with the same strings as BAR_COMMITBE and BAR_CHECK in
	 * BankPayingBillProp, unlike the field keys around them.
	 */
	public static final String BAR_COMMITBE = "bar_commitbe";
	public static final String BAR_CHECK = "bar_check";
	/**
	 * Same strings as HEAD_PAYMENTFPS through HEAD_INFORPAYMENT in BankPayingBillProp, which carry
	 * a HEAD_ prefix there.
	 */
	public static final String PAYMENTFPS = "paymentfps";
	public static final String PAYMENTAREACODE = "paymentareacode";
	public static final String INFORMRECEMAIL = "informrecemail";
	public static final String INFORPAYMENT = "inforpayment";
}
